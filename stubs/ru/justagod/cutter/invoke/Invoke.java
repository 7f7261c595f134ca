package ru.justagod.cutter.invoke;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

/**
 * Stand-in for Cutter's Invoke. Cutter removes a server body from the client's build; here both
 * sides share one build, so the body runs when the code is running on the server side.
 */
public class Invoke {
    public static void server(Runnable body) {
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) body.run();
    }
}
