// Stand-in for Minecraft's Attributes: the attributes the mod and stand-ins read.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute FOLLOW_RANGE = new RangedAttribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D);
    /**
     * Only these six attributes exist here and none is registered, unlike the game's Attributes
     * class.
     */
    public static final Attribute KNOCKBACK_RESISTANCE = new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Attribute MOVEMENT_SPEED = new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute ATTACK_DAMAGE = new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute ARMOR = new RangedAttribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D);
}
