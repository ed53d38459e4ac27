// Stand-in for Minecraft's EntitySelector: @a, @p, @r, @s, @e, a player name or a UUID (no [filters] here).
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.*;

public class EntitySelector {
    public static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(Component.literal("Invalid entity selector"));
    private final char kind;
    private final String name;

    private EntitySelector(char kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead() || "aprse".indexOf(reader.peek()) < 0) throw ERROR_INVALID.createWithContext(reader);
            char kind = reader.read();
            if (reader.canRead() && reader.peek() == '[') throw ERROR_INVALID.createWithContext(reader);
            return new EntitySelector(kind, null);
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        if (name.isEmpty()) throw ERROR_INVALID.createWithContext(reader);
        return new EntitySelector('n', name);
    }

    public List<? extends Entity> findEntities(CommandSourceStack source) {
        List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
        switch (kind) {
            case 's': return source.getEntity() == null ? List.of() : List.of(source.getEntity());
            case 'a': return List.copyOf(players);
            case 'r': return players.isEmpty() ? List.of() : List.of(players.get(source.getLevel().random.nextInt(players.size())));
            case 'p': return players.stream().filter(p -> p.level() == source.getLevel()).min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).map(List::of).orElse(List.of());
            // Dead entities are kept here; Minecraft's @e matches only entities still alive.
            case 'e': {
                List<Entity> all = new ArrayList<>();
                for (ServerLevel level : source.getServer().getAllLevels()) level.getAllEntities().forEach(all::add);
                return all;
            }
            default: {
                UUID id = uuid();
                if (id == null) {
                    ServerPlayer p = source.getServer().getPlayerList().getPlayerByName(name);
                    return p == null ? List.of() : List.of(p);
                }
                for (ServerLevel level : source.getServer().getAllLevels()) {
                    Entity e = level.getEntity(id);
                    if (e != null) return List.of(e);
                }
                return List.of();
            }
        }
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        return findEntities(source).stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    private UUID uuid() {
        try { return name == null ? null : UUID.fromString(name); } catch (IllegalArgumentException e) { return null; }
    }
}
