// Stand-in for Minecraft's BannerPatterns: the banner patterns the mod uses, registered with their hash names.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BannerPatterns {
    public static final ResourceKey<BannerPattern> BORDER = register("border", "bo");
    public static final ResourceKey<BannerPattern> HALF_HORIZONTAL = register("half_horizontal", "hh");
    public static final ResourceKey<BannerPattern> RHOMBUS_MIDDLE = register("rhombus", "mr");
    public static final ResourceKey<BannerPattern> STRIPE_BOTTOM = register("stripe_bottom", "bs");
    public static final ResourceKey<BannerPattern> STRIPE_CENTER = register("stripe_center", "cs");
    public static final ResourceKey<BannerPattern> STRIPE_MIDDLE = register("stripe_middle", "ms");

    private static ResourceKey<BannerPattern> register(String id, String hashname) {
        ResourceKey<BannerPattern> key = ResourceKey.create(Registries.BANNER_PATTERN, new ResourceLocation(id));
        Registry.register(BuiltInRegistries.BANNER_PATTERN, key.location(), new BannerPattern(hashname));
        return key;
    }
}
