/*
 * Recolours sheep that spawn in the Tangled dimension after vanilla has picked their wool colour,
 * shifting the natural colours toward greens and light blue. The shadowed colour methods are the
 * sheep's own, so the remap reads and writes the same colour data that vanilla set.
 */
package com.quadanix.multiverse.mixin;

import com.quadanix.multiverse.world.level.dimension.MultiverseDimensions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Sheep.class)
public abstract class SheepMixin extends Animal implements Shearable {

    protected SheepMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public abstract void setColor(DyeColor dyeColor);

    @Shadow
    public abstract DyeColor getColor();

    /**
     * Injecting at RETURN means the vanilla spawn colour is already applied when getColor is read;
     * the returned spawn group data is left as it is.
     */
    @Inject(at = @At("RETURN"), method = "finalizeSpawn")
    private void tangledSheepColor(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, SpawnGroupData groupData, CompoundTag compoundTag, CallbackInfoReturnable<SpawnGroupData> cir) {
        if (this.level().dimension() == MultiverseDimensions.TANGLED) {
            // The mapping is applied once, so the colours do not chain: a white sheep becomes
            // brown, not lime. Brown or light gray becomes lime, gray or black becomes green, and
            // pink becomes light blue. Any other colour keeps its own colour.
            DyeColor color = switch (this.getColor()) {
                case WHITE -> DyeColor.BROWN;
                case BROWN, LIGHT_GRAY -> DyeColor.LIME;
                case GRAY, BLACK -> DyeColor.GREEN;
                case PINK -> DyeColor.LIGHT_BLUE;
                default -> this.getColor();
            };
            this.setColor(color);
        }
    }
}
