// Stand-in for Minecraft's TagParser: reads SNBT text into NBT.
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final SimpleCommandExceptionType ERROR = new SimpleCommandExceptionType(Component.literal("Invalid NBT"));
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private final StringReader reader;

    public TagParser(StringReader reader) { this.reader = reader; }

    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(new StringReader(text));
        CompoundTag tag = parser.readStruct();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) throw ERROR.createWithContext(parser.reader);
        return tag;
    }

    public Tag readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw ERROR.createWithContext(reader);
        char c = reader.peek();
        if (c == '{') return readStruct();
        if (c == '[') return readList();
        if (StringReader.isQuotedStringStart(c)) return StringTag.valueOf(reader.readQuotedString());
        String s = reader.readUnquotedString();
        if (s.isEmpty()) throw ERROR.createWithContext(reader);
        return scalar(s);
    }

    private static Tag scalar(String s) {
        try {
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String body = s.substring(0, s.length() - 1);
            if (last == 'b' && INT.matcher(body).matches()) return ByteTag.valueOf(Byte.parseByte(body));
            if (last == 's' && INT.matcher(body).matches()) return ShortTag.valueOf(Short.parseShort(body));
            if (last == 'l' && INT.matcher(body).matches()) return LongTag.valueOf(Long.parseLong(body));
            if (last == 'f' && DOUBLE.matcher(body).matches()) return FloatTag.valueOf(Float.parseFloat(body));
            if (last == 'd' && DOUBLE.matcher(body).matches()) return DoubleTag.valueOf(Double.parseDouble(body));
            if (INT.matcher(s).matches()) return IntTag.valueOf(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return DoubleTag.valueOf(Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
        }
        if (s.equalsIgnoreCase("true")) return ByteTag.ONE;
        if (s.equalsIgnoreCase("false")) return ByteTag.ZERO;
        return StringTag.valueOf(s);
    }

    public CompoundTag readStruct() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            reader.skipWhitespace();
            String key = reader.readString();
            if (key.isEmpty()) throw ERROR.createWithContext(reader);
            expect(':');
            tag.put(key, readValue());
            if (!separator()) break;
        }
        expect('}');
        return tag;
    }

    private Tag readList() throws CommandSyntaxException {
        expect('[');
        // Only int arrays are read; [B; and [L; arrays, which Minecraft's parser reads as byte and
        // long arrays, fail here at the ';'.
        if (reader.canRead(2) && reader.peek(1) == ';' && reader.peek() == 'I') {
            reader.skip();
            reader.skip();
            List<Integer> ints = new ArrayList<>();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                if (!(readValue() instanceof IntTag i)) throw ERROR.createWithContext(reader);
                ints.add(i.getAsInt());
                if (!separator()) break;
            }
            expect(']');
            return new IntArrayTag(ints);
        }
        ListTag list = new ListTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != ']') {
            if (!list.addTag(list.size(), readValue())) throw ERROR.createWithContext(reader);
            if (!separator()) break;
        }
        expect(']');
        return list;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            reader.skipWhitespace();
            return true;
        }
        return false;
    }

    private void expect(char c) throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect(c);
    }
}
