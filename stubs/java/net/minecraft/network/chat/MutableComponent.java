// Stand-in for Minecraft's MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

import java.util.*;

public class MutableComponent implements Component {
    @Nullable private final String text;
    @Nullable private final String key;
    @Nullable private final String fallback;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String key, @Nullable String fallback, Object[] args) {
        this.text = text;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    @Nullable public String getText() { return text; }
    @Nullable public String getKey() { return key; }
    @Nullable public String getFallback() { return fallback; }
    public Object[] getArgs() { return args; }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    @Override public MutableComponent plainCopy() { return new MutableComponent(text, key, fallback, args); }
    public MutableComponent setStyle(Style style) { this.style = style; return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent withStyle(Style s) { return setStyle(s); }
    public MutableComponent withStyle(ChatFormatting... formats) { return setStyle(style.applyFormats(formats)); }
    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

    /**
     * A translation shows its fallback, or else its key, and leaves its args out; Minecraft looks
     * up the language's text for the key and formats the args into it.
     */
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : fallback != null ? fallback : key);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && java.util.Objects.equals(text, c.text) && java.util.Objects.equals(key, c.key) && java.util.Objects.equals(fallback, c.fallback)
                && Arrays.equals(args, c.args) && style.equals(c.style) && siblings.equals(c.siblings);
    }

    @Override public int hashCode() { return java.util.Objects.hash(text, key, style, siblings); }
    @Override public String toString() { return (text != null ? "literal{" + text : "translation{key='" + key + "', args=" + Arrays.toString(args)) + "}" + (style.isEmpty() ? "" : style) + (siblings.isEmpty() ? "" : siblings); }
}
