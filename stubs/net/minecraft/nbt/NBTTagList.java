package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for Minecraft's list tag: tags of one type, written as [a,b].
 */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    public void func_74742_a(NBTBase tag) {
        if (tagList.isEmpty()) tagType = tag.func_74732_a();
        // A tag of a type other than the first is still added here, and tagType stays that of the
        // first, whereas Minecraft refuses such a tag with a warning and leaves the list
        // unchanged.
        tagList.add(tag);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public NBTBase get(int index) {
        return tagList.get(index);
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound)
            return (NBTTagCompound) tagList.get(index);
        return new NBTTagCompound();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tagList) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        return tagList.stream().map(NBTBase::toString).collect(Collectors.joining(",", "[", "]"));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).tagList.equals(tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }
}
