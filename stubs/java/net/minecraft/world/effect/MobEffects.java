// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, registered under their ids.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Every effect here is a plain MobEffect with no tick behaviour or attribute modifiers, so, unlike
 * Minecraft, poison, regeneration, wither, hunger, speed or strength change nothing.
 */
public class MobEffects {
    public static final MobEffect MOVEMENT_SPEED = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33ebff));
    public static final MobEffect DIG_SPEED = register("haste", new MobEffect(MobEffectCategory.BENEFICIAL, 0xd9c043));
    public static final MobEffect DIG_SLOWDOWN = register("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4a4217));
    public static final MobEffect DAMAGE_BOOST = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xffc700));
    public static final MobEffect CONFUSION = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551d4a));
    public static final MobEffect REGENERATION = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xcd5cab));
    public static final MobEffect FIRE_RESISTANCE = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xff9900));
    public static final MobEffect HUNGER = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 0x587653));
    public static final MobEffect POISON = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x87a363));
    public static final MobEffect ABSORPTION = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552a5));
    public static final MobEffect WITHER = register("wither", new MobEffect(MobEffectCategory.HARMFUL, 0x736156));
    public static final MobEffect GLOWING = register("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 0x94a061));
    public static final MobEffect SLOW_FALLING = register("slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 0xf3cfb9));
    public static final MobEffect HERO_OF_THE_VILLAGE = register("hero_of_the_village", new MobEffect(MobEffectCategory.BENEFICIAL, 0x44ff44));

    private static MobEffect register(String id, MobEffect effect) { return Registry.register(BuiltInRegistries.MOB_EFFECT, new ResourceLocation(id), effect); }
}
