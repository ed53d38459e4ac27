/*
 * A throwable pearl item that, when used, plays the ender pearl throw sound, puts the item on a
 * 20-tick cooldown and, on the server only, launches a ThrownDimensionalPearl that is given the
 * held stack. It then uses up one pearl unless the player is in instant-build mode. The tooltip
 * reads a dimension id from the stack's "TargetDimension" string tag. If the level's
 * WorldIdentification registry has a matching entry, that entry supplies the nickname and the
 * warning lines. Otherwise the name and up to three warnings come from language keys built from
 * the id, and a note is added when a reachable server has no such level.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.core.registries.MultiverseRegistries;
import com.quadanix.multiverse.world.entity.projectile.ThrownDimensionalPearl;
import com.quadanix.multiverse.world.level.identification.WorldIdentification;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DimensionalPearlItem extends Item {
    public DimensionalPearlItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.getItemInHand(interactionHand);
        // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33 and
        // 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_PEARL_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // This runs on both client and server, so both sides see the cooldown.
        player.getCooldowns().addCooldown(this, 20);
        // Only the server creates the entity. The client still plays the sound, awards the stat
        // and shrinks the stack.
        if (!level.isClientSide) {
            ThrownDimensionalPearl pearl = new ThrownDimensionalPearl(level, player);
            pearl.setItem(itemstack);
            // Arguments are pitch offset 0, velocity 1.5 and inaccuracy 1.0.
            pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(pearl);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            itemstack.shrink(1);
        }

        // This returns SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, level, list, tooltipFlag);

        // Only read, never created: an empty tag on a bare pearl would stop it stacking with others.
        if (itemStack.hasTag() && itemStack.getTag().contains("TargetDimension", Tag.TAG_STRING)) {
            // Level can be null when the tooltip is built without a world. In that case the
            // registry lookup is skipped and the language-key path below is used.
            if (level != null) {
                // get returns null for an id with no registry entry, which also falls through to
                // the language-key path.
                WorldIdentification worldIdentification = level.registryAccess().registryOrThrow(MultiverseRegistries.WORLD_IDENTIFICATION).get(new ResourceLocation(itemStack.getOrCreateTag().getString("TargetDimension")));

                if (worldIdentification != null) {
                    list.add(Component.translatable("item.multiverse.dimensional_pearl.desc").withStyle(ChatFormatting.GRAY)
                            .append(worldIdentification.nickname().copy().withStyle(ChatFormatting.BLUE)));

                    for (Component component : worldIdentification.warningLines()) {
                        list.add(component.copy().withStyle(ChatFormatting.RED));
                    }

                    // Returning here skips the generic name, the numbered warnings and the
                    // existence check.
                    return;
                }
            }

            ResourceLocation resourceLocation = new ResourceLocation(itemStack.getOrCreateTag().getString("TargetDimension"));

            list.add(Component.translatable("item.multiverse.dimensional_pearl.desc").withStyle(ChatFormatting.GRAY)
                    .append(createDimensionComponent(resourceLocation)));

            // Each warning is added only if its key exists. toLanguageKey turns "ns:path" into
            // "ns.path", so an id such as "multiverse:frost" checks
            // "dimension.multiverse.frost.warning1" to "warning3".
            if (I18n.exists("dimension." + resourceLocation.toLanguageKey() + ".warning1")) {
                list.add(createDimensionWarningComponent(resourceLocation, 1));
            }

            if (I18n.exists("dimension." + resourceLocation.toLanguageKey() + ".warning2")) {
                list.add(createDimensionWarningComponent(resourceLocation, 2));
            }

            if (I18n.exists("dimension." + resourceLocation.toLanguageKey() + ".warning3")) {
                list.add(createDimensionWarningComponent(resourceLocation, 3));
            }

            // A server-side level asks its own server. A client asks only when an integrated
            // singleplayer server exists. On any other client nothing is added, because no server
            // is reachable from here.
            if (level != null && level.getServer() != null) {
                if (level.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, resourceLocation)) == null) {
                    list.add(Component.translatable("dimension.non_existent").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
                }
            } else if (level != null && level.isClientSide() && Minecraft.getInstance().hasSingleplayerServer()) {
                if (Minecraft.getInstance().getSingleplayerServer().getLevel(ResourceKey.create(Registries.DIMENSION, resourceLocation)) == null) {
                    list.add(Component.translatable("dimension.non_existent").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
                }
            }
        } else {
            // A pearl with no tag, or with a non-string TargetDimension, shows the "unknown"
            // destination.
            list.add(Component.translatable("item.multiverse.dimensional_pearl.desc").withStyle(ChatFormatting.GRAY)
                    .append(Component.translatable("dimension.unknown").withStyle(ChatFormatting.BLUE)));
        }
    }

    public static Component createDimensionComponent(ResourceLocation resourceLocation) {
        // When no translation exists, the raw id text such as "multiverse:frost" is shown instead.
        return Component.translatableWithFallback("dimension." + resourceLocation.toLanguageKey(), resourceLocation.toString()).withStyle(ChatFormatting.BLUE);
    }

    public static Component createDimensionWarningComponent(ResourceLocation resourceLocation, int warningNumber) {
        // The number is appended as-is; the tooltip only passes 1, 2 or 3.
        return Component.translatable("dimension." + resourceLocation.toLanguageKey() + ".warning" + warningNumber).withStyle(ChatFormatting.RED);
    }
}
