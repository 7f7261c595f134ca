/*
 * Drives the settings screens of two box kinds by clicks and key presses in the started game: an
 * op who sneaks and uses an NBT lucky box or a quest box on a block gets its settings screen and
 * shift-clicks diamonds from hotbar slot 1 into the box. After Escape, the test checks what the
 * held stack kept.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import site.cymerex.metabox.client.gui.nbt.ContainerLuckyBoxNBTSettings;
import site.cymerex.metabox.client.gui.nbt.GuiLuckyBoxNBTSettings;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBoxSettings;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.inventory.container.ContainerQuestBoxSettings;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.utils.InventoryItemService;

class BoxSettingsTest {
    private static Item diamond;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        diamond = (Item) Item.field_150901_e.func_82594_a("minecraft:diamond");
    }

    /**
     * Puts the box in the hand and ten diamonds in hotbar slot 1 for the shift-click, then runs
     * one server tick before any screen is opened.
     */
    private static void holdWithDiamonds(ItemStack box) {
        Game.hold(box);
        Game.player().field_71071_by.func_70299_a(1, new ItemStack(diamond, 10));
        MinecraftServer.func_71276_C().tick();
    }

    @Test
    void anOpFillsAnNbtBoxSneakingOnABlock() {
        holdWithDiamonds(InventoryItemService.bakeOf((Item) Item.field_150901_e.func_82594_a("metabox:luckyBoxNBT"), 0, 18));
        // Sneaking alone, without op rights, is not enough: no screen opens.
        Game.sneakAsOp(true, false);
        Game.mc.field_71442_b.useItemOn(0, 64, 0, 1);
        assertNull(Game.mc.field_71462_r);

        Game.sneakAsOp(true, true);
        Game.mc.field_71442_b.useItemOn(0, 64, 0, 1);
        assertInstanceOf(GuiLuckyBoxNBTSettings.class, Game.mc.field_71462_r);
        assertInstanceOf(ContainerLuckyBoxNBTSettings.class, Game.player().field_71070_bA);
        // Hotbar slot 1 is container slot 28: shift-click moves it to box slot 36.
        Game.click(125 + 8 + 18 + 8, 37 + 142 + 8, true);
        // The box itself, container slot 27, stays where it is.
        Game.click(125 + 8 + 8, 37 + 142 + 8, false);
        assertNull(Game.player().field_71071_by.func_70445_o());
        // Nor does key 1 over box slot 36 swap the box, in hotbar slot 0, into itself.
        Game.mc.pointAt(125 + 8 + 8, 37 + 17 + 8);
        Game.mc.runFrame();
        Game.type(Keyboard.KEY_1, '1');
        Game.type(Keyboard.KEY_ESCAPE, '\0');

        assertNull(Game.mc.field_71462_r);
        // The server's and the client's copy of the held stack must both still be the NBT box,
        // with ten diamonds in its stored slot 0.
        for (ItemStack held : new ItemStack[] {Game.player().func_70694_bm(), Game.mc.field_71439_g.func_70694_bm()}) {
            assertEquals("metabox:luckyBoxNBT", Item.field_150901_e.func_148750_c(held.func_77973_b()));
            assertEquals("10xminecraft:diamond@0", String.valueOf(InventoryItemService.getInventory(held).func_70301_a(0)));
        }
        assertNull(Game.player().field_71071_by.func_70301_a(1));
    }

    @Test
    void anOpSetsUpAQuestBoxWithChances() {
        holdWithDiamonds(new ItemStack(ItemsRegistry.questBox, 1, 0));
        Game.sneakAsOp(true, true);
        Game.mc.field_71442_b.useItemOn(0, 64, 0, 1);
        assertInstanceOf(GuiLuckyQuestBoxSettings.class, Game.mc.field_71462_r);
        ContainerQuestBoxSettings container = (ContainerQuestBoxSettings) Game.player().field_71070_bA;
        // A shift-click on hotbar slot 1 in this screen's layout moves the diamonds into the box's
        // slot 0.
        Game.click(64 + 69 + 18 + 8, 8 + 200 + 8, true);
        assertEquals("10xminecraft:diamond@0", String.valueOf(container.getInventoryForItem().func_70301_a(0)));

        // Fields 0 and 1 start at (11, 35) and (59, 35) in the screen; a click puts the cursor
        // before the character clicked.
        Game.click(64 + 11 + 30, 8 + 35 + 4, false);
        // LWJGL key code 10 is KEY_9, so field 0 now reads 9; key code 4 below is KEY_3 for field
        // 1.
        Game.type(10, '9');
        Game.click(64 + 59 + 30, 8 + 35 + 4, false);
        Game.type(4, '3');
        // Emptied, field 0 is unparsable: it sends 1000 for its own slot.
        Game.click(64 + 11 + 30, 8 + 35 + 4, false);
        // The click 30 pixels in lies past the one character, so the cursor sits after the 9 and
        // backspace empties the field.
        Game.type(Keyboard.KEY_BACK, '\0');
        assertEquals(1000, chance(container, 0));
        assertEquals(3, chance(container, 1));
        // Codes 3 and 6 are KEY_2 and KEY_5, so field 0 reads 25; the click 2 pixels in then puts
        // the cursor before the 2, delete leaves 5, and typing 2 there gives 25 again.
        Game.type(3, '2');
        Game.type(6, '5');
        Game.click(64 + 11 + 2, 8 + 35 + 4, false);
        Game.type(Keyboard.KEY_DELETE, '\0');
        assertEquals(5, chance(container, 0));
        Game.type(3, '2');
        assertEquals(25, chance(container, 0));
        Game.type(Keyboard.KEY_ESCAPE, '\0');

        // Escape saves the chances into the held box's Items list (NBT type 10, compound tags);
        // entry 0 carries chance 25.
        NBTTagCompound saved = Game.player().func_70694_bm().func_77978_p().func_150295_c("Items", 10).func_150305_b(0);
        assertEquals(25, saved.func_74762_e("chance"));
        // The saved settings also reach the quest_box_0 definition, whose first drop is then
        // expected at LEGENDARY.
        assertEquals("LEGENDARY", MetaBox.quest_box.get("quest_box_0").drops.get(0).getRarity().name());
    }

    /**
     * The cast needs the container's item inventory to be an InventoryLuckyQuestBox.
     */
    private static int chance(ContainerQuestBoxSettings container, int slot) {
        return ((InventoryLuckyQuestBox) container.getInventoryForItem()).getChances().get(slot);
    }
}
