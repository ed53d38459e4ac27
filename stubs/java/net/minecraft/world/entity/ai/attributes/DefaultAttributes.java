// Stand-in for Minecraft's DefaultAttributes: attribute sets by entity type, filled by the attribute creation event.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s != null) return s;
        // Here unlisted types get player or mob attributes; the game's lookup has no fallback.
        return type == EntityType.PLAYER ? Player.createAttributes().build() : net.minecraft.world.entity.Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE).build();
    }
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
