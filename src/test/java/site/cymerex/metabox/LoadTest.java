/*
 * Checks that loading the mod set up its proxy, GUI handler, config files, item registrations,
 * MineTweaker bindings and NEI handler, and that the creative tab lists the boxes. It uses the one
 * game that Game.start boots per JVM. The last test copies the written config files into a fresh
 * directory, edits them, and boots a dedicated server through its own URLClassLoader, so that
 * server's static state is apart from the running client's. It then compares what that server
 * loaded with what the client still holds.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.recipe.GuiRecipeTab;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.config.LuckyBoxQuestConfig;
import site.cymerex.metabox.common.creativetabs.MetaBoxCreativeTabs;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.proxy.ClientProxy;
import site.cymerex.metabox.proxy.GuiHandler;

class LoadTest {
    @BeforeAll
    static void start() throws Exception {
        // Game.start boots only while Game.mc is null, so this class shares the game and its temp
        // directory with every other test class run in the same JVM.
        Game.start();
    }

    @Test
    void loadingWritesTheDefaultsAndRegistersEveryPart() throws Exception {
        assertInstanceOf(ClientProxy.class, MetaBox.proxy);
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(MetaBox.instance));
        File configDir = new File(Game.dir, "config/metabox");
        assertTrue(new File(configDir, "LuckyBoxQuestConfig.json").isFile());
        // The default config holds two box entries, and the second one, index 1 of MetaBox.boxes,
        // is expected to have ten drops.
        assertEquals(2, BoxesConfig.getInstance().body.size());
        assertTrue(Files.readString(new File(configDir, "boxes.json").toPath()).contains("luckyBoxBlue"));
        for (String name : new String[] {"luckyBox", "luckyBoxBlue", "luckyBoxNBT", "lucky_quest_box"})
            assertNotNull(Item.field_150901_e.func_82594_a("metabox:" + name), name);
        assertEquals(10, MetaBox.boxes.get(1).drops.size());
        assertTrue(MineTweakerAPI.isRegistered("mods.metabox.QuestBox") && MineTweakerAPI.isRegistered("mods.metabox.RewardBox"));
        // The NEI handler added under the id "metaquestbox" must present the quest box item.
        assertEquals(ItemsRegistry.questBox, GuiRecipeTab.handlerAdderFromIMC.get("metaquestbox").getItemStack().func_77973_b());
    }

    @Test
    void theCreativeTabShowsTheBoxes() {
        assertEquals(ItemsRegistry.boxes.get(0), MetaBoxCreativeTabs.BOXES.func_78016_d());
        List<ItemStack> listed = new ArrayList<>();
        MetaBoxCreativeTabs.BOXES.func_78018_a(listed);
        // The third listed stack is expected to carry 18 slots, and the next three stacks have
        // damage values 0, 1 and 2.
        assertEquals(18, InventoryItemService.getAllSlotsCount(listed.get(2)));
        assertEquals(List.of(0, 1, 2), listed.subList(3, 6).stream().map(ItemStack::func_77960_j).toList());
    }

    /**
     * A second game, a dedicated server in a class loader of its own as a new process would be,
     * reads the files that the first game wrote, as an admin then changed them.
     */
    @Test
    void aSecondLoadReadsTheWrittenConfigs() throws Exception {
        Path second = Files.createTempDirectory("metabox-second");
        Path configDir = Files.createDirectories(second.resolve("config/metabox"));
        for (String name : new String[] {"boxes.json", "LuckyBoxQuestConfig.json"})
            Files.copy(Game.dir.toPath().resolve("config/metabox").resolve(name), configDir.resolve(name));
        Path boxes = configDir.resolve("boxes.json");
        // Renaming the blue box in the copy lets the second server prove it read this file, since
        // it must then register metabox:luckyBoxGreen.
        Files.writeString(boxes, Files.readString(boxes).replace("\"luckyBoxBlue\"", "\"luckyBoxGreen\""));
        Path quest = configDir.resolve("LuckyBoxQuestConfig.json");
        // The quoted key "125" becomes "30" in the copy only; the last assertion checks that the
        // running game still has LEGENDARY under 125.
        Files.writeString(quest, Files.readString(quest, StandardCharsets.UTF_8).replace("\"125\"", "\"30\""));

        List<URL> urls = new ArrayList<>();
        // Every class-path entry goes into a loader whose parent is the platform loader, so game
        // and mod classes load again instead of being shared with the running client.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            // From here on reflection is needed, because classes from this loader are distinct
            // from the ones the test compiled against; startDedicated gets the second directory as
            // its game directory.
            loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("startDedicated", File.class).invoke(null, second.toFile());
            Object registry = loader.loadClass("net.minecraft.item.Item").getField("field_150901_e").get(null);
            Object green = registry.getClass().getMethod("func_82594_a", String.class).invoke(registry, "metabox:luckyBoxGreen");
            assertNotNull(green);
            // The proxy is compared by class name, since a Class from the other loader never
            // equals ServerProxy.class as seen here.
            assertEquals("site.cymerex.metabox.proxy.ServerProxy", loader.loadClass(MetaBox.class.getName()).getField("proxy").get(null).getClass().getName());
            Object rarity = loader.loadClass("site.cymerex.metabox.common.items.ItemQuestBox").getMethod("getRarity", int.class, int.class).invoke(null, 0, 100);
            assertEquals("MYTHIC", rarity);
        }
        // The client's settings are unchanged by the second load, so the two games share no static
        // config.
        assertEquals("LEGENDARY", LuckyBoxQuestConfig.Boxes.settings.get(0).rarities.get(125));
    }
}
