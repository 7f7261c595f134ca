/*
 * Runs the mod's three loading phases in order: pre-initialisation registers the GUI handler,
 * makes sure a metabox folder exists beside the suggested config file and loads the lucky-box
 * quest config into it; initialisation registers items; post-initialisation builds the drops of
 * each box in MetaBox.boxes and obtains the recipe manager, whose first creation registers script
 * classes.
 */
package site.cymerex.metabox.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.common.config.LuckyBoxQuestConfig;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.tweaker.RecipesManager;

import su.metalabs.lib.api.config.MetaConfigUtils;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event){
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaBox.instance, new GuiHandler());
        MetaBox.configDir = new File(event.getSuggestedConfigurationFile().getParentFile().getAbsolutePath() + "/metabox");
        // mkdir creates only this last folder level, not missing parents.
        if (!MetaBox.configDir.exists())
            MetaBox.configDir.mkdir();
        MetaConfigUtils.loadStaticMapConfig(LuckyBoxQuestConfig.class);
    }

    public void init(FMLInitializationEvent event){
        ItemsRegistry.init(event);
    }

    public void postInit(FMLPostInitializationEvent event){
        MetaBox.boxes.forEach(Box::initDrop);
        RecipesManager.getInstance();
    }

}
