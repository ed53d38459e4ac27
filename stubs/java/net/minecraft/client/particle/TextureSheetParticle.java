// Stand-in for Minecraft's TextureSheetParticle: a camera-facing quad with a sprite and size.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        // Uses the level's random, whereas Minecraft's particle draws from its own random source.
        quadSize = 0.1F * (level.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        quadSize = 0.1F * (level.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    public float getQuadSize(float partialTick) { return quadSize; }

    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }

    /**
     * This also uses the level's random.
     */
    public void pickSprite(SpriteSet sprites) { setSprite(sprites.get(level.random)); }

    public void setSpriteFromAge(SpriteSet sprites) { if (!removed) setSprite(sprites.get(age, lifetime)); }
}
