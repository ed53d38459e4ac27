/*
 * Thrown projectile that shows BLAZING_LANTERN as its item. On any hit, unless the level's
 * field_9236 is true, it plays a sound and tries to turn up to fifteen nearby positions into
 * class_2246.field_10036. The centre is the block position holding the hit location. The
 * candidates are that position, six single-step neighbours, four offsets taken with an argument of
 * 2, and four corners made by chaining two single steps. A candidate changes only if its state is
 * in tag class_3481.field_44471, each check stands alone, and status byte 3 is sent before the
 * projectile removes itself.
 */
package com.quadanix.multiverse.world.entity;

import com.quadanix.multiverse.world.item.MultiverseItems;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class ThrownBlazingLantern extends class_3857 {
    /**
     * The first constructor takes its entity type from the caller; the other two always pass
     * MultiverseEntityTypes.BLAZING_LANTERN, one with a class_1309 and one with x, y, z
     * coordinates.
     */
    public ThrownBlazingLantern(class_1299<? extends ThrownBlazingLantern> entityType, class_1937 level) {
        super(entityType, level);
    }

    public ThrownBlazingLantern(class_1309 livingEntity, class_1937 level) {
        super(MultiverseEntityTypes.BLAZING_LANTERN, livingEntity, level);
    }

    public ThrownBlazingLantern(class_1937 level, double x, double y, double z) {
        super(MultiverseEntityTypes.BLAZING_LANTERN, x, y, z, level);
    }

    protected class_1792 method_16942() {
        return MultiverseItems.BLAZING_LANTERN;
    }

    /**
     * Super runs first; everything below is skipped whenever the level's field_9236 is true.
     */
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            // The sound plays at the projectile's own coordinates, with null as the first
            // argument, before any block is changed.
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.0f, 1.0f);
            // Computed once from the hit location; each candidate below is an offset of this
            // position, recomputed in every expression rather than stored.
            class_2338 pos = class_2338.method_49638(hitResult.method_17784());

            // Every branch follows one pattern: read the candidate's state, test it against the
            // tag, and on a match set the state method_9605 returns for a class_1750 context. That
            // context has a null first argument, hand class_1268.field_5808, the method_7495 stack
            // and a class_3965 hit. The hit lies at the candidate's integer coordinates turned
            // into doubles, with face class_2350.field_11033 and the candidate itself.
            if (this.method_37908().method_8320(pos).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos, class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_2350.field_11033, pos, true))));
            }
            // A miss at one candidate skips only that candidate; no branch returns early, so every
            // later check still runs.
            if (this.method_37908().method_8320(pos.method_10084()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10084(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10084().method_10263(), pos.method_10084().method_10264(), pos.method_10084().method_10260()), class_2350.field_11033, pos.method_10084(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10074()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10074(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10074().method_10263(), pos.method_10074().method_10264(), pos.method_10074().method_10260()), class_2350.field_11033, pos.method_10074(), true))));
            }
            // These four single-step calls, method_10095, method_10072, method_10078 and
            // method_10067, are the ones chained in pairs for the corners below.
            if (this.method_37908().method_8320(pos.method_10095()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10095(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10095().method_10263(), pos.method_10095().method_10264(), pos.method_10095().method_10260()), class_2350.field_11033, pos.method_10095(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10072()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10072(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10072().method_10263(), pos.method_10072().method_10264(), pos.method_10072().method_10260()), class_2350.field_11033, pos.method_10072(), true))));
            }

            // Worked case: if only the centre and the method_10078 neighbour hold tagged states,
            // exactly those two are replaced and the other thirteen candidates are left untouched.
            if (this.method_37908().method_8320(pos.method_10078()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10078(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10078().method_10263(), pos.method_10078().method_10264(), pos.method_10078().method_10260()), class_2350.field_11033, pos.method_10078(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10067()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10067(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10067().method_10263(), pos.method_10067().method_10264(), pos.method_10067().method_10260()), class_2350.field_11033, pos.method_10067(), true))));
            }
            // Each offset call with 2 is made anew for the test, the placement and every
            // coordinate of the hit, and always from the same pos, so all uses in one branch name
            // the same position.
            if (this.method_37908().method_8320(pos.method_10076(2)).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10076(2), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10076(2).method_10263(), pos.method_10076(2).method_10264(), pos.method_10076(2).method_10260()), class_2350.field_11033, pos.method_10076(2), true))));
            }
            if (this.method_37908().method_8320(pos.method_10077(2)).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10077(2), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10077(2).method_10263(), pos.method_10077(2).method_10264(), pos.method_10077(2).method_10260()), class_2350.field_11033, pos.method_10077(2), true))));
            }
            if (this.method_37908().method_8320(pos.method_10089(2)).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10089(2), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10089(2).method_10263(), pos.method_10089(2).method_10264(), pos.method_10089(2).method_10260()), class_2350.field_11033, pos.method_10089(2), true))));
            }
            if (this.method_37908().method_8320(pos.method_10088(2)).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10088(2), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10088(2).method_10263(), pos.method_10088(2).method_10264(), pos.method_10088(2).method_10260()), class_2350.field_11033, pos.method_10088(2), true))));
            }
            //Corners
            if (this.method_37908().method_8320(pos.method_10095().method_10078()).method_26164(class_3481.field_44471)) {
                // Corner candidates chain two calls, here method_10095 then method_10078, and the
                // same chain is rebuilt for the test, the placement and each coordinate.
                this.method_37908().method_8501(pos.method_10095().method_10078(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10095().method_10078().method_10263(), pos.method_10095().method_10078().method_10264(), pos.method_10095().method_10078().method_10260()), class_2350.field_11033, pos.method_10095().method_10078(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10072().method_10078()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10072().method_10078(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10072().method_10078().method_10263(), pos.method_10072().method_10078().method_10264(), pos.method_10072().method_10078().method_10260()), class_2350.field_11033, pos.method_10072().method_10078(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10095().method_10067()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10095().method_10067(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10095().method_10067().method_10263(), pos.method_10095().method_10067().method_10264(), pos.method_10095().method_10067().method_10260()), class_2350.field_11033, pos.method_10095().method_10067(), true))));
            }
            if (this.method_37908().method_8320(pos.method_10072().method_10067()).method_26164(class_3481.field_44471)) {
                this.method_37908().method_8501(pos.method_10072().method_10067(), class_2246.field_10036.method_9605(new class_1750(this.method_37908(), null, class_1268.field_5808, this.method_7495(), new class_3965(new class_243(pos.method_10072().method_10067().method_10263(), pos.method_10072().method_10067().method_10264(), pos.method_10072().method_10067().method_10260()), class_2350.field_11033, pos.method_10072().method_10067(), true))));
            }

            // Sent only after all fifteen checks, and before method_31472 removes the projectile.
            this.method_37908().method_8421(this, (byte)3);
            this.method_31472();
        }
    }
}
