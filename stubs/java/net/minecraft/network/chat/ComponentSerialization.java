// Stand-in for Minecraft's ComponentSerialization: components as JSON text (a plain string, or an object with text or translate).
package net.minecraft.network.chat;

import com.google.gson.*;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import net.minecraft.ChatFormatting;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) {
            try {
                JsonElement json = ops == (Object) JsonOps.INSTANCE ? (JsonElement) input : ops.convertTo(JsonOps.INSTANCE, input);
                return DataResult.success(Pair.of(fromJson(json), ops.empty()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a text component: " + e.getMessage());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(Component input, DynamicOps<T> ops, T prefix) {
            JsonElement json = toJson(input);
            return DataResult.success(ops == (Object) JsonOps.INSTANCE ? (T) json : JsonOps.INSTANCE.convertTo(ops, json));
        }
    };

    private ComponentSerialization() {}

    public static MutableComponent fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return Component.literal(json.getAsString());
        if (json.isJsonArray()) {
            JsonArray a = json.getAsJsonArray();
            MutableComponent first = fromJson(a.get(0));
            for (int i = 1; i < a.size(); i++) first.append(fromJson(a.get(i)));
            return first;
        }
        JsonObject o = json.getAsJsonObject();
        MutableComponent c;
        // Only text and translate objects are read; Minecraft's serializer also takes keybind,
        // score, selector and nbt components, which throw here.
        if (o.has("text")) c = Component.literal(o.get("text").getAsString());
        else if (o.has("translate")) {
            Object[] args = o.has("with") ? o.getAsJsonArray("with").asList().stream().map(e -> e.isJsonPrimitive() && !e.getAsJsonPrimitive().isString() ? (Object) e.getAsString() : fromJson(e)).toArray() : new Object[0];
            c = Component.translatableWithFallback(o.get("translate").getAsString(), o.has("fallback") ? o.get("fallback").getAsString() : null, args);
        } else throw new JsonParseException("Don't know how to turn " + json + " into a Component");
        Style s = Style.EMPTY;
        if (o.has("color")) {
            String color = o.get("color").getAsString();
            ChatFormatting f = ChatFormatting.getByName(color);
            s = f != null ? s.withColor(f) : s.withColor(Integer.parseInt(color.substring(1), 16));
        }
        if (o.has("bold")) s = s.withBold(o.get("bold").getAsBoolean());
        if (o.has("italic")) s = s.withItalic(o.get("italic").getAsBoolean());
        if (o.has("underlined")) s = s.withUnderlined(o.get("underlined").getAsBoolean());
        c.setStyle(s);
        if (o.has("extra")) o.getAsJsonArray("extra").forEach(e -> c.append(fromJson(e)));
        return c;
    }

    public static JsonElement toJson(Component component) {
        JsonObject o = new JsonObject();
        MutableComponent c = component instanceof MutableComponent m ? m : component.copy();
        if (c.getText() != null) o.addProperty("text", c.getText());
        else {
            o.addProperty("translate", c.getKey());
            if (c.getFallback() != null) o.addProperty("fallback", c.getFallback());
            if (c.getArgs().length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : c.getArgs()) with.add(arg instanceof Component ac ? toJson(ac) : new JsonPrimitive(String.valueOf(arg)));
                o.add("with", with);
            }
        }
        Style s = c.getStyle();
        if (s.color() != null) {
            ChatFormatting named = null;
            for (ChatFormatting f : ChatFormatting.values()) if (s.color().equals(f.getColor())) named = f;
            o.addProperty("color", named != null ? named.getName() : String.format("#%06X", s.color()));
        }
        if (s.bold() != null) o.addProperty("bold", s.bold());
        if (s.italic() != null) o.addProperty("italic", s.italic());
        if (s.underlined() != null) o.addProperty("underlined", s.underlined());
        if (!c.getSiblings().isEmpty()) {
            JsonArray extra = new JsonArray();
            c.getSiblings().forEach(sib -> extra.add(toJson(sib)));
            o.add("extra", extra);
        }
        return o;
    }
}
