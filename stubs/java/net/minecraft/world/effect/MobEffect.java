// Stand-in for Minecraft's MobEffect: category, colour and the per-tick hooks.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    @Nullable private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
    public void applyEffectTick(LivingEntity living, int amplifier) {}
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public void onEffectStarted(LivingEntity living, int amplifier) {}
    public boolean isInstantenous() { return false; }
    public String getDescriptionId() {
        // Unregistered gives effect.unregistered here but effect.unregistered_sadface in
        // Minecraft, which also turns path slashes into dots.
        if (descriptionId == null) { var key = net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.getKey(this); descriptionId = key == null ? "effect.unregistered" : "effect." + key.getNamespace() + "." + key.getPath(); }
        return descriptionId;
    }
    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
}
