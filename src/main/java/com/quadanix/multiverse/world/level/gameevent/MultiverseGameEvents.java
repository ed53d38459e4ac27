/*
 * Holds a tag key naming which game events disturb the blurg; the tag data decides which events
 * are in it.
 */
package com.quadanix.multiverse.world.level.gameevent;

import com.quadanix.multiverse.common.IntoTheMultiverse;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.gameevent.GameEvent;

public class MultiverseGameEvents {
    public static class Tags {
        public static final TagKey<GameEvent> DISTURBS_BLURG = TagKey.create(Registries.GAME_EVENT, IntoTheMultiverse.id("disturbs_blurg"));
    }
}
