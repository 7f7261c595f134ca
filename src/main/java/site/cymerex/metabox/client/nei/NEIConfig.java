/*
 * Hooks the mod's quest box recipe view into NEI. loadConfig, which NEI calls through
 * IConfigureNEI, registers one QuestBoxRecipeHandler as both a recipe handler and a usage handler.
 * The static init registers tab information under "metaquestbox", the same string the handler
 * returns as its recipe name and id, so the tab and the handler share one key. The
 * pushCatalystsInfo helpers attach blocks as catalysts to a handler name, either one block, a list
 * of blocks or a single metadata value.
 */
package site.cymerex.metabox.client.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.CatalystInfo;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.Reference;
import site.cymerex.metabox.client.nei.recipes.QuestBoxRecipeHandler;

public class NEIConfig implements IConfigureNEI {

    @Override
    public void loadConfig() {
        MetaBox.logger.info("[{}]: Loading NEI compatibility...", "MetaBox");

        registerRecipeHandler(new QuestBoxRecipeHandler());
    }

    public static void init() {
        // The 80 is added on top of HandlerInfo.DEFAULT_HEIGHT in pushHandlerInfo, while the width
        // stays at the default.
        pushHandlerInfo("metaquestbox", "metabox:lucky_quest_box", 80);
    }

    private static void pushHandlerInfo(String name, String itemID, int additionalHeight) {
        HandlerInfo handlerInfo = new HandlerInfo(name, "MetaBox", "metabox", true, null);
        handlerInfo.setHandlerDimensions(HandlerInfo.DEFAULT_HEIGHT + additionalHeight, HandlerInfo.DEFAULT_WIDTH, 6);
        handlerInfo.setItem(itemID, null);
        // The map key equals the handler id that QuestBoxRecipeHandler reports, so the tab info is
        // looked up under the same name.
        GuiRecipeTab.handlerAdderFromIMC.put(name, handlerInfo);
    }

    public static void pushCatalystsInfo(String name, List<Block> blocks) {
        // Each block is handled on its own, so an empty list registers nothing.
        for (Block block : blocks) {
            pushCatalystsInfo(name, block);
        }
    }

    public static void pushCatalystsInfo(String name, Block block) {
        List<ItemStack> list = new ArrayList<>();
        // Every stack the block call places in the list becomes its own catalyst with priority 0,
        // and a block that adds no stacks registers no catalyst.
        block.func_149666_a(Item.func_150898_a(block), null, list);
        for (ItemStack stack : list) {
            RecipeCatalysts.addRecipeCatalyst(name, new CatalystInfo(stack, 0));
        }
    }

    private static void pushCatalystsInfo(String name, Block block, int meta) {
        // This overload registers exactly one stack of size 1 for the given metadata.
        RecipeCatalysts.addRecipeCatalyst(name, new CatalystInfo(new ItemStack(block, 1, meta), 0));
    }

    private void registerRecipeHandler(TemplateRecipeHandler templateRecipeHandler) {
        // The same instance is registered under both APIs, so NEI asks one object for both recipe
        // and usage lookups.
        API.registerUsageHandler(templateRecipeHandler);
        API.registerRecipeHandler(templateRecipeHandler);
    }

    @Override
    public String getName() {
        return Reference.NAME;
    }

    @Override
    public String getVersion() {
        return Reference.VERSION;
    }
}
