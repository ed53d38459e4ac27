/*
 * A flower that carries stew effects like any FlowerBlock and also applies its own effect to any
 * living entity inside its space. The constructors take the duration in seconds, or in raw form
 * for instantaneous effects, and a 1-based level. They store ticks and a 0-based amplifier. The
 * codec turns these back into the input form when it writes.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SuspiciousEffectHolder;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class EffectFlowerBlock extends FlowerBlock {

    /**
     * The duration field accepts -1 to 1000000 and the amplifier field 0 to 255. Decoding always
     * goes through the list constructor, so the same conversions apply; encoding gives back the
     * seconds and the 1-based level, so a round trip keeps the values.
     */
    public static final MapCodec<EffectFlowerBlock> CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(
                EFFECTS_FIELD.forGetter(FlowerBlock::getSuspiciousEffects),
                BuiltInRegistries.MOB_EFFECT.byNameCodec().fieldOf("touch_effect").forGetter(block -> block.touchEffect),
                Codec.intRange(-1, 1000000).fieldOf("touch_effect_duration").forGetter(block -> block.touchEffect.isInstantenous() ? block.touchEffectDuration : block.touchEffectDuration / 20),
                Codec.intRange(0, 255).fieldOf("touch_effect_amplifier").forGetter(block -> block.touchEffectAmplifier + 1),
                propertiesCodec()
            )
            .apply(
                instance,
                (effects, touchEffect, duration, amplifier, properties) -> new EffectFlowerBlock(
                        effects, touchEffect, duration, amplifier, properties
                    )
            )
    );

    /**
     * This effect is applied on contact and is separate from the stew effects held by the parent.
     */
    private final MobEffect touchEffect;
    /**
     * The value is in ticks for effects that last over time. For example, 5 seconds is stored as
     * 100.
     */
    private final int touchEffectDuration;
    /**
     * This is the 0-based amplifier that MobEffectInstance expects. For example, a level of 2 is
     * stored as 1.
     */
    private final int touchEffectAmplifier;

    public EffectFlowerBlock(
        MobEffect effect, int effectDuration, MobEffect touchEffect, int duration, int amplifier, BlockBehaviour.Properties properties
    ) {
        super(effect, effectDuration, properties);
        this.touchEffect = touchEffect;
        // Instantaneous effects act once, so their duration is kept as passed and not scaled by
        // 20.
        if (touchEffect.isInstantenous()) {
            this.touchEffectDuration = duration;
        } else {
            this.touchEffectDuration = duration * 20;
        }

        this.touchEffectAmplifier = amplifier - 1;
    }

    /**
     * The codec decodes through this constructor and gives it seconds and the 1-based level it
     * wrote, so the stored fields come out the same.
     */
    public EffectFlowerBlock(
        List<SuspiciousEffectHolder.EffectEntry> effects,
        MobEffect touchEffect,
        int duration,
        int amplifier,
        BlockBehaviour.Properties properties
    ) {
        super(effects, properties);
        this.touchEffect = touchEffect;
        if (touchEffect.isInstantenous()) {
            this.touchEffectDuration = duration;
        } else {
            this.touchEffectDuration = duration * 20;
        }
        this.touchEffectAmplifier = amplifier - 1;
    }

    @Override
    public MapCodec<EffectFlowerBlock> codec() {
        return CODEC;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity living) {
            // This runs for every tick the entity overlaps the flower, so the effect is reapplied
            // for as long as the entity stays.
            living.addEffect(new MobEffectInstance(this.touchEffect, touchEffectDuration, touchEffectAmplifier));
        }
    }
}
