// Stand-in for Minecraft's FlowerBlock: a small plant with suspicious stew effects.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock implements SuspiciousEffectHolder {
    protected static final MapCodec<List<SuspiciousEffectHolder.EffectEntry>> EFFECTS_FIELD = SuspiciousEffectHolder.EffectEntry.LIST_CODEC.fieldOf("suspicious_stew_effects");
    private final List<SuspiciousEffectHolder.EffectEntry> suspiciousStewEffects;

    public FlowerBlock(MobEffect effect, int seconds, Properties properties) { this(List.of(new SuspiciousEffectHolder.EffectEntry(effect, effect.isInstantenous() ? seconds : seconds * 20)), properties); }
    public FlowerBlock(List<SuspiciousEffectHolder.EffectEntry> effects, Properties properties) { super(properties); this.suspiciousStewEffects = effects; }
    @Override public List<SuspiciousEffectHolder.EffectEntry> getSuspiciousEffects() { return suspiciousStewEffects; }
}
