// Stand-in for Minecraft's SuspiciousEffectHolder: something that gives suspicious stew its effects.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public interface SuspiciousEffectHolder {
    List<EffectEntry> getSuspiciousEffects();

    record EffectEntry(MobEffect effect, int duration) {
        public static final Codec<EffectEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.MOB_EFFECT.byNameCodec().fieldOf("id").forGetter(EffectEntry::effect),
            Codec.INT.optionalFieldOf("duration", 160).forGetter(EffectEntry::duration)).apply(i, EffectEntry::new));
        public static final Codec<List<EffectEntry>> LIST_CODEC = CODEC.listOf();

    }
}
