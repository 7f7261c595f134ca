package net.minecraft.nbt;

/**
 * Stand-in for Minecraft's number tags (byte, short, int, long, float, double), held as one class
 * with its type id. Text form: the number with a suffix b, s, L, f or d; an int has none.
 */
public final class NBTPrimitive extends NBTBase {
    private static final String SUFFIXES = "bs Lfd";
    private final byte id;
    private final Number value;

    public NBTPrimitive(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NBTBase func_74737_b() {
        return this;
    }

    @Override
    public String toString() {
        return value + SUFFIXES.substring(id - 1, id).trim();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return 31 * id + value.hashCode();
    }
}
