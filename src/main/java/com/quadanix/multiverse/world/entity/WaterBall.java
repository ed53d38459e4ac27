/*
 * Throwable projectile that ends on any hit, broadcasting entity event 3 and discarding itself on
 * the server. On an entity hit, and for entities near a hit block, it deals 3 damage to class_1309
 * targets for which method_29503 holds and calls method_46395 on each one that is not the owner. A
 * block hit also checks the 27 blocks around and including the hit block. Blocks in tag
 * field_23799 get field_12548 set to false, with sound and class_3922.method_29288 when it was
 * true, and blocks in field_21952 are removed with method_8650. method_5711 turns event 3 into
 * eight particles, and method_5773 adds one trail particle per tick.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3857;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class WaterBall extends class_3857 {

    public WaterBall(class_1299<? extends WaterBall> entityType, class_1937 level) {
        super(entityType, level);
    }

    public WaterBall(class_1937 level, class_1309 livingEntity) {
        super(MultiverseEntityTypes.WATER_BALL, livingEntity, level);
    }

    /**
     * Places the ball at given coordinates; unlike the other constructor, no class_1309 is passed
     * as thrower.
     */
    public WaterBall(class_1937 level, double x, double y, double z) {
        super(MultiverseEntityTypes.WATER_BALL, x, y, z, level);
    }

    @Override
    protected class_1792 method_16942() {
        return MultiverseItems.WATER_BALL;
    }

    private class_2394 getParticle() {
        return class_2398.field_18306;
    }

    /**
     * Handles an entity event; event 3 spawns particles at the water ball's position.
     */
    @Override
    public void method_5711(byte id) {
        // Only id 3, the byte broadcast as the ball ends, is handled. Other ids are not passed to
        // super.
        if (id == 3) {
            class_2394 particleOptions = class_2398.field_11202;

            // Eight particles at the same point with zero velocity.
            for (int i = 0; i < 8; ++i) {
                this.method_37908().method_8406(particleOptions, this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Called when the water ball hits an entity
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_1297 entity = entityHitResult.method_17782();
        // The owner is never affected by its own ball.
        if (entity != this.method_24921()) {
            int i = 0;
            if (entity instanceof class_1309 livingEntity) {
                // Damage is 3 only when method_29503 holds; otherwise i stays 0, method_5643 is
                // not called, but method_46395 still runs.
                if (livingEntity.method_29503()) {
                    i = 3;
                }
            }

            if (i != 0) {
                entity.method_5643(this.method_48923().method_48811(this, this.method_24921()), (float)i);
            }
            entity.method_46395();
        }
    }

    /**
     * Called when this entity is thrown at (or otherwise collides with) a block.
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // Offsets -1 to 1 on each axis give 27 positions, the hit block included.
        for (int x = -1; x < 2; ++x) {
            for (int y = -1; y < 2; ++y) {
                for (int z = -1; z < 2; ++z) {
                    class_2338 blockPos = blockHitResult.method_17777().method_10069(x, y, z);
                    class_2680 blockState = this.method_37908().method_8320(blockPos);

                    if (blockState.method_26164(class_3481.field_23799)) {
                        // Relies on every block in field_23799 carrying the field_12548 property.
                        boolean lit = blockState.method_11654(class_2741.field_12548);

                        if (lit) {
                            // The sound is server-only, but method_29288 and the state change
                            // below run on both sides.
                            if (!this.method_37908().method_8608()) {
                                this.method_37908().method_8396(null, blockPos, class_3417.field_15222, class_3419.field_15245, 1.0F, 1.0F);
                            }

                            class_3922.method_29288(this, this.method_37908(), blockPos, blockState);
                        }

                        // Written even when the property was already false.
                        this.method_37908().method_8501(blockPos, blockState.method_11657(class_2741.field_12548, false));
                        if (!this.method_37908().field_9236) {
                            // Discarding does not leave the loops, so the remaining positions are
                            // still processed in this call and event 3 can be broadcast more than
                            // once.
                            this.method_37908().method_8421(this, (byte) 3);
                            this.method_31472();
                        }
                    }
                    // Checked against the state read before the change above, independently of the
                    // first tag.
                    if (blockState.method_26164(class_3481.field_21952)) {
                        this.method_37908().method_8650(blockPos, false);
                        if (!this.method_37908().field_9236) {
                            this.method_37908().method_8421(this, (byte) 3);
                            this.method_31472();
                        }
                    }
                }
            }
        }

        // Entities inside the hit block's box grown by 1.0 in every direction (a 3×3×3 block
        // volume) that pass the method_5809 filter.
        for (class_1297 entity : this.method_37908().method_8390(class_1297.class, new class_238(blockHitResult.method_17777()).method_1014(1.0D), class_1297::method_5809)) {
            // Same damage rule as method_7454: 3 when method_29503 holds, and method_46395 for all
            // non-owners.
            if (entity != this.method_24921()) {
                int i = 0;
                if ((entity instanceof class_1309 livingEntity) && (livingEntity.method_29503())) {
                    i = 3;
                }

                if (i != 0) {
                    entity.method_5643(this.method_48923().method_48811(this, this.method_24921()), (float)i);
                }

                entity.method_46395();
            }
        }
    }

    /**
     * Called when the water ball hits anything; any hit ends it, with its splash.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // If the ball is already removed, for example by a discard in method_24920, event 3 is not
        // sent again here.
        if (!this.method_37908().field_9236 && !this.method_31481()) {
            this.method_37908().method_8421(this, (byte) 3);
            this.method_31472();
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void method_5773() {
        // The trail particle is added after the super update, at the ball's new position.
        super.method_5773();

        // Particles for the Water Ball
        this.method_37908().method_8406(getParticle(), this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
    }
}
