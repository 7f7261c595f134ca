package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Stand-in for Minecraft's Bootstrap: registers the vanilla blocks and items that the code and the
 * default boxes name, once per game.
 */
public class Bootstrap {
    private static boolean done;

    public static void func_151354_b() {
        if (done) return;
        done = true;
        block("bedrock", Blocks.field_150357_h);
        for (String name : new String[] {"stone", "dirt", "diamond_block", "mob_spawner"})
            block(name, new Block());
        Item.field_150901_e.register("minecraft:gold_ingot", Items.field_151043_k);
        Item.field_150901_e.register("minecraft:blaze_rod", Items.field_151072_bj);
        for (String name : new String[] {"emerald", "diamond", "nether_star", "paper"})
            Item.field_150901_e.register("minecraft:" + name, new Item().func_77655_b(name));
    }

    private static void block(String name, Block block) {
        Item.field_150901_e.register("minecraft:" + name, new ItemBlock(block).func_77655_b(name));
    }
}
