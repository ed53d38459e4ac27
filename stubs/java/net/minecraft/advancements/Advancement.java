// Stand-in for Minecraft's Advancement: parent, display, rewards, criteria and requirements, made by its Builder.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards, Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(id -> json.addProperty("parent", id.toString()));
        display.ifPresent(info -> json.add("display", info.serializeToJson()));
        if (!rewards.equals(AdvancementRewards.EMPTY)) json.add("rewards", rewards.serializeToJson());
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterion.serializeToJson()));
        json.add("criteria", criteriaJson);
        JsonArray requirementsJson = new JsonArray();
        for (List<String> group : requirements.requirements()) { JsonArray any = new JsonArray(); group.forEach(any::add); requirementsJson.add(any); }
        json.add("requirements", requirementsJson);
        return json;
    }
    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;
        public static Builder advancement() { return new Builder(); }
        public Builder parent(AdvancementHolder parent) { return parent(parent.id()); }
        public Builder parent(ResourceLocation parent) { this.parent = Optional.of(parent); return this; }
        public Builder display(ItemLike icon, Component title, Component description, @Nullable ResourceLocation background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = Optional.of(new DisplayInfo(new ItemStack(icon.asItem()), title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
            return this;
        }
        public Builder rewards(AdvancementRewards.Builder rewards) { this.rewards = rewards.build(); return this; }
        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.putIfAbsent(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }
        /**
         * The strategy is applied at build time to every criterion added so far; Minecraft applies
         * it when requirements is called, so criteria added afterwards stay out of those groups
         * there.
         */
        public Builder requirements(AdvancementRequirements.Strategy strategy) { this.strategy = strategy; return this; }
        public AdvancementHolder build(ResourceLocation id) {
            return new AdvancementHolder(id, new Advancement(parent, display, rewards, new LinkedHashMap<>(criteria), strategy.create(criteria.keySet())));
        }
        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) { AdvancementHolder holder = build(new ResourceLocation(id)); output.accept(holder); return holder; }
    }
}
