// Stand-in for Minecraft's GameEvent: the registered kinds of game event, and the context one comes with.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent BLOCK_ACTIVATE = register("block_activate");
    public static final GameEvent BLOCK_CHANGE = register("block_change");
    public static final GameEvent BLOCK_DESTROY = register("block_destroy");
    public static final GameEvent CONTAINER_OPEN = register("container_open");
    public static final GameEvent ELYTRA_GLIDE = register("elytra_glide");
    public static final GameEvent ENTITY_ACTION = register("entity_action");
    public static final GameEvent ENTITY_INTERACT = register("entity_interact");
    public static final GameEvent ENTITY_PLACE = register("entity_place");
    public static final GameEvent EAT = register("eat");
    public static final GameEvent EXPLODE = register("explode");
    public static final GameEvent HIT_GROUND = register("hit_ground");
    public static final GameEvent INSTRUMENT_PLAY = register("instrument_play");
    public static final GameEvent ITEM_INTERACT_FINISH = register("item_interact_finish");
    public static final GameEvent ITEM_INTERACT_START = register("item_interact_start");
    public static final GameEvent JUKEBOX_PLAY = register("jukebox_play");
    public static final GameEvent LIGHTNING_STRIKE = register("lightning_strike");
    public static final GameEvent NOTE_BLOCK_PLAY = register("note_block_play");
    public static final GameEvent SHRIEK = register("shriek");
    public static final GameEvent STEP = register("step");
    public static final GameEvent SWIM = register("swim");
    public static final GameEvent TELEPORT = register("teleport");
    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) { this.name = name; this.notificationRadius = notificationRadius; }
    private static GameEvent register(String name) { return Registry.register(BuiltInRegistries.GAME_EVENT, new ResourceLocation(name), new GameEvent(name, 16)); }
    public String getName() { return name; }
    @Override public String toString() { return "Game Event{ " + name + " , " + notificationRadius + "}"; }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context of(@Nullable Entity entity) { return new Context(entity, null); }
        public static Context of(@Nullable Entity entity, @Nullable BlockState state) { return new Context(entity, state); }
    }
}
