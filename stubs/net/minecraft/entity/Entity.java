package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft's Entity: its world, position and sneaking state.
 */
public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /**
     * Sneaking is kept in a plain field in this stub, unlike Minecraft's Entity, which stores it
     * as a flag in the entity's synced data.
     */
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public abstract void func_70062_b(int slot, ItemStack stack);
}
