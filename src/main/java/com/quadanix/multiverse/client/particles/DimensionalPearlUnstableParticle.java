package com.quadanix.multiverse.client.particles;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Shard of a pearl that broke without a target dimension: a small piece of the dimensional pearl
 * item's texture that falls away. Its sprite comes from the item, so the provider needs no sprite
 * set.
 */
@OnlyIn(Dist.CLIENT)
public class DimensionalPearlUnstableParticle extends TextureSheetParticle {
    protected DimensionalPearlUnstableParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Unlike the other pearl particles, spawn speeds are used unscaled.
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        ItemStack pearl = new ItemStack(MultiverseItems.DIMENSIONAL_PEARL.get());
        // The sprite is the particle icon of the dimensional pearl's item model. It is looked up
        // with no entity and seed 0, each time a particle is made.
        this.setSprite(Minecraft.getInstance().getItemRenderer().getModel(pearl, level, null, 0).getParticleIcon());
        // Full gravity, so the shard falls away.
        this.gravity = 1.0F;
        // Half the default quad size.
        this.quadSize /= 2.0F;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Drawn without blending.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /**
     * Needs no sprite set, since the sprite comes from the item model.
     */
    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DimensionalPearlUnstableParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
