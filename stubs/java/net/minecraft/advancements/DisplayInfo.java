// Stand-in for Minecraft's DisplayInfo: how an advancement shows in the advancement screen.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ComponentSerialization;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack icon, Component title, Component description, Optional<ResourceLocation> background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
    public JsonObject serializeToJson() {
        JsonObject json = new JsonObject(), iconJson = new JsonObject();
        iconJson.addProperty("item", BuiltInRegistries.ITEM.getKey(icon.getItem()).toString());
        json.add("icon", iconJson);
        json.add("title", ComponentSerialization.toJson(title));
        json.add("description", ComponentSerialization.toJson(description));
        background.ifPresent(id -> json.addProperty("background", id.toString()));
        json.addProperty("frame", type.name().toLowerCase(Locale.ROOT));
        json.addProperty("show_toast", showToast);
        json.addProperty("announce_to_chat", announceChat);
        json.addProperty("hidden", hidden);
        return json;
    }
}
