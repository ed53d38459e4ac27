// Stand-in for Minecraft's SoundType: the five sounds of a block and their volume and pitch.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType WOOD = of("wood"), GRAVEL = of("gravel"), GRASS = of("grass"), STONE = of("stone"), METAL = of("metal", 1.0F, 1.5F),
        WOOL = of("wool"), SAND = of("sand"), SNOW = of("snow"), SLIME_BLOCK = of("slime_block"), HONEY_BLOCK = of("honey_block"), CORAL_BLOCK = of("coral_block"),
        BONE_BLOCK = of("bone_block"), NETHER_SPROUTS = of("nether_sprouts"), NETHER_WART = of("nether_wart"), STEM = of("stem"), NYLIUM = of("nylium"),
        SHROOMLIGHT = of("shroomlight"), NETHERITE_BLOCK = of("netherite_block"), AMETHYST_CLUSTER = of("amethyst_cluster"), MOSS_CARPET = of("moss_carpet"),
        DEEPSLATE = of("deepslate"), GLOW_LICHEN = of("glow_lichen"), HANGING_SIGN = of("hanging_sign"), NETHER_WOOD = of("nether_wood"),
        NETHER_WOOD_HANGING_SIGN = of("nether_wood_hanging_sign"), CHERRY_WOOD = of("cherry_wood"), CHERRY_SAPLING = of("cherry_sapling"),
        CHERRY_LEAVES = of("cherry_leaves"), CHERRY_WOOD_HANGING_SIGN = of("cherry_wood_hanging_sign"), SUSPICIOUS_SAND = of("suspicious_sand");
    private final float volume, pitch;
    private final SoundEvent breakSound;

    /**
     * Only breakSound is kept; the step, place, hit and fall arguments are dropped, whereas
     * Minecraft's SoundType stores all five and has a getter for each.
     */
    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume; this.pitch = pitch; this.breakSound = breakSound;
    }
    private static SoundType of(String name, float volume, float pitch) {
        return new SoundType(volume, pitch, event(name, "break"), event(name, "step"), event(name, "place"), event(name, "hit"), event(name, "fall"));
    }
    private static SoundType of(String name) { return of(name, 1.0F, 1.0F); }
    private static SoundEvent event(String name, String action) { return SoundEvent.createVariableRangeEvent(new ResourceLocation("block." + name + "." + action)); }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound; }
}
