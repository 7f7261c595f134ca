package net.minecraft.nbt;

/**
 * Stand-in for Minecraft's NBT tag base. Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float,
 * 6 double, 8 string, 9 list, 10 compound. {@link #toString} writes the text that
 * {@link JsonToNBT} reads back.
 */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
