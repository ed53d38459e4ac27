/*
 * Defines and animates the client model for the plank golem: a wooden box body with a nose, two
 * legs, and up to eight arrows stuck in it. createBodyLayer builds the part tree, and the
 * constructor looks up parts by those same names in the baked root to keep handles on the legs and
 * arrows. Each frame, setupAnim swings the legs, switches them to a seated pose when riding, and
 * shows more arrows as the entity's arrow count grows. The part names used in both methods must
 * stay in step.
 */
package com.quadanix.multiverse.client.model.entity;

import com.quadanix.multiverse.world.entity.PlankGolem;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlankGolemModel<T extends PlankGolem> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    /**
     * Arrow handles are kept only to switch their visibility; each arrow is a part under the
     * Arrows group.
     */
    private final ModelPart arrow7;
    private final ModelPart arrow4;
    private final ModelPart arrow2;
    private final ModelPart arrow8;
    private final ModelPart arrow3;
    private final ModelPart arrow6;
    private final ModelPart arrow1;
    private final ModelPart arrow5;

    /**
     * Parts are resolved by the names given in createBodyLayer; the arrows sit two levels down,
     * under Plank and then Arrows, while the legs are direct children of the root.
     */
    public PlankGolemModel(ModelPart root) {
        this.root = root;
        ModelPart arrows = root.getChild("Plank").getChild("Arrows");
        this.arrow7 = arrows.getChild("arrow7");
        this.arrow4 = arrows.getChild("arrow4");
        this.arrow2 = arrows.getChild("arrow2");
        this.arrow8 = arrows.getChild("arrow8");
        this.arrow3 = arrows.getChild("arrow3");
        this.arrow6 = arrows.getChild("arrow6");
        this.arrow1 = arrows.getChild("arrow1");
        this.arrow5 = arrows.getChild("arrow5");
        this.rightLeg = root.getChild("legRight");
        this.leftLeg = root.getChild("legLeft");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Plank is an empty pivot at height 12; body and Arrows are each offset a further 12 below
        // it, so both share a base of 24 and would move together if Plank were posed.
        PartDefinition Plank = partdefinition.addOrReplaceChild("Plank", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));

        // The body is a solid 16x10x16 block with four 6-high walls along its top edges, forming
        // an open rim.
        PartDefinition body = Plank.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -14.0F, -8.0F, 16.0F, 10.0F, 16.0F)
                .texOffs(20, 32).addBox(6.0F, -20.0F, -8.0F, 2.0F, 6.0F, 16.0F)
                .texOffs(0, 26).addBox(-8.0F, -20.0F, -8.0F, 2.0F, 6.0F, 16.0F)
                .texOffs(48, 0).addBox(-6.0F, -20.0F, 6.0F, 12.0F, 6.0F, 2.0F)
                .texOffs(40, 38).addBox(-6.0F, -20.0F, -8.0F, 12.0F, 6.0F, 2.0F), PartPose.offset(0.0F, 12.0F, 0.0F));

        body.addOrReplaceChild("Nose", CubeListBuilder.create().texOffs(40, 26).addBox(-2.0F, -14.0F, -15.0F, 4.0F, 4.0F, 7.0F), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition Arrows = Plank.addOrReplaceChild("Arrows", CubeListBuilder.create(), PartPose.offset(0.0F, 12.0F, 0.0F));

        // Each arrow is three flat boxes, each with one zero dimension: a vertical shaft plane, a
        // small cross plane near one end, and a horizontal shaft plane at right angles, so it
        // reads from every side. arrow1 and arrow8 shift their boxes 8 units further along x,
        // putting more of the shaft on the far side of the pivot.
        Arrows.addOrReplaceChild("arrow1", CubeListBuilder.create().texOffs(84, 20).addBox(-13.6667F, -2.3333F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-12.6667F, -2.3333F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-13.6667F, 0.1667F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(-3.0F, -15.0F, -1.0F, 0.0F, 0.0F, 1.5708F));

        Arrows.addOrReplaceChild("arrow2", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(3.0F, -22.8733F, 4.3909F, 0.0F, 0.1309F, 1.5708F));

        Arrows.addOrReplaceChild("arrow3", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(4.0F, -20.8333F, -3.0F, 0.0F, 0.0F, 1.8762F));

        Arrows.addOrReplaceChild("arrow4", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(-3.0F, -22.8333F, 5.0F, -0.0285F, 0.1278F, 1.3508F));

        Arrows.addOrReplaceChild("arrow5", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(0.0F, -20.8333F, 3.0F, 0.0F, 0.0F, 1.5708F));

        Arrows.addOrReplaceChild("arrow6", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(0.0F, -20.8333F, -3.0F, 0.2195F, -0.3234F, 1.4348F));

        Arrows.addOrReplaceChild("arrow7", CubeListBuilder.create().texOffs(84, 20).addBox(-5.6667F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-4.6667F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-5.6667F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(3.0F, -22.8333F, 0.0F, 0.0F, -0.1745F, 1.3963F));

        Arrows.addOrReplaceChild("arrow8", CubeListBuilder.create().texOffs(84, 20).addBox(-13.6667F, -2.3333F, 0.0F, 16.0F, 5.0F, 0.0F)
                .texOffs(100, 20).addBox(-12.6667F, -2.3333F, -2.5F, 0.0F, 5.0F, 5.0F)
                .texOffs(79, 20).addBox(-13.6667F, 0.1667F, -2.5F, 16.0F, 0.0F, 5.0F), PartPose.offsetAndRotation(-3.0F, -13.0F, 1.0F, 0.0F, -0.2618F, 1.2654F));

        partdefinition.addOrReplaceChild("legRight", CubeListBuilder.create().texOffs(0, 26).addBox(-1.5F, -1.0F, -2.5F, 3.0F, 5.0F, 5.0F), PartPose.offset(-4.5F, 20.0F, 0.5F));

        partdefinition.addOrReplaceChild("legLeft", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -1.0F, -2.5F, 3.0F, 5.0F, 5.0F), PartPose.offset(4.5F, 20.0F, 0.5F));

        // The texture is 128 by 128, and every texOffs above indexes into it.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    @Override
    public void setupAnim(T plankGolem, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Fall flying only counts after more than 4 ticks, so a brief fall-flying state leaves the
        // legs swinging normally.
        boolean isFallFlying = plankGolem.getFallFlyingTicks() > 4;
        float speedFactor = 1.0F;
        if (isFallFlying) {
            // Squared speed is divided by 0.2 and then cubed; for example, lengthSqr 0.4 gives 2
            // and then 8, so the leg swing is cut to an eighth while gliding fast.
            speedFactor = (float) plankGolem.getDeltaMovement().lengthSqr();
            speedFactor /= 0.2F;
            speedFactor *= speedFactor * speedFactor;
        }

        // Clamping to 1 keeps slow flight, or no flight, from enlarging the swing.
        if (speedFactor < 1.0F) {
            speedFactor = 1.0F;
        }

        // Legs swing as cosines of limbSwing, half a cycle apart through the PI offset, with
        // amplitude 1.4 times limbSwingAmount. At limbSwing 0 with full amount, the right leg sits
        // at 1.4 radians and the left at -1.4.
        this.rightLeg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
        this.leftLeg.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount / speedFactor;

        // Y and Z rotation are cleared every frame because only the riding branch sets them;
        // otherwise the seated splay would stay after dismounting.
        this.rightLeg.yRot = 0.0F;
        this.leftLeg.yRot = 0.0F;
        this.rightLeg.zRot = 0.0F;
        this.leftLeg.zRot = 0.0F;

        // Riding overrides the swing: both legs tilt forward by the same angle and splay outward
        // in mirror image.
        if (this.riding) {
            this.rightLeg.xRot = -1.4137167F;
            this.rightLeg.yRot = ((float) Math.PI / 10F);
            this.rightLeg.zRot = 0.07853982F;
            this.leftLeg.xRot = -1.4137167F;
            this.leftLeg.yRot = (-(float) Math.PI / 10F);
            this.leftLeg.zRot = -0.07853982F;
        }

        // Visibility is recomputed every frame from the arrow count, so arrows vanish again when
        // it drops. One arrow shows at a count of 1 and another at every further multiple of 16;
        // for example, 40 shows arrow1 to arrow3.
        arrow1.visible = plankGolem.getArrows() >= 1;
        arrow2.visible = plankGolem.getArrows() >= 16;
        arrow3.visible = plankGolem.getArrows() >= 32;
        arrow4.visible = plankGolem.getArrows() >= 48;
        arrow5.visible = plankGolem.getArrows() >= 64;
        arrow6.visible = plankGolem.getArrows() >= 80;
        arrow7.visible = plankGolem.getArrows() >= 96;
        arrow8.visible = plankGolem.getArrows() >= 112;
    }

    /**
     * This is the root of the baked tree, which HierarchicalModel renders and walks.
     */
    public ModelPart root() {
        return root;
    }
}
