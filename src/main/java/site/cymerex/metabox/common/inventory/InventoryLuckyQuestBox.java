/*
 * Keeps the 18 slots of a quest box item, plus a chance value per slot, in the item's tag under
 * Items. Each stack is stored with its registry name so it can be looked up by name on load. The
 * base constructor's readFromNBT call is overridden to do nothing, because chances is not yet
 * initialised at that point. Loading happens afterwards in this constructor, followed by building
 * the Box from the item's damage value.
 */
package site.cymerex.metabox.common.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

@Getter
public class InventoryLuckyQuestBox extends InventoryForItem {

    private Box box;
    /**
     * Chance per slot index; the class-level getter hands out the live map, and loadAllItems is
     * the only code here that fills it.
     */
    private Map<Integer, Integer> chances = new LinkedHashMap<>();

    public InventoryLuckyQuestBox(EntityPlayer player, ItemStack itemStack) {
        super(player, itemStack, 6 * 3);
        loadAllItems(itemStack.func_77978_p(), stacks);
        initBox(itemStack);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Rejects null and zero-count stacks, which also limits addItem and canAddItem.
        return itemStack != null && itemStack.field_77994_a > 0;
    }

    public void initBox(ItemStack itemStack) {
        int meta = itemStack.func_77960_j();
        // This inventory itself is passed to buildBox; damage 2, for example, gives the key
        // quest_box_2.
        box = MetaBoxHelper.buildBox("quest_box_" + meta, this);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        saveAllItems(nbt, stacks);
    }

    private void saveAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        NBTTagList nbtTagList = new NBTTagList();

        for (int i = 0; i < stacks.length; ++i) {
            ItemStack stack = stacks[i];
            if (stack != null) {
                NBTTagCompound compoundSlot = new NBTTagCompound();

                // Slot index as a byte, read back with a mask of 255.
                compoundSlot.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(compoundSlot);
                compoundSlot.func_74778_a("NameInRegistry", Item.field_150901_e.func_148750_c(stack.func_77973_b()));
                // Slots with no entry in chances are saved with 0.
                compoundSlot.func_74768_a("chance", chances.get(i) == null ? 0 : chances.get(i));

                nbtTagList.func_74742_a(compoundSlot);
            }
        }
        nbt.func_74782_a("Items", nbtTagList);
    }

    private void loadAllItems(NBTTagCompound nbt, ItemStack[] stacks) {
        if (nbt != null && nbt.func_74764_b("Items")) {
            NBTTagList nbtTagList = nbt.func_150295_c("Items", 10);

            for (int i = 0; i < nbtTagList.func_74745_c(); ++i) {
                NBTTagCompound compoundTagAt = nbtTagList.func_150305_b(i);
                // The mask turns the signed byte back into 0 to 255; indices of 18 or more are
                // dropped.
                int slotIndex = compoundTagAt.func_74771_c("Slot") & 255;

                if (slotIndex < stacks.length) {
                    stacks[slotIndex] = loadItemStackByRegistryName(compoundTagAt);

                    chances.put(slotIndex, compoundTagAt.func_74762_e("chance"));
                }
            }
        }
    }

    private ItemStack loadItemStackByRegistryName(NBTTagCompound nbt) {
        ItemStack stack = null;
        if (nbt.func_74764_b("NameInRegistry")) {
            Item item = (Item) Item.field_150901_e.func_82594_a(nbt.func_74779_i("NameInRegistry"));
            if (item != null) {
                // Count is read as an unsigned byte and Damage as a short, as func_77955_b wrote
                // them, and a nested tag compound is copied across.
                stack = new ItemStack(item, nbt.func_74771_c("Count") & 255, nbt.func_74765_d("Damage"));
                if (nbt.func_150297_b("tag", 10)) {
                    stack.func_77982_d((NBTTagCompound) nbt.func_74775_l("tag").func_74737_b());
                }
            }
        }
        // With no stored name, or a name not in the registry, the stack is read by
        // ItemStack.func_77949_a from the same compound.
        return stack != null ? stack : ItemStack.func_77949_a(nbt);
    }
}
