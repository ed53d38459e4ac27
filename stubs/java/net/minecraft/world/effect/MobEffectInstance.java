// Stand-in for Minecraft's MobEffectInstance: an effect with duration, amplifier and flags; ticks its effect.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon; }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    public String getDescriptionId() { return effect.getDescriptionId(); }
    /**
     * Unlike Minecraft, this stub keeps no hidden weaker effect when a stronger one replaces it
     * and never copies showIcon from the other instance.
     */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && (other.isInfiniteDuration() || !isInfiniteDuration() && other.duration > duration)) { duration = other.duration; changed = true; }
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        return changed;
    }
    public boolean tick(LivingEntity entity) {
        if (duration == 0) return false;
        if (effect.shouldApplyEffectTickThisTick(duration, amplifier)) effect.applyEffectTick(entity, amplifier);
        if (!isInfiniteDuration()) --duration;
        return duration != 0;
    }
    public CompoundTag save(CompoundTag tag) {
        ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(effect);
        tag.putString("id", String.valueOf(id));
        tag.putByte("amplifier", (byte) amplifier);
        tag.putInt("duration", duration);
        tag.putBoolean("ambient", ambient);
        tag.putBoolean("show_particles", visible);
        tag.putBoolean("show_icon", showIcon);
        return tag;
    }
    @Nullable public static MobEffectInstance load(CompoundTag tag) {
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.tryParse(tag.getString("id")));
        if (effect == null) return null;
        // Missing show_particles or show_icon keys load as false here, while Minecraft defaults
        // both to showing.
        return new MobEffectInstance(effect, tag.getInt("duration"), tag.getByte("amplifier"), tag.getBoolean("ambient"), tag.getBoolean("show_particles"), tag.getBoolean("show_icon"));
    }
    /**
     * Orders by duration alone here; Minecraft also weighs the ambient flag and colour.
     */
    @Override public int compareTo(MobEffectInstance other) { return Integer.compare(duration, other.duration); }
    @Override public String toString() { return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
