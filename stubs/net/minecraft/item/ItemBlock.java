package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * Stand-in for Minecraft's ItemBlock: the item form of a block.
 */
public class ItemBlock extends Item {
    public ItemBlock(Block block) {
        block.item = this;
    }
}
