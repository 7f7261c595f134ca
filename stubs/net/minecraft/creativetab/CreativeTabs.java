package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft's creative tab: its icon, and the listing of the items placed on it.
 */
public abstract class CreativeTabs {
    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
    }

    public String func_78013_b() {
        return tabLabel;
    }

    public abstract Item func_78016_d();

    public ItemStack func_151244_d() {
        return new ItemStack(func_78016_d(), 1, 0);
    }

    public void func_78018_a(List list) {
        for (Object object : Item.field_150901_e) {
            Item item = (Item) object;
            if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
        }
    }
}
