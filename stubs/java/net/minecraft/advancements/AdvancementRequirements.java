// Stand-in for Minecraft's AdvancementRequirements: criteria names in AND-of-OR groups.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;

public record AdvancementRequirements(List<List<String>> requirements) {
    public static AdvancementRequirements allOf(Collection<String> criteria) { return new AdvancementRequirements(criteria.stream().map(List::of).toList()); }
    public static AdvancementRequirements anyOf(Collection<String> criteria) { return new AdvancementRequirements(List.of(List.copyOf(criteria))); }
    public interface Strategy {
        Strategy AND = AdvancementRequirements::allOf;
        Strategy OR = AdvancementRequirements::anyOf;
        AdvancementRequirements create(Collection<String> criteria);
    }
}
