/*
 * A jar of fireflies whose remaining count is kept as a byte in the stack's "Count" tag, starting
 * at 6 in the default instance. Sneak-using it on a block spawns one firefly on the server. For
 * non-creative players it then lowers the count and swaps the jar for a glass bottle once the
 * count reaches zero. Use without sneaking, or with no player, passes so other interactions can
 * happen.
 */
package com.quadanix.multiverse.world.item;

import com.quadanix.multiverse.world.entity.MultiverseEntityTypes;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class FireflyJarItem extends Item {
    public FireflyJarItem(Properties properties) {
        super(properties);
    }

    // The number of fireflies left in the jar is kept in the "Count" tag
    public ItemStack getDefaultInstance() {
        ItemStack itemStack = new ItemStack(this);
        itemStack.getOrCreateTag().putByte("Count", (byte) 6);
        return itemStack;
    }

    public InteractionResult useOn(UseOnContext useOnContext) {
        Level level = useOnContext.getLevel();
        if (useOnContext.getPlayer() != null && useOnContext.getPlayer().isShiftKeyDown()) {
            if (!(level instanceof ServerLevel)) {
                // The client reports SUCCESS without spawning; the server does the actual work.
                return InteractionResult.SUCCESS;
            } else {
                ItemStack itemstack = useOnContext.getItemInHand();
                BlockPos blockpos = useOnContext.getClickedPos();
                Direction direction = useOnContext.getClickedFace();
                BlockState blockstate = level.getBlockState(blockpos);

                BlockPos spawnPos;
                // A block with no collision shape, such as grass, hosts the firefly itself. A
                // solid block sends it to the neighbour on the clicked face.
                if (blockstate.getCollisionShape(level, blockpos).isEmpty()) {
                    spawnPos = blockpos;
                } else {
                    spawnPos = blockpos.relative(direction);
                }

                // The last flag turns on the spawn call's extra Y offset only when the firefly
                // moved onto the top face of a solid block. The preceding true asks for the normal
                // offset.
                if (MultiverseEntityTypes.FIREFLY.get().spawn((ServerLevel) level, null, useOnContext.getPlayer(), spawnPos, MobSpawnType.DISPENSER, true, !Objects.equals(blockpos, spawnPos) && direction == Direction.UP) != null) {
                    if (!useOnContext.getPlayer().isCreative()) {
                        // A stack with no Count tag reads 0 and becomes -1, so it turns into a
                        // bottle after one spawn.
                        itemstack.getOrCreateTag().putByte("Count", (byte) (itemstack.getOrCreateTag().getByte("Count") - 1));
                        // For example, a count of 1 drops to 0 here and the jar becomes a glass
                        // bottle.
                        if (itemstack.getOrCreateTag().getByte("Count") <= 0) {
                            useOnContext.getPlayer().setItemInHand(useOnContext.getHand(), new ItemStack(Items.GLASS_BOTTLE));
                        }
                    }

                    level.gameEvent(useOnContext.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);
                }

                // CONSUME is returned on the server even when the spawn failed.
                return InteractionResult.CONSUME;
            }
        } else {
            return InteractionResult.PASS;
        }
    }
}
