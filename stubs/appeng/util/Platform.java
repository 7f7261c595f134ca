package appeng.util;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Stand-in for AE2's Platform: a hash of NBT in which the order of a compound's keys does not
 * count.
 */
public class Platform {
    public static int NBTOrderlessHash(NBTBase nbt) {
        if (nbt instanceof NBTTagCompound) {
            int hash = 0;
            for (java.util.Map.Entry<String, NBTBase> entry : ((NBTTagCompound) nbt).field_74784_a.entrySet())
                hash += entry.getKey().hashCode() ^ NBTOrderlessHash(entry.getValue());
            return hash;
        }
        if (nbt instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) nbt;
            int hash = 9;
            for (int i = 0; i < list.func_74745_c(); i++) hash = 31 * hash + NBTOrderlessHash(list.get(i));
            return hash;
        }
        return nbt == null ? 0 : nbt.hashCode();
    }
}
