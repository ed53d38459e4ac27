// Stand-in for Minecraft's BannerPattern: a banner pattern with its short hash name, and a builder of pattern lists.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;

public class BannerPattern {
    private final String hashname;

    public BannerPattern(String hashname) { this.hashname = hashname; }
    public String getHashname() { return hashname; }

    public static class Builder {
        private final List<Pair<BannerPattern, DyeColor>> patterns = new ArrayList<>();

        public Builder addPattern(ResourceKey<BannerPattern> pattern, DyeColor color) { patterns.add(Pair.of(BuiltInRegistries.BANNER_PATTERN.get(pattern), color)); return this; }
        public ListTag toListTag() {
            ListTag list = new ListTag();
            for (Pair<BannerPattern, DyeColor> p : patterns) {
                CompoundTag tag = new CompoundTag();
                tag.putString("Pattern", p.getFirst().getHashname());
                tag.putInt("Color", p.getSecond().getId());
                list.add(tag);
            }
            return list;
        }
    }
}
