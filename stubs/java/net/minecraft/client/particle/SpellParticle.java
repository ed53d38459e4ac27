// Stand-in for Minecraft's SpellParticle: a short-lived drifting swirl whose sprite follows its age.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class SpellParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    public SpellParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // Minecraft also sets friction, gravity, size and lifetime here, and this stub does not.
        this.hasPhysics = false;
        setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT; }

    @Override
    public void tick() {
        super.tick();
        setSpriteFromAge(sprites);
    }
}
