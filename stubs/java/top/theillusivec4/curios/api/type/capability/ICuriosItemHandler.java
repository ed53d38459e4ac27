// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots, a stack and a render toggle per slot id (e.g. "back").
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    LivingEntity getWearer();

    Map<String, ItemStack> getCurios();

    /** Each slot's render toggle, as the player sets it in the curios screen; a slot not in it is rendered. */
    Map<String, Boolean> getRenders();

    /**
     * Index is always 0 and cosmetic always false here, unlike Curios, which reports the slot's
     * real index and cosmetic flag.
     */
    private SlotContext context(String slot) { return new SlotContext(slot, getWearer(), 0, false, getRenders().getOrDefault(slot, true)); }

    default void setStack(String slot, ItemStack stack) { getCurios().put(slot, stack); }

    default Optional<SlotResult> findFirstCurio(Item item) { return findFirstCurio(stack -> stack.getItem() == item); }

    default Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return getCurios().entrySet().stream().filter(e -> !e.getValue().isEmpty() && filter.test(e.getValue()))
                .map(e -> new SlotResult(context(e.getKey()), e.getValue())).findFirst();
    }

    default void tick() {
        getCurios().forEach((slot, stack) -> {
            if (stack.getItem() instanceof ICurioItem curio) curio.curioTick(context(slot), stack);
        });
    }
}
