/*
 * Thrown projectile that shows MOSS_BALL as its item, damages any entity it hits and adds a MOSSED
 * effect when that entity is a class_1657. On any hit, unless the level's field_9236 is true, it
 * sends status byte 3 and removes itself.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.world.effect.MultiverseMobEffects;
import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public class MossBall extends class_3857 {
    public MossBall(class_1299<? extends MossBall> entityType, class_1937 level) {
        super(entityType, level);
    }

    public MossBall(class_1309 livingEntity, class_1937 level) {
        super(MultiverseEntityTypes.MOSS_BALL, livingEntity, level);
    }

    public MossBall(class_1937 level, double x, double y, double z) {
        super(MultiverseEntityTypes.MOSS_BALL, x, y, z, level);
    }

    protected class_1792 method_16942() {
        return MultiverseItems.MOSS_BALL;
    }

    protected void method_7454(class_3966 entityHitResult) {
        // Damage of 2.0 goes to every entity hit, with a source built from this projectile and
        // method_24921(); only class_1657 targets also get the effect, passed 80 and 0.
        entityHitResult.method_17782().method_5643(this.method_48923().method_48811(this, this.method_24921()), 2.0f);
        if (entityHitResult.method_17782() instanceof class_1657 player) {
            player.method_6092(new class_1293(MultiverseMobEffects.MOSSED, 80, 0, false, false, false));
        }
    }

    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        // Super runs first; the broadcast and removal are skipped whenever the level's field_9236
        // is true.
        if (!this.method_37908().field_9236) {
            this.method_37908().method_8421(this, (byte)3);
            this.method_31472();
        }
    }
}
