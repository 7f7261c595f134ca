package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's ItemStack. Saved to NBT as id (the registry name), Count, Damage and
 * tag.
 */
public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    public Item field_151002_e;
    public NBTTagCompound field_77990_d;
    int itemDamage;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block));
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        // A negative damage is kept as given here, whereas Minecraft's constructor raises it to 0.
        this.itemDamage = damage;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return field_151002_e.getDamage(this);
    }

    public void func_77964_b(int damage) {
        // The damage is stored directly, negative included, whereas Forge passes it through
        // Item.setDamage, which raises a negative value to 0.
        itemDamage = damage;
    }

    public int func_77976_d() {
        return field_151002_e.getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        // Only the stack limit counts here, whereas Minecraft also treats a damaged stack of a
        // damageable item as not stackable.
        return func_77976_d() > 1;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, itemDamage);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        field_77994_a -= amount;
        return split;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // The id is written as the registry name string, whereas the Minecraft whose names these
        // stubs copy writes the numeric item id as a short, so NBT saved by one is not read back
        // by the other.
        nbt.func_74778_a("id", String.valueOf(Item.field_150901_e.func_148750_c(field_151002_e)));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) itemDamage);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d.func_74737_b());
        return nbt;
    }

    /**
     * Null when the id names no registered item.
     */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = (Item) Item.field_150901_e.func_82594_a(nbt.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) stack.field_77990_d = (NBTTagCompound) nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && itemDamage == other.itemDamage;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").func_150297_b("Name", 8))
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        return field_151002_e.func_77653_i(this);
    }

    public ItemStack func_77957_a(World world, EntityPlayer player) {
        return field_151002_e.func_77659_a(this, world, player);
    }

    public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY,
                                float hitZ) {
        return field_151002_e.func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    @Override
    public String toString() {
        // The registry name is printed here where Minecraft prints the item's unlocalized name.
        return field_77994_a + "x" + Item.field_150901_e.func_148750_c(field_151002_e) + "@" + itemDamage;
    }
}
