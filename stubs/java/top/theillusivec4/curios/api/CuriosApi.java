// Stand-in for the Curios API: every living entity has curio slots, kept here while the entity lives.
package top.theillusivec4.curios.api;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Never empty here: any entity gets an inventory on first call, unlike Curios, which
        // returns empty for entities without curio slots.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, CuriosApi::inventory));
    }

    private static ICuriosItemHandler inventory(LivingEntity entity) {
        WeakReference<LivingEntity> wearer = new WeakReference<>(entity);
        Map<String, ItemStack> curios = new LinkedHashMap<>();
        Map<String, Boolean> renders = new LinkedHashMap<>();
        return new ICuriosItemHandler() {
            @Override public LivingEntity getWearer() { return wearer.get(); }
            @Override public Map<String, ItemStack> getCurios() { return curios; }
            @Override public Map<String, Boolean> getRenders() { return renders; }
        };
    }
}
