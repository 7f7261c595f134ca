package net.minecraft.tileentity;

import net.minecraft.block.Block;

/**
 * Stand-in for Minecraft's TileEntity: its block and metadata.
 */
public class TileEntity {
    public int field_145847_g;
    public Block field_145854_h;

    public Block func_145838_q() {
        return field_145854_h;
    }
}
