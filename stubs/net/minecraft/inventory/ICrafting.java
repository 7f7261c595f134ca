package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft's ICrafting: who is sent a container's contents.
 */
public interface ICrafting {
    void func_71110_a(Container container, List stacks);

    void func_71111_a(Container container, int slot, ItemStack stack);
}
