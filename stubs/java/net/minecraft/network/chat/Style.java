// Stand-in for Minecraft's Style: text colour and flags.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

/**
 * Colour is a bare RGB Integer, and there are no click, hover, insertion or font fields;
 * Minecraft's Style holds a TextColor and all of these fields.
 */
public record Style(@Nullable Integer color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined, @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    @Nullable public Integer getColor() { return color; }
    public boolean isEmpty() { return equals(EMPTY); }
    public Style withColor(@Nullable Integer color) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withColor(@Nullable ChatFormatting f) { return withColor(f == null ? null : f.getColor()); }
    public Style withBold(@Nullable Boolean v) { return new Style(color, v, italic, underlined, strikethrough, obfuscated); }
    public Style withItalic(@Nullable Boolean v) { return new Style(color, bold, v, underlined, strikethrough, obfuscated); }
    public Style withUnderlined(@Nullable Boolean v) { return new Style(color, bold, italic, v, strikethrough, obfuscated); }

    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> withUnderlined(true);
            case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET -> EMPTY;
            default -> withColor(f);
        };
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style s = this;
        for (ChatFormatting f : formats) s = s.applyFormat(f);
        return s;
    }
}
