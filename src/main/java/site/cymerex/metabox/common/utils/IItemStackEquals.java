/*
 * Supplies default comparison methods that inventory classes mix in. MetaBasicInventory uses
 * itemStackEqual as its merge test, which combines a same-item and same-damage check with
 * areItemStackTagsEqual.
 */
package site.cymerex.metabox.common.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IItemStackEquals {
    /**
     * Сравнивает предмет, урон и NBT-теги двух ItemStack (размер стака не учитывается)
     */
    default boolean itemStackEqual(ItemStack stack1, ItemStack stack2) {
        // A null on either side gives false, even when both are null, whereas
        // areItemStackTagsEqual treats two nulls as equal.
        return stack1 != null && stack2 != null
            && stack1.func_77973_b() == stack2.func_77973_b()
            && stack1.func_77960_j() == stack2.func_77960_j()
            && areItemStackTagsEqual(stack1, stack2);
    }

    /**
     * Сравнивает NBT-теги двух ItemStack (пустой тег считается отсутствующим)
     */
    default boolean areItemStackTagsEqual(ItemStack stack1, ItemStack stack2) {
        if (stack1 == null && stack2 == null) {
            return true;
        }
        if (stack1 == null || stack2 == null) {
            return false;
        }

        NBTTagCompound tag1 = stack1.func_77978_p();
        NBTTagCompound tag2 = stack2.func_77978_p();

        // A tag whose field_74784_a is empty is dropped to null before comparing. A stack that
        // gained and then lost all its keys therefore still equals one that never had a tag.
        if (tag1 != null && tag1.field_74784_a.isEmpty()) {
            tag1 = null;
        }
        if (tag2 != null && tag2.field_74784_a.isEmpty()) {
            tag2 = null;
        }

        if (tag1 == null && tag2 == null) {
            return true;
        }
        if (tag1 == null || tag2 == null) {
            return false;
        }

        // Reached only when both tags are present and non-empty; NBTTagCompound.equals then
        // decides on the whole tag.
        return tag1.equals(tag2);
    }
}
