/*
 * Draws the blurg with its baked model plus a layer for held items, and poses its arms from what
 * it holds and uses. Each render call first writes visibility, crouch and arm-pose fields into the
 * model through setModelProperties, then hands off to the base renderer. One model instance is
 * reused for every blurg, so this order matters. A crouching blurg is also drawn 0.125 blocks
 * lower through getRenderOffset.
 */
package com.quadanix.multiverse.client.renderer.entity;

import com.quadanix.multiverse.client.model.MultiverseModels;
import com.quadanix.multiverse.client.model.entity.BlurgModel;
import com.quadanix.multiverse.common.IntoTheMultiverse;
import com.quadanix.multiverse.world.entity.blazing.Blurg;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BlurgRenderer extends MobRenderer<Blurg, BlurgModel<Blurg>> {
    public static final ResourceLocation LOCATION = IntoTheMultiverse.id("textures/entity/blazing/blurg.png");

    public BlurgRenderer(EntityRendererProvider.Context context) {
        super(context, new BlurgModel<>(context.bakeLayer(MultiverseModels.BLURG)), 0.3F);
        // The item-in-hand layer draws the held stacks on top of the posed model each frame.
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    public void render(Blurg blurg, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        // Must run before super.render so the model's fields describe this entity and not the
        // blurg drawn before it.
        this.setModelProperties(blurg);
        super.render(blurg, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    public Vec3 getRenderOffset(Blurg blurg, float partialTick) {
        return blurg.isCrouching() ? new Vec3(0.0, -0.125, 0.0) : super.getRenderOffset(blurg, partialTick);
    }

    /**
     * Spectators show only head and hat, and every other case shows all parts. When the main-hand
     * pose is two-handed, the off-hand pose is reduced to EMPTY or ITEM, depending only on whether
     * the off hand holds anything.
     */
    private void setModelProperties(Blurg blurg) {
        BlurgModel<Blurg> blurgModel = this.getModel();
        if (blurg.isSpectator()) {
            blurgModel.setAllVisible(false);
            blurgModel.head.visible = true;
            blurgModel.hat.visible = true;
        } else {
            blurgModel.setAllVisible(true);
            blurgModel.crouching = blurg.isCrouching();
            BlurgModel.ArmPose mainHandPose = getArmPose(blurg, InteractionHand.MAIN_HAND);
            BlurgModel.ArmPose offHandPose = getArmPose(blurg, InteractionHand.OFF_HAND);
            if (mainHandPose.isTwoHanded()) {
                offHandPose = blurg.getOffhandItem().isEmpty() ? BlurgModel.ArmPose.EMPTY : BlurgModel.ArmPose.ITEM;
            }

            // Poses follow the main arm, not a fixed side. For example, a left-handed blurg gets
            // its main-hand pose on the left arm and its off-hand pose on the right.
            if (blurg.getMainArm() == HumanoidArm.RIGHT) {
                blurgModel.rightArmPose = mainHandPose;
                blurgModel.leftArmPose = offHandPose;
            } else {
                blurgModel.rightArmPose = offHandPose;
                blurgModel.leftArmPose = mainHandPose;
            }
        }
    }

    /**
     * An empty hand gives EMPTY. If this hand is the one in use and use ticks remain, the item's
     * use animation picks the pose, and any unlisted animation, such as eating, falls through to
     * ITEM. Outside active use, a charged crossbow held while not swinging gives CROSSBOW_HOLD.
     * Anything else gives ITEM.
     */
    private static BlurgModel.ArmPose getArmPose(Blurg blurg, InteractionHand pHand) {
        ItemStack itemstack = blurg.getItemInHand(pHand);
        if (itemstack.isEmpty()) {
            return BlurgModel.ArmPose.EMPTY;
        } else {
            if (blurg.getUsedItemHand() == pHand && blurg.getUseItemRemainingTicks() > 0) {
                UseAnim useanim = itemstack.getUseAnimation();
                if (useanim == UseAnim.BLOCK) {
                    return BlurgModel.ArmPose.BLOCK;
                }

                if (useanim == UseAnim.BOW) {
                    return BlurgModel.ArmPose.BOW_AND_ARROW;
                }

                if (useanim == UseAnim.SPEAR) {
                    return BlurgModel.ArmPose.THROW_SPEAR;
                }

                if (useanim == UseAnim.CROSSBOW && pHand == blurg.getUsedItemHand()) {
                    return BlurgModel.ArmPose.CROSSBOW_CHARGE;
                }

                if (useanim == UseAnim.SPYGLASS) {
                    return BlurgModel.ArmPose.SPYGLASS;
                }

                if (useanim == UseAnim.TOOT_HORN) {
                    return BlurgModel.ArmPose.TOOT_HORN;
                }

                if (useanim == UseAnim.BRUSH) {
                    return BlurgModel.ArmPose.BRUSH;
                }
            } else if (!blurg.swinging && itemstack.is(Items.CROSSBOW) && CrossbowItem.isCharged(itemstack)) {
                return BlurgModel.ArmPose.CROSSBOW_HOLD;
            }

            return BlurgModel.ArmPose.ITEM;
        }
    }

    public ResourceLocation getTextureLocation(Blurg pEntity) {
        return LOCATION;
    }
}
