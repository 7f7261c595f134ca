package net.minecraft.init;

import net.minecraft.block.Block;

/**
 * Stand-in for Minecraft's Blocks: the blocks that the code names.
 */
public class Blocks {
    public static final Block field_150357_h = new Block();
}
