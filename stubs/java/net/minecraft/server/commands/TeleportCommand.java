// Stand-in for Minecraft's TeleportCommand: tp/teleport [targets] <location|destination> into the source's level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.*;

public class TeleportCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        for (String name : List.of("teleport", "tp")) {
            // Only the location and destination forms exist in this stub, without Minecraft's
            // rotation and facing arguments.
            dispatcher.register(Commands.literal(name).requires(s -> s.hasPermission(2))
                    .then(Commands.argument("location", Vec3Argument.vec3())
                            .executes(c -> teleport(c.getSource(), List.of(c.getSource().getEntityOrException()), c.getSource().getLevel(), Vec3Argument.getVec3(c, "location"))))
                    .then(Commands.argument("targets", EntityArgument.entities())
                            .then(Commands.argument("location", Vec3Argument.vec3())
                                    .executes(c -> teleport(c.getSource(), EntityArgument.getEntities(c, "targets"), c.getSource().getLevel(), Vec3Argument.getVec3(c, "location"))))
                            .then(Commands.argument("destination", EntityArgument.entity())
                                    .executes(c -> {
                                        Entity dest = EntityArgument.getEntity(c, "destination");
                                        return teleport(c.getSource(), EntityArgument.getEntities(c, "targets"), (ServerLevel) dest.level(), dest.position());
                                    }))));
        }
    }

    private static int teleport(CommandSourceStack source, Collection<? extends Entity> targets, ServerLevel level, Vec3 pos) throws CommandSyntaxException {
        // No bounds check is made in this stub, while Minecraft rejects a position outside the
        // level's spawnable bounds with an error.
        for (Entity e : targets) e.teleportTo(level, pos.x, pos.y, pos.z, Set.of(), e.getYRot(), e.getXRot());
        String who = targets.size() == 1 ? targets.iterator().next().getDisplayName().getString() : targets.size() + " entities";
        source.sendSuccess(() -> Component.literal(String.format(java.util.Locale.ROOT, "Teleported %s to %.2f, %.2f, %.2f", who, pos.x, pos.y, pos.z)), true);
        return targets.size();
    }
}
