package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's compound tag: named tags, written as {name:value,other:value}. Getters
 * give 0, "" or an empty tag for a missing name or a tag of another type.
 */
public class NBTTagCompound extends NBTBase {
    /**
     * A LinkedHashMap keeps keys in the order they were set, so iteration and toString follow that
     * order, whereas Minecraft's compound uses a HashMap with no set order.
     */
    public Map<String, NBTBase> field_74784_a = new LinkedHashMap<>();

    public void func_74782_a(String key, NBTBase tag) {
        field_74784_a.put(key, tag);
    }

    public void func_74774_a(String key, byte value) {
        field_74784_a.put(key, new NBTPrimitive((byte) 1, value));
    }

    public void func_74777_a(String key, short value) {
        field_74784_a.put(key, new NBTPrimitive((byte) 2, value));
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, new NBTPrimitive((byte) 3, value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        field_74784_a.put(key, new NBTTagString(value));
    }

    private Number number(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).getValue() : 0;
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public String func_74779_i(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = field_74784_a.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        NBTBase tag = field_74784_a.get(key);
        // Type 99 matches nothing here, whereas Minecraft takes 99 to mean any number type, ids 1
        // to 6.
        return tag != null && tag.func_74732_a() == type;
    }

    public void func_82580_o(String key) {
        field_74784_a.remove(key);
    }

    public boolean func_82582_d() {
        return field_74784_a.isEmpty();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        field_74784_a.forEach((key, tag) -> copy.func_74782_a(key, tag.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        field_74784_a.forEach((key, tag) -> {
            if (text.length() > 1) text.append(',');
            text.append(key.matches("[A-Za-z0-9._+-]+") ? key : new NBTTagString(key).toString()).append(':').append(tag);
        });
        return text.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).field_74784_a.equals(field_74784_a);
    }

    @Override
    public int hashCode() {
        return field_74784_a.hashCode();
    }
}
