package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/**
 * Stand-in for FML's FMLCommonHandler: the side of the running game, and the side that the running
 * code is on. The integrated game runs client and server on one thread, so the host marks the
 * server's work with {@link #runOn}.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<>();
    private Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    void setSide(Side side) {
        this.side = side;
    }

    public Side getEffectiveSide() {
        Side current = effectiveSide.get();
        return current != null ? current : side;
    }

    /**
     * Runs the task as code of the given side.
     */
    public void runOn(Side side, Runnable task) {
        Side before = effectiveSide.get();
        effectiveSide.set(side);
        try {
            task.run();
        } finally {
            effectiveSide.set(before);
        }
    }
}
