/*
 * A bow-like weapon. use starts drawing only when the player has supported ammo or is in creative
 * mode. releaseUsing turns the draw time into a power value, builds the matching entity with
 * createProjectile, fires it on the server, costs one durability and consumes the ammo.
 * getAllSupportedProjectiles lists the stacks that getProjectile may return as ammo. Moss balls
 * are the fallback: with no ammo, or with an arrow, a moss ball is fired, and Infinity makes moss
 * balls free.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.projectile.MossBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotEgg;
import com.quadanix.multiverse.world.entity.projectile.SlingshotProjectile;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSlimeBall;
import com.quadanix.multiverse.world.entity.projectile.SlingshotSnowball;

import java.util.function.Predicate;

import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SlingshotItem extends ProjectileWeaponItem implements Vanishable {
    public SlingshotItem(Properties properties) {
        super(properties);
    }

    public void releaseUsing(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            // Creative mode or any level of Infinity counts as infinite.
            boolean infinite = player.getAbilities().instabuild || EnchantmentHelper.getItemEnchantmentLevel(Enchantments.INFINITY_ARROWS, itemStack) > 0;
            ItemStack ammo = player.getProjectile(itemStack);
            if (!ammo.isEmpty() || infinite) {
                // An empty stack or an arrow is replaced with a moss ball, so arrows are never
                // fired from here.
                if (ammo.isEmpty() || ammo.is(Items.ARROW)) {
                    ammo = new ItemStack(MultiverseItems.MOSS_BALL.get());
                }
                // timeLeft counts down from the 72000-tick use duration, so this is the number of
                // ticks held. For example, a timeLeft of 71980 gives 20.
                int drawTicks = this.getUseDuration(itemStack) - timeLeft;
                float power = getPowerForTime(drawTicks, itemStack);
                // Without Quick Charge, 7 ticks gives about 0.091 and is dropped, while 8 ticks
                // gives about 0.107 and fires.
                if (!(power < 0.1D)) {
                    // Only moss balls are free under Infinity. Other ammo is still used up unless
                    // the player is in creative mode.
                    boolean freeAmmo = infinite && ammo.is(MultiverseItems.MOSS_BALL.get());
                    if (!level.isClientSide) {
                        // Bounce is three times power, so a full draw (power 1/3) gives a base
                        // bounce of 1.0.
                        Projectile projectile = createProjectile(itemStack, ammo, livingEntity, level, power * 3.0F);
                        // Velocity is power times 3, or times 2.5 for slime balls and magma cream,
                        // so a full draw gives 1.0 or about 0.83.
                        projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * (!ammo.is(Items.SLIME_BALL) && !ammo.is(Items.MAGMA_CREAM) ? 3.0F : 2.5F), 1.0F);

                        // Each shot costs one durability, and a break event is sent for the hand
                        // in use.
                        itemStack.hurtAndBreak(1, player, (user) -> {
                            user.broadcastBreakEvent(player.getUsedItemHand());
                        });
                        level.addFreshEntity(projectile);
                    }

                    // Pitch is 1 divided by a random value in [1.2, 1.6), plus half the power.
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
                    if (!freeAmmo && !player.getAbilities().instabuild) {
                        ammo.shrink(1);
                        if (ammo.isEmpty()) {
                            player.getInventory().removeItem(ammo);
                        }
                    }

                    player.awardStat(Stats.ITEM_USED.get(this));
                }
            }
        }
    }

    /**
     * Iron nuggets, gold nuggets and stone buttons share SlingshotProjectile and differ only in
     * the float argument (2, 4 and 1). Any other stack not listed, including a moss ball, becomes
     * a MossBall. releaseUsing then calls shootFromRotation on whichever entity is returned.
     */
    public static Projectile createProjectile(ItemStack slingshot, ItemStack ammo, LivingEntity shooter, Level level, double bounce) {

        if (ammo.is(Items.IRON_NUGGET)) {
            return new SlingshotProjectile(shooter, level, ammo, 2F, true);
        } else if (ammo.is(Items.GOLD_NUGGET)) {
            return new SlingshotProjectile(shooter, level, ammo, 4F, true);
        } else if (ammo.is(Items.STONE_BUTTON)) {
            return new SlingshotProjectile(shooter, level, ammo, 1F, true);
        } else if (ammo.is(Items.EGG)) {
            return new SlingshotEgg(level, shooter);
        } else if (ammo.is(Items.SNOWBALL)) {
            return new SlingshotSnowball(level, shooter);
        } else if (ammo.is(Items.FIRE_CHARGE)) {
            // The fireball starts at eye height, moves along the look direction and has
            // acceleration set to a tenth of that direction.
            SmallFireball smallfireball = new SmallFireball(level, shooter.getX(), shooter.getEyeY(), shooter.getZ(), 0.0D, 0.0D, 0.0D);
            smallfireball.setOwner(shooter);
            smallfireball.setXRot(shooter.getXRot());
            smallfireball.setYRot(shooter.getYRot());
            Vec3 vec3 = shooter.getLookAngle();
            smallfireball.setDeltaMovement(vec3);
            smallfireball.xPower = vec3.x * 0.1D;
            smallfireball.yPower = vec3.y * 0.1D;
            smallfireball.zPower = vec3.z * 0.1D;
            return smallfireball;
        } else {
            if (ammo.is(Items.SLIME_BALL) || ammo.is(Items.MAGMA_CREAM)) {
                // The slingshot's "bounciness" and "lifespan" tags, when set, override the defaults
                return new SlingshotSlimeBall(shooter, level, ammo, slingshot.getOrCreateTag().contains("bounciness", Tag.TAG_ANY_NUMERIC) ? slingshot.getOrCreateTag().getDouble("bounciness") * bounce : bounce, slingshot.getOrCreateTag().contains("lifespan", Tag.TAG_ANY_NUMERIC) ? slingshot.getOrCreateTag().getInt("lifespan") : 200);
            } else {
                return new MossBall(shooter, level);
            }
        }
    }

    public static float getPowerForTime(int useTicks, ItemStack itemStack) {
        // Each Quick Charge level shortens the full-draw time by about 3.33 ticks, from 20 down to
        // 10 at level 3.
        float power = (float)useTicks / (20.0F - 3.3333335F * EnchantmentHelper.getItemEnchantmentLevel(Enchantments.QUICK_CHARGE, itemStack));
        // Eased curve: 10 ticks without Quick Charge gives 0.5, which becomes (0.25 + 1) / 3,
        // about 0.417. From 20 ticks on, the value reaches 1 and is capped.
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > 1.0F) {
            power = 1.0F;
        }

        // Dividing by 3 caps the result at 1/3, so full power is a third of the capped curve.
        power /= 3F;

        return power;
    }

    public int getUseDuration(ItemStack itemStack) {
        // Long enough that the player can keep drawing indefinitely; releaseUsing subtracts
        // timeLeft from this.
        return 72000;
    }

    public UseAnim getUseAnimation(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.getItemInHand(interactionHand);
        boolean hasAmmo = !player.getProjectile(itemstack).isEmpty();
        // Infinity alone does not allow drawing without ammo; only creative mode does.
        if (!player.getAbilities().instabuild && !hasAmmo) {
            return InteractionResultHolder.fail(itemstack);
        } else {
            player.startUsingItem(interactionHand);
            return InteractionResultHolder.consume(itemstack);
        }
    }

    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return stack -> stack.is(MultiverseItems.MOSS_BALL.get()) || stack.is(Items.IRON_NUGGET) || stack.is(Items.GOLD_NUGGET) || stack.is(Items.STONE_BUTTON) || stack.is(Items.EGG) || stack.is(Items.SNOWBALL) || stack.is(Items.FIRE_CHARGE) || stack.is(Items.SLIME_BALL) || stack.is(Items.MAGMA_CREAM);
    }

    public int getDefaultProjectileRange() {
        return 15;
    }
}
