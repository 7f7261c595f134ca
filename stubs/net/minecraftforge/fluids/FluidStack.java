package net.minecraftforge.fluids;

/**
 * Stand-in for Forge's FluidStack: an amount of a fluid.
 */
public class FluidStack {
    public int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
