// Stand-in for Minecraft's VillagerProfession: name, job sites, requested items and work sound.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite, ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    /**
     * Only NONE is defined here. Minecraft also defines the working professions, such as farmer.
     */
    public static final VillagerProfession NONE = new VillagerProfession("none", PoiType.NONE, PoiType.NONE, ImmutableSet.of(), ImmutableSet.of(), null);

    @Override public String toString() { return name; }
}
