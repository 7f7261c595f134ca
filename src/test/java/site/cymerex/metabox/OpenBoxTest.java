/*
 * Opens each kind of box through real input on the shared game and checks where the prize ended
 * up. Each test holds the box, uses the item, clicks the open button and closes the screens with
 * Escape. The player starts neither sneaking nor an operator. assertGiven looks at the prize's
 * type to decide whether it should be in the inventory, the received messages or the donate
 * storage.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.GuiReward;
import site.cymerex.metabox.client.gui.nbt.GuiNBTLuckyBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBasicInventory;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

import su.metalabs.donate.common.data.item.CommandDonateItem;
import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.common.data.item.ItemStackDonateItem;
import su.metalabs.donate.server.manager.CasesManager;

class OpenBoxTest {
    private static Item diamond;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        Game.sneakAsOp(false, false);
        diamond = (Item) Item.field_150901_e.func_82594_a("minecraft:diamond");
    }

    /**
     * Right-click, the open button, the spin to its end, the reward screen, closing it.
     */
    @Test
    void aLuckyBoxFromTheConfigGivesItsRolledPrize() throws Exception {
        // A stack of two shows that the click uses up a box, because one must remain afterwards.
        Game.hold(new ItemStack(ItemsRegistry.boxes.get(1), 2));
        Game.mc.field_71442_b.useItem();
        assertInstanceOf(GuiLuckyBox.class, Game.mc.field_71462_r);
        // Clicks the open button; the prize index is read right after from the static
        // GuiLuckyBox.prizeID.
        Game.click(120 + 39 + 50, 39 + 99 + 8, false);
        IDonateItem prize = MetaBox.boxes.get(1).drops.get(GuiLuckyBox.prizeID);
        assertEquals(1, Game.player().func_70694_bm().field_77994_a);

        // The spin advances only as frames run, so frames are pumped until the reward screen
        // replaces the box screen, for up to 20 seconds; the next assertion fails if the time ran
        // out.
        Game.runUntil(() -> Game.mc.field_71462_r instanceof GuiReward, 20_000);
        assertInstanceOf(GuiReward.class, Game.mc.field_71462_r);
        Game.type(Keyboard.KEY_ESCAPE, '\0');
        assertGiven(prize);
    }

    @Test
    void anNbtBoxRollsOnItsTaggedContents() throws Exception {
        ItemStack box = InventoryItemService.bakeOf((Item) Item.field_150901_e.func_82594_a("metabox:luckyBoxNBT"), 0, 18);
        MetaBasicInventory contents = InventoryItemService.getInventory(box);
        ItemStack diamonds = new ItemStack(diamond, 3);
        // The diamonds carry the settings "r:rare;c:5", the gold "c:0" among others, and the slot
        // 1 stack none; the diamonds are what the player is expected to receive.
        MetaBoxHelper.addSettingsToNBT(diamonds, "r:rare;c:5");
        ItemStack money = new ItemStack(Items.field_151043_k);
        MetaBoxHelper.addSettingsToNBT(money, "m:Gold;t:gold;g:100;r:epic;c:0");
        contents.func_70299_a(0, money);
        contents.func_70299_a(1, new ItemStack(Items.field_151072_bj, 5));
        contents.func_70299_a(2, diamonds);
        // Writes the filled slots into the box's own tag before Game.hold hands the stack to the
        // server.
        contents.writeInventory(box.func_77978_p());
        Game.hold(box);

        Game.mc.field_71442_b.useItem();
        assertInstanceOf(GuiNBTLuckyBox.class, Game.mc.field_71462_r);
        Game.click(120 + 39 + 50, 39 + 99 + 8, false);
        assertEquals(1, GuiLuckyBox.prizeID);
        // Escape is typed twice to close both screens that remain after the roll.
        Game.type(Keyboard.KEY_ESCAPE, '\0');
        Game.type(Keyboard.KEY_ESCAPE, '\0');
        // The box is taken; the diamonds come without their settings tag.
        assertEquals("3xminecraft:diamond@0", String.valueOf(Game.player().field_71071_by.field_70462_a[0]));
        assertNull(Game.player().field_71071_by.field_70462_a[0].func_77978_p());
    }

    @Test
    void aQuestBoxRollsOnItsSlotsAndChances() throws Exception {
        ItemStack box = new ItemStack(ItemsRegistry.questBox, 1, 2);
        box.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
        Game.hold(box);
        // The quest box inventory wraps the server's held stack, so the chance and slot set here
        // go into that stack, and the tick after them passes it on to the client.
        InventoryLuckyQuestBox slots = new InventoryLuckyQuestBox(Game.player(), Game.player().func_70694_bm());
        // Slot 4 gets chance 7 and is the only filled slot, so it is the single drop and the prize
        // index is expected to be 0.
        slots.getChances().put(4, 7);
        slots.func_70299_a(4, new ItemStack(diamond, 2));
        net.minecraft.server.MinecraftServer.func_71276_C().tick();

        Game.mc.field_71442_b.useItem();
        assertInstanceOf(GuiLuckyQuestBox.class, Game.mc.field_71462_r);
        Game.click(120 + 39 + 50, 38 + 100 + 8, false);
        assertEquals(0, GuiLuckyQuestBox.prizeID);
        Game.type(Keyboard.KEY_ESCAPE, '\0');
        Game.type(Keyboard.KEY_ESCAPE, '\0');
        // The box is gone from slot 0, and the two diamonds from its slot 4 take its place.
        assertEquals("2xminecraft:diamond@0", String.valueOf(Game.player().field_71071_by.field_70462_a[0]));
    }

    /**
     * Item stack prizes must match in item, damage and size in the inventory; a "say" command must
     * show in the received messages; any other prize must be in the player's donate storage. In
     * every case no reward may remain queued.
     */
    private static void assertGiven(IDonateItem prize) {
        EntityPlayerMP player = Game.player();
        if (prize instanceof ItemStackDonateItem && ((ItemStackDonateItem) prize).getStack() != null) {
            ItemStack expected = ((ItemStackDonateItem) prize).getStack();
            assertTrue(java.util.Arrays.stream(player.field_71071_by.field_70462_a)
                .anyMatch(s -> s != null && s.func_77969_a(expected) && s.field_77994_a == expected.field_77994_a), "given " + expected);
        } else if (prize instanceof CommandDonateItem && ((CommandDonateItem) prize).getCommand().startsWith("say")) {
            // The default command "say %s, ура" with the player's name, Player, in place of %s.
            assertTrue(player.receivedMessages.contains("[Server] Player, ура"), player.receivedMessages.toString());
        } else {
            assertTrue(CasesManager.getInstance().getDonatePlayerData(player.getUniqueID()).getStorage().contains(prize));
        }
        assertTrue(CasesManager.getInstance().getRewardsToGive().isEmpty());
    }
}
