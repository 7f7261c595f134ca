/*
 * Compares, splits, serializes and hashes item and fluid stacks. Equality and hashing read damage
 * through getDamageValueHack, and every isItemStackEqual variant ends up in isItemStackEqualFast.
 * The NBT helpers store counts as ints and inventories as lists tagged by Slot, and the array
 * helpers build new arrays that hold the same stack objects.
 */
package site.cymerex.metabox.common.utils;

import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fluids.FluidStack;

public final class StackUtils {

    /**
     * Compares only the fluid, not amount or NBT; a null on either side, even both null, gives
     * false.
     */
    public static boolean isFluidStackEqual(FluidStack stack1, FluidStack stack2) {
        if (stack1 == null || stack2 == null) {
            return false;
        } else {
            return stack1.getFluid().equals(stack2.getFluid());
        }
    }

    public static boolean isItemStackEqualFast(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2, true);
    }

    /**
     * Ignores NBT and size. A base damage of Short.MAX_VALUE matches any damage, but only on the
     * base side: base 32767 against 5 is true, while 5 against 32767 is false.
     */
    public static boolean isCraftingEquivalent(ItemStack base, ItemStack comparison) {
        if (base == null || comparison == null) {
            return false;
        }
        if (base.field_151002_e != comparison.field_151002_e)
            return false;
        int baseDmg = getDamageValueHack(base);
        int comparisonDmg = getDamageValueHack(comparison);
        return baseDmg == Short.MAX_VALUE || baseDmg == comparisonDmg;
    }

    /**
     * The stack size is never compared here. NBT matches when both tags are absent; when both
     * exist, the ItemStack comparison decides; when only one exists, the result is false.
     */
    public static boolean isItemStackEqualFast(ItemStack stack1, ItemStack stack2, boolean checkNbt) {
        if (stack1 == null || stack2 == null) {
            return false;
        } else {
            int damage1 = getDamageValueHack(stack1);
            int damage2 = getDamageValueHack(stack2);
            if (damage1 != damage2 || stack1.field_151002_e != stack2.field_151002_e)
                return false;
            else {
                if (!checkNbt)
                    return true;
                else if (stack1.field_77990_d == null && stack2.field_77990_d == null) {
                    return true;
                } else if (stack1.field_77990_d != null && stack2.field_77990_d != null) {
                    return ItemStack.func_77970_a(stack1, stack2);
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Always asks the same fixed item for the damage, never the stack's own item, so every caller
     * reads damage the same way.
     */
    public static int getDamageValueHack(ItemStack is) {
        return Items.field_151072_bj.getDamage(is);
    }

    public static boolean isItemStackEqual(ItemStack s1, ItemStack s2, boolean checkNbt) {
        return isItemStackEqualFast(s1, s2, checkNbt);
    }

    public static boolean isItemStackEqual(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2);
    }

    public static boolean isItemStackEqualIgnoreNBT(ItemStack stack1, ItemStack stack2) {
        return isItemStackEqualFast(stack1, stack2, false);
    }

    /**
     * The source stack is left unchanged; only the copy gets the new size.
     */
    public static ItemStack copyWithSize(ItemStack itemStack, int newSize) {
        ItemStack ret = itemStack.func_77946_l();
        ret.field_77994_a = newSize;
        return ret;
    }

    public static List<ItemStack> unstackStacks(Collection<ItemStack> stack) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();

        for (ItemStack itemStack : stack)
            unstackStack(itemStack, stacks);

        return stacks;
    }

    public static List<ItemStack> unstackStack(ItemStack stack) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        unstackStack(stack, stacks);
        return stacks;
    }

    /**
     * Splits an oversized stack in place. With size 150 and max 64, it adds two copies of 64 and
     * then the original itself, now 22. A zero-size stack adds nothing, and a non-positive max
     * adds the stack unchanged.
     */
    public static void unstackStack(ItemStack stack, List<ItemStack> stacks) {
        int maxSize = stack.func_77976_d();

        if (maxSize <= 0) {
            stacks.add(stack);
        } else {
            while (stack.field_77994_a > maxSize) {
                stacks.add(copyWithSize(stack, maxSize));
                stack.field_77994_a -= maxSize;
            }

            if (stack.field_77994_a > 0)
                stacks.add(stack);
        }
    }

    /**
     * The count goes into an int "MCount" and the byte "Count" is removed, so sizes above a byte's
     * range survive.
     */
    public static NBTTagCompound writeStackToNBTIntAmount(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        stack.func_77955_b(tag);
        tag.func_74768_a("MCount", stack.field_77994_a);
        tag.func_82580_o("Count");
        return tag;
    }

    public static ItemStack loadStackFromNBTIntAmount(NBTTagCompound tag) {
        ItemStack stack = ItemStack.func_77949_a(tag);
        if (stack == null) {
            return null;
        }

        // A missing "MCount" reads as 0.
        stack.field_77994_a = tag.func_74762_e("MCount");

        return stack;
    }

    /**
     * Null slots are skipped, and the slot index is written as a byte.
     */
    public static void saveAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        NBTTagList nbtTagList = new NBTTagList();

        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i];
            if (stack != null) {
                NBTTagCompound compoundSlot = new NBTTagCompound();
                compoundSlot.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(compoundSlot);
                nbtTagList.func_74742_a(compoundSlot);
            }
        }

        nbt.func_74782_a("Items", nbtTagList);
    }

    public static void loadAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        // Slots missing from the list keep their current contents; nothing is cleared first.
        if( nbt == null || !nbt.func_74764_b("Items") ) return;
        NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);

        for ( int i = 0; i < nbtTagList.func_74745_c(); ++i ) {
            NBTTagCompound compoundTagAt = nbtTagList.func_150305_b(i);
            // Masking undoes byte sign wrap: slot 200 was stored as -56, and -56 & 255 gives 200
            // again.
            int slotIndex = compoundTagAt.func_74771_c("Slot") & 255;

            // Entries past the end of the array are ignored.
            if( slotIndex < stacks.length ) {
                stacks[slotIndex] = ItemStack.func_77949_a(compoundTagAt);
            }
        }
    }

    /**
     * An empty array gives length -1 here and throws NegativeArraySizeException.
     */
    public static ItemStack[] copyWithOutFirst(ItemStack[] stacks)
    {
        ItemStack[] back = new ItemStack[stacks.length-1];
        System.arraycopy(stacks, 1, back, 0, stacks.length-1);
        return back;
    }

    public static ItemStack[] prepend(ItemStack stack, ItemStack[] stacks)
    {
        ItemStack[] back = new ItemStack[stacks.length+1];
        back[0] = stack;
        System.arraycopy(stacks, 0, back, 1, stacks.length);
        return back;
    }
    public static int hashItemStack(ItemStack itemStack)
    {
        // Hash of item, damage and NBT; the stack size is left out
        if( itemStack == null )
            return 0;
        // Each step multiplies by 31 before adding; the orderless NBT hash makes key order in the
        // tag irrelevant.
        int hash = itemStack.field_151002_e.delegate.hashCode();
        hash = 31 * hash + getDamageValueHack(itemStack);
        if (itemStack.func_77942_o()) {
            hash = 31 * hash + Platform.NBTOrderlessHash(itemStack.field_77990_d);
        }
        return hash;
    }

    /**
     * Throwing here also blocks creation through reflection.
     */
    private StackUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
