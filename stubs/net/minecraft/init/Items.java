package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft's Items: the items that the code names.
 */
public class Items {
    public static final Item field_151043_k = new Item().func_77655_b("ingotGold");
    public static final Item field_151072_bj = new Item().func_77655_b("blazeRod");
}
