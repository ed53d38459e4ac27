// Stand-in for Minecraft's ProjectileWeaponItem: a weapon that names the ammo it accepts.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    /**
     * Matches only plain arrows, where Minecraft accepts the whole arrows item tag.
     */
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(Items.ARROW);
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(stack -> stack.is(Items.FIREWORK_ROCKET));

    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public Predicate<ItemStack> getSupportedHeldProjectiles() { return getAllSupportedProjectiles(); }
    public abstract Predicate<ItemStack> getAllSupportedProjectiles();
    public abstract int getDefaultProjectileRange();
}
