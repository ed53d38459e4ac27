package com.quadanix.multiverse.world.entity.tangled.shroomer;

import com.quadanix.multiverse.world.entity.ai.sensing.MultiverseSensorTypes;
import com.quadanix.multiverse.world.item.MultiverseItems;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.mojang.serialization.Dynamic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.GoToWantedItem;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.StartAdmiringItemIfSeen;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The mushroom folk of the Tangled dimension. Its brain runs the shroomer sensor (nearby
 * shroomers, guards and players holding wanted items) and the item sensor: it admires a wanted
 * item it sees on the ground, walks to it and takes it into its off hand, and, in its core
 * activity, stops admiring an item that is out of reach.
 */
public class Shroomer extends AbstractShroomer {
    /**
     * Memories the behaviours below use: the admiring flag, the wanted item seen by the item
     * sensor, and the walk target to it.
     */
    private static final ImmutableList<MemoryModuleType<?>> MEMORY_TYPES = ImmutableList.of(MemoryModuleType.ADMIRING_ITEM, MemoryModuleType.NEAREST_VISIBLE_WANTED_ITEM, MemoryModuleType.WALK_TARGET);
    /**
     * Piglins give up on an item more than 9 blocks away; shroomers admire the same way.
     */
    private static final int MAX_DISTANCE_TO_WANTED_ITEM = 9;
    /**
     * Ticks a shroomer admires a wanted item it sees or takes, as long as a piglin admires gold.
     */
    private static final int ADMIRE_DURATION = 120;

    public Shroomer(EntityType<? extends Shroomer> entityType, Level level) {
        super(entityType, level);
        // Without this the mob never picks items up, and wantsToPickUp and pickUpItem are not
        // consulted.
        this.setCanPickUpLoot(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D);
    }

    @Override
    protected Brain.Provider<Shroomer> brainProvider() {
        // NEAREST_ITEMS fills NEAREST_VISIBLE_WANTED_ITEM through wantsToPickUp;
        // StartAdmiringItemIfSeen reads that memory.
        ImmutableList<SensorType<? extends Sensor<? super Shroomer>>> sensors = ImmutableList.of(SensorType.NEAREST_LIVING_ENTITIES, MultiverseSensorTypes.SHROOMER_SPECIFIC_SENSOR.get(), SensorType.NEAREST_ITEMS);
        return Brain.provider(MEMORY_TYPES, sensors);
    }

    @Override
    protected Brain<?> makeBrain(Dynamic<?> dynamic) {
        Brain<Shroomer> brain = this.brainProvider().makeBrain(dynamic);
        // CORE runs every tick whatever else is active. The item distance limit is 9 blocks and
        // the admire time is 120 ticks.
        brain.addActivity(Activity.CORE, 0, ImmutableList.of(new StopAdmiringIfItemTooFarAway<Shroomer>(MAX_DISTANCE_TO_WANTED_ITEM), StartAdmiringItemIfSeen.create(ADMIRE_DURATION)));
        // While admiring, the shroomer walks to the wanted item; otherwise it idles.
        brain.addActivityAndRemoveMemoryWhenStopped(Activity.ADMIRE_ITEM, 10, ImmutableList.of(GoToWantedItem.create(1.0F, true, MAX_DISTANCE_TO_WANTED_ITEM)), MemoryModuleType.ADMIRING_ITEM);
        // With no behaviours, IDLE just stands still while no item is being admired.
        brain.addActivity(Activity.IDLE, 10, ImmutableList.of());
        brain.setCoreActivities(ImmutableSet.of(Activity.CORE));
        // Starts in the brain's default activity, IDLE.
        brain.useDefaultActivity();
        return brain;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Brain<Shroomer> getBrain() {
        // makeBrain builds a Brain<Shroomer>, so the cast holds.
        return (Brain<Shroomer>) super.getBrain();
    }

    @Override
    protected void customServerAiStep() {
        // Memories are updated before the activity is chosen, so a newly set ADMIRING_ITEM takes
        // effect this tick.
        this.getBrain().tick((ServerLevel) this.level(), this);
        // Order matters: ADMIRE_ITEM wins whenever its memory is present; otherwise the shroomer
        // idles.
        this.getBrain().setActiveActivityToFirstValid(ImmutableList.of(Activity.ADMIRE_ITEM, Activity.IDLE));
        super.customServerAiStep();
    }

    /**
     * Wants the shroomer bartering items, one at a time in its off hand.
     */
    @Override
    public boolean wantsToPickUp(ItemStack stack) {
        // Once the off hand holds an item, nothing more is wanted, so the shroomer holds at most
        // one.
        return stack.is(MultiverseItems.Tags.SHROOMER_BARTERING_ITEMS) && this.getOffhandItem().isEmpty();
    }

    /**
     * Takes one of the wanted item into its off hand and admires it. Nothing is bartered for it.
     */
    @Override
    protected void pickUpItem(ItemEntity itemEntity) {
        // split(1) takes one item out of the ground stack and leaves the rest lying there.
        this.setItemSlot(EquipmentSlot.OFFHAND, itemEntity.getItem().split(1));
        if (itemEntity.getItem().isEmpty()) {
            // The ground entity is removed only once its last item has been taken.
            itemEntity.discard();
        }
        // The memory expires after 120 ticks (6 seconds at 20 ticks a second), which ends
        // ADMIRE_ITEM.
        this.getBrain().setMemoryWithExpiry(MemoryModuleType.ADMIRING_ITEM, true, ADMIRE_DURATION);
    }
}
