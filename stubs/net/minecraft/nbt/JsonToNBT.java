package net.minecraft.nbt;

/**
 * Stand-in for Minecraft's JsonToNBT: reads the text that the tags' toString writes.
 */
public class JsonToNBT {
    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT reader = new JsonToNBT(text);
        NBTBase tag = reader.value();
        reader.skipSpace();
        if (reader.pos != text.length()) throw reader.error("unexpected text");
        return tag;
    }

    private NBTBase value() throws NBTException {
        skipSpace();
        if (pos >= text.length()) throw error("missing value");
        char c = text.charAt(pos);
        if (c == '{') {
            NBTTagCompound compound = new NBTTagCompound();
            pos++;
            while (!closes('}')) {
                String key = token();
                skipSpace();
                expect(':');
                compound.func_74782_a(key, value());
                separator('}');
            }
            return compound;
        }
        // Text in square brackets always becomes an NBTTagList in this stub, unlike Minecraft's
        // parser, which reads a bracketed list of whole numbers as an int array tag.
        if (c == '[') {
            NBTTagList list = new NBTTagList();
            pos++;
            while (!closes(']')) {
                list.func_74742_a(value());
                separator(']');
            }
            return list;
        }
        if (c == '"') return new NBTTagString(token());
        String raw = token();
        return number(raw);
    }

    private NBTBase number(String raw) {
        try {
            char suffix = Character.toLowerCase(raw.charAt(raw.length() - 1));
            String digits = raw.substring(0, raw.length() - 1);
            switch (suffix) {
                case 'b': return new NBTPrimitive((byte) 1, Byte.parseByte(digits));
                case 's': return new NBTPrimitive((byte) 2, Short.parseShort(digits));
                case 'l': return new NBTPrimitive((byte) 4, Long.parseLong(digits));
                case 'f': return new NBTPrimitive((byte) 5, Float.parseFloat(digits));
                case 'd': return new NBTPrimitive((byte) 6, Double.parseDouble(digits));
                default:
                    return raw.contains(".") ? new NBTPrimitive((byte) 6, Double.parseDouble(raw))
                        : new NBTPrimitive((byte) 3, Integer.parseInt(raw));
            }
        } catch (NumberFormatException e) {
            return new NBTTagString(raw);
        }
    }

    private String token() throws NBTException {
        skipSpace();
        StringBuilder out = new StringBuilder();
        if (pos < text.length() && text.charAt(pos) == '"') {
            pos++;
            while (pos < text.length() && text.charAt(pos) != '"') {
                if (text.charAt(pos) == '\\') pos++;
                if (pos < text.length()) out.append(text.charAt(pos++));
            }
            expect('"');
            return out.toString();
        }
        while (pos < text.length() && ",:]}".indexOf(text.charAt(pos)) < 0) out.append(text.charAt(pos++));
        if (out.toString().trim().isEmpty()) throw error("missing name or value");
        return out.toString().trim();
    }

    private boolean closes(char end) throws NBTException {
        skipSpace();
        if (pos >= text.length()) throw error("missing " + end);
        if (text.charAt(pos) != end) return false;
        pos++;
        return true;
    }

    private void separator(char end) throws NBTException {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == ',') pos++;
        else if (pos >= text.length() || text.charAt(pos) != end) throw error("expected , or " + end);
    }

    private void expect(char c) throws NBTException {
        if (pos >= text.length() || text.charAt(pos) != c) throw error("expected " + c);
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private NBTException error(String message) {
        return new NBTException(message + " at " + pos + ": " + text);
    }
}
