package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for NEI's PositionedStack: the stacks that may show at one place of a recipe (a stack,
 * an array or a list of them), and the one shown now.
 */
public class PositionedStack {
    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    public PositionedStack(Object object, int x, int y) {
        this.relx = x;
        this.rely = y;
        if (object instanceof ItemStack) items = new ItemStack[] {(ItemStack) object};
        else if (object instanceof ItemStack[]) items = ((ItemStack[]) object).clone();
        else if (object instanceof List) items = ((List<?>) object).toArray(new ItemStack[0]);
        else items = new ItemStack[0];
        item = items.length > 0 && items[0] != null ? items[0].func_77946_l() : null;
    }

    /**
     * A stack of any damage (32767) stands for each of its item's listed stacks.
     */
    public void generatePermutations() {
        List<ItemStack> all = new ArrayList<>();
        for (ItemStack stack : items) {
            if (stack != null && stack.func_77960_j() == Short.MAX_VALUE) stack.func_77973_b().func_150895_a(stack.func_77973_b(), null, all);
            else all.add(stack);
        }
        items = all.toArray(new ItemStack[0]);
        if (items.length > 0 && items[0] != null) item = items[0].func_77946_l();
    }

    public void setPermutationToRender(int index) {
        if (items.length > 0 && items[index] != null) item = items[index].func_77946_l();
    }
}
