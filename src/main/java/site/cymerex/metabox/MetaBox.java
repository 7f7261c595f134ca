/*
 * Forge mod entry class that passes each lifecycle event (preInit, init, postInit) straight to the
 * proxy chosen by @SidedProxy, so side-specific setup lives in the proxy classes. It also holds
 * static state shared across the mod: the logger, the config directory, the box list and the
 * quest_box map.
 */
package site.cymerex.metabox;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.helpers.MetaList;
import site.cymerex.metabox.proxy.CommonProxy;

@Mod(modid = Reference.MOD_ID, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class MetaBox {

    public static final Logger logger = LogManager.getLogger("MetaBox");

    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.SERVER_PROXY_LOCATION)
    public static CommonProxy proxy;
    public static File configDir;
    /**
     * Boxes are looked up here by numeric ID, as GuiLuckyBox does with boxes.get(boxID), so an ID
     * is only valid once a box has been stored at that index.
     */
    public static MetaList<Box> boxes = new MetaList<>();
    public static HashMap<String, Box> quest_box = new HashMap<>();
    /**
     * Forge fills this with the running mod object whose modid matches MOD_ID.
     */
    @Mod.Instance(Reference.MOD_ID)
    public static MetaBox instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        proxy.preInit(e);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        proxy.init(e);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent e) {
        proxy.postInit(e);
    }

}
