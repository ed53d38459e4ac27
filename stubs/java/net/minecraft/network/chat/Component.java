// Stand-in for Minecraft's Component: chat text, literal or translatable, with style and siblings.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import java.util.List;

public interface Component extends Message {
    Style getStyle();
    List<Component> getSiblings();
    @Override String getString();
    MutableComponent plainCopy();

    /**
     * Copies each sibling deeply, where Minecraft's copy puts the same sibling objects into a new
     * list.
     */
    default MutableComponent copy() {
        MutableComponent c = plainCopy().setStyle(getStyle());
        getSiblings().forEach(s -> c.append(s.copy()));
        return c;
    }

    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return new MutableComponent(text, null, null, new Object[0]); }
    static MutableComponent translatable(String key) { return translatable(key, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, null, args); }
    static MutableComponent translatableWithFallback(String key, String fallback) { return new MutableComponent(null, key, fallback, new Object[0]); }
    static MutableComponent translatableWithFallback(String key, String fallback, Object... args) { return new MutableComponent(null, key, fallback, args); }
    class Serializer {
        private Serializer() {}

        public static String toJson(Component component) { return ComponentSerialization.toJson(component).toString(); }
        public static MutableComponent fromJson(String json) { return ComponentSerialization.fromJson(com.google.gson.JsonParser.parseString(json)); }
    }
}
