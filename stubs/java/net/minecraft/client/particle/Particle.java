// Stand-in for Minecraft's Particle: position, motion, colour and age of one client particle (moves without collision).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected int age;
    public int lifetime;
    public float gravity;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
    protected float friction = 0.98F;
    protected boolean speedUpWhenYMotionIsBlocked;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        lifetime = (int) (4.0F / (level.random.nextFloat() * 0.9F + 0.1F));
    }

    /**
     * Speeds are taken as given; Minecraft's Particle adds random spread to them and rescales
     * them.
     */
    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        xd = xSpeed; yd = ySpeed; zd = zSpeed;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        setPos(x + xd, y + yd, z + zd);
        // Unlike Minecraft, speedUpWhenYMotionIsBlocked and ground contact change nothing here.
        xd *= friction; yd *= friction; zd *= friction;
    }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void setColor(float red, float green, float blue) { rCol = red; gCol = green; bCol = blue; }

    public void setLifetime(int lifetime) { this.lifetime = lifetime; }

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();
}
