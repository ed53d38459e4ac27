/*
 * A thin plate of bone that sits on a floor or hangs from a ceiling and collapses when a living
 * entity touches it. Touching it schedules a tick 4 game ticks later. That tick marks the trap
 * broken, which removes its collision, plays the break effects and schedules any intact
 * neighboring traps in the same way. A whole group of connected traps therefore collapses one step
 * every 4 ticks. Using a bone on a broken trap repairs it and some of its neighbors. Destroying
 * one trap destroys every trap connected to it.
 */
package com.quadanix.multiverse.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BoneTrapBlock extends Block {
	public static final MapCodec<BoneTrapBlock> CODEC = simpleCodec(BoneTrapBlock::new);
	/**
	 * TOP is a 3-pixel plate against the ceiling of the block space, and BOTTOM is a 3-pixel plate
	 * on its floor.
	 */
	public static final EnumProperty<Half> HALF				= BlockStateProperties.HALF;
	/**
	 * A broken trap has no collision and does not schedule new collapse ticks when stepped on.
	 */
	public static final BooleanProperty BROKEN 				= BooleanProperty.create("broken");
	
	public BoneTrapBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(BROKEN, false).setValue(HALF, Half.BOTTOM));
	}
	
	@Override
	protected MapCodec<BoneTrapBlock> codec() {
		return CODEC;
	}
	
	@Override
	public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext collisionContext) {
		// This outline depends only on HALF, so a broken trap still shows and can be targeted at
		// its plate.
		return blockstate.getValue(HALF) == Half.TOP ? Block.box(0.0, 13.0, 0.0, 16.0, 16.0, 16.0) : Block.box(0.0, 0.0, 0.0, 16.0, 3.0, 16.0);
	}
    
	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// An empty shape lets entities fall through a collapsed floor trap. An intact trap uses
		// the parent's collision, which is this same plate.
		return state.getValue(BROKEN) ? Shapes.empty() : super.getCollisionShape(state, level, pos, context);
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState blockstate = defaultBlockState();
		Direction direction = context.getClickedFace();
		// When a side face is clicked, the height of the hit inside the block decides the half.
		// For example, a hit 0.7 above the block's base gives TOP, and a hit 0.3 gives BOTTOM.
		if (!context.replacingClickedOnBlock() && direction.getAxis().isHorizontal()) {
			blockstate = blockstate.setValue(HALF, (context.getClickLocation().y - context.getClickedPos().getY() > 0.5D ? Half.TOP : Half.BOTTOM));
		} else {
			// When the top face is clicked, the plate lies on the floor. When the bottom face is
			// clicked or a block is being replaced, the plate hangs from the ceiling.
			blockstate = blockstate.setValue(HALF, (direction == Direction.UP ? Half.BOTTOM : Half.TOP));
		}

		return blockstate;
	}
	
	@Override
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		super.stepOn(level, pos, state, entity);
		// stepOn only covers entities standing on top, while entityInside covers those that
		// overlap the space. With both, a floor trap and a ceiling trap can each be triggered.
		if(entity instanceof LivingEntity && !state.getValue(BROKEN)) level.scheduleTick(pos, this, 4);
	}
	
	@Override
	public void entityInside(BlockState blockstate, Level level, BlockPos pos, Entity entity) {
		super.entityInside(blockstate, level, pos, entity);
		if(entity instanceof LivingEntity && !blockstate.getValue(BROKEN)) level.scheduleTick(pos, this, 4);
	}
	
	@Override
	public void destroy(LevelAccessor accessor, BlockPos pos, BlockState state) {
		super.destroy(accessor, pos, state);
		// Each neighbor that is also a trap is broken with drops and then passed to a recursive
		// call, which carries the destruction through the whole connected group. A neighbor
		// already turned to air no longer matches this block, so the recursion ends.
		for(Direction face : Direction.values()) {
			BlockState faceState = accessor.getBlockState(pos.relative(face));
			if (faceState.is(this)) {
				accessor.destroyBlock(pos.relative(face), true);
				destroy(accessor, pos.relative(face), faceState);
			}
		}
	}
	
	@Override
	public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
		// The counter caps the repair at four neighbors. It takes the values 0 through 3 before
		// the i <= 3 check fails.
		int i = 0;
		// Only a broken trap used with a bone in hand is repaired. Anything else returns PASS, so
		// other interactions still run.
		if(state.getValue(BROKEN) && player.getItemInHand(hand).is(Items.BONE)) {
			level.setBlockAndUpdate(pos, state.setValue(BROKEN, false));
			for(Direction face : Direction.values()) {
				BlockState faceState = level.getBlockState(pos.relative(face));
				if(faceState.is(this) && i <= 3) {
					level.setBlockAndUpdate(pos.relative(face), faceState.setValue(BROKEN, false));
					i++;
				}
			}
			level.gameEvent(GameEvent.ITEM_INTERACT_START, pos, GameEvent.Context.of(null, state));
			level.gameEvent(GameEvent.ITEM_INTERACT_FINISH, pos, GameEvent.Context.of(null, state));
			// In creative mode the bone is not used up.
			if(!player.isCreative()) {
				player.getItemInHand(hand).shrink(1);
			}
			// This gives success on the client so the hand swings, and consume on the server.
			return InteractionResult.sidedSuccess(level.isClientSide);
		}
      return InteractionResult.PASS;
	}
	
	@Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// Nothing here checks whether the trap is already broken, so any tick that runs replays
		// the effects and sets BROKEN again.
		super.tick(state, level, pos, rand);
		level.addDestroyBlockEffect(pos, state);
		level.setBlockAndUpdate(pos, state.setValue(BROKEN, true));
		level.gameEvent(GameEvent.BLOCK_ACTIVATE, pos, GameEvent.Context.of(null, state));
		// The sound comes from the registered bone trap's sound type, using its break sound,
		// volume and pitch.
		level.playSound(null, pos, MultiverseBlocks.BONE_TRAP.get().getSoundType(state).getBreakSound(), SoundSource.BLOCKS, MultiverseBlocks.BONE_TRAP.get().getSoundType(state).getVolume(), MultiverseBlocks.BONE_TRAP.get().getSoundType(state).getPitch());
		for(Direction face : Direction.values()) {
			BlockState faceState = level.getBlockState(pos.relative(face));
			// Only intact neighbors are scheduled. Traps that are already broken do not pass the
			// collapse back, which keeps the chain moving outward.
			if(faceState.is(this) && !faceState.getValue(BROKEN)) {
				level.scheduleTick(pos.relative(face), this, 4);
			}
		}
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or the constructor's setValue calls fail.
		builder.add(BROKEN, HALF);
	}
	
}
