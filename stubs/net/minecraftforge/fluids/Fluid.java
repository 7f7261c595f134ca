package net.minecraftforge.fluids;

/**
 * Stand-in for Forge's Fluid.
 */
public class Fluid {
    protected final String fluidName;

    public Fluid(String name) {
        this.fluidName = name;
    }
}
