// Stand-in for Minecraft's DripParticle family: hanging, falling and landed drops that hand over to the next stage.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.material.Fluid;

public class DripParticle extends TextureSheetParticle {
    protected final Fluid type;

    DripParticle(ClientLevel level, double x, double y, double z, Fluid type) {
        super(level, x, y, z);
        this.type = type;
        this.gravity = 0.06F;
        this.xd = this.yd = this.zd = 0.0;
    }

    @Override
    public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }

    @Override
    public void tick() {
        super.tick();
        if (!isAlive()) onExpired();
    }

    protected void onExpired() {}

    public static class DripHangParticle extends DripParticle {
        private final ParticleOptions fallingParticle;

        public DripHangParticle(ClientLevel level, double x, double y, double z, Fluid type, ParticleOptions fallingParticle) {
            super(level, x, y, z, type);
            this.fallingParticle = fallingParticle;
            this.gravity *= 0.02F;
            this.lifetime = 40;
        }

        @Override
        protected void onExpired() { level.addParticle(fallingParticle, x, y, z, xd, yd, zd); }
    }

    public static class FallingParticle extends DripParticle {
        public FallingParticle(ClientLevel level, double x, double y, double z, Fluid type) {
            super(level, x, y, z, type);
            this.lifetime = (int) (64.0 / (Math.random() * 0.8 + 0.2));
        }
    }

    public static class FallAndLandParticle extends FallingParticle {
        protected final ParticleOptions landParticle;

        public FallAndLandParticle(ClientLevel level, double x, double y, double z, Fluid type, ParticleOptions landParticle) {
            super(level, x, y, z, type);
            this.landParticle = landParticle;
        }

        /**
         * Here the land particle comes when the lifetime runs out; Minecraft's version adds it
         * when the drop reaches the ground.
         */
        @Override
        protected void onExpired() { level.addParticle(landParticle, x, y, z, 0.0, 0.0, 0.0); }
    }

    /**
     * Plays no sound here; Minecraft's honey drop plays a drip sound when it lands.
     */
    public static class HoneyFallAndLandParticle extends FallAndLandParticle {
        public HoneyFallAndLandParticle(ClientLevel level, double x, double y, double z, Fluid type, ParticleOptions landParticle) {
            super(level, x, y, z, type, landParticle);
        }
    }

    public static class DripLandParticle extends DripParticle {
        public DripLandParticle(ClientLevel level, double x, double y, double z, Fluid type) {
            super(level, x, y, z, type);
            this.lifetime = (int) (16.0 / (Math.random() * 0.8 + 0.2));
        }
    }
}
