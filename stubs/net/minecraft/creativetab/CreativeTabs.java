package net.minecraft.creativetab;

import java.util.List;

import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft's creative tab: its icon, and the listing of the items placed on it.
 */
public abstract class CreativeTabs {
    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
    }

    public abstract Item func_78016_d();

    public void func_78018_a(List list) {
        for (Object object : Item.field_150901_e) {
            Item item = (Item) object;
            if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
        }
    }
}
