/*
 * Sends box requests the server must refuse and checks that nothing changes: not the held stack,
 * not the queued rewards, not the prize. It also feeds the three box screens and the spin logic
 * prize indexes outside the drop list. Its helpers build NBT boxes and quest boxes held by the
 * game's player. The prize and hashOpen fields are static, so tests set them before use and put
 * them back to -1.
 */
package site.cymerex.metabox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import hohserg.elegant.networking.api.ClientToServerPacket;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.nbt.GuiNBTLuckyBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.helpers.SpinLogic;
import site.cymerex.metabox.common.inventory.InventoryLuckyQuestBox;
import site.cymerex.metabox.common.items.ItemsRegistry;
import site.cymerex.metabox.common.packets.OpenLuckyBoxC2S;
import site.cymerex.metabox.common.packets.OpenLuckyBoxNBTC2S;
import site.cymerex.metabox.common.packets.OpenLuckyQuestBoxC2S;
import site.cymerex.metabox.common.packets.SkipRollC2S;
import site.cymerex.metabox.common.utils.InventoryItemService;
import site.cymerex.metabox.common.utils.MetaBasicInventory;
import site.cymerex.metabox.common.utils.MetaBoxHelper;

import su.metalabs.donate.server.manager.CasesManager;
import su.metalabs.lib.utils.data.MetaPair;

class ErrorPathTest {
    private static Item diamond;
    /**
     * The server's own map of rewards awaiting a player, keyed by roll id; tests compare its size
     * and insert into it directly.
     */
    private static final Map<Integer, MetaPair<UUID, ?>> pending = CasesManager.getInstance().getRewardsToGive();

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        diamond = (Item) Item.field_150901_e.func_82594_a("minecraft:diamond");
    }

    @BeforeEach
    void reset() {
        // Each test starts neither sneaking nor op, with no screen open, whatever the previous
        // test left.
        Game.sneakAsOp(false, false);
        Game.mc.func_147108_a(null);
    }

    /** An NBT box holding diamonds, tagged with settings or not. */
    private static ItemStack nbtBox(boolean tagged) {
        ItemStack box = InventoryItemService.bakeOf((Item) Item.field_150901_e.func_82594_a("metabox:luckyBoxNBT"), 0, 18);
        MetaBasicInventory contents = InventoryItemService.getInventory(box);
        ItemStack diamonds = new ItemStack(diamond, 3);
        if (tagged) MetaBoxHelper.addSettingsToNBT(diamonds, "r:rare;c:5");
        contents.func_70299_a(0, diamonds);
        // Without writing the contents back, the box's tag would not hold the diamonds.
        contents.writeInventory(box.func_77978_p());
        return box;
    }

    /** Holds a quest box of this damage with diamonds in slot 0 and returns the held stack. */
    private static ItemStack holdQuestBox(int damage) {
        ItemStack box = new ItemStack(ItemsRegistry.questBox, 1, damage);
        box.func_77982_d(new NBTTagCompound());
        Game.hold(box);
        InventoryLuckyQuestBox slots = new InventoryLuckyQuestBox(Game.player(), Game.player().func_70694_bm());
        // Slot 0 gets chance 7 and two diamonds; the server tick follows before the held stack is
        // read again.
        slots.getChances().put(0, 7);
        slots.func_70299_a(0, new ItemStack(diamond, 2));
        MinecraftServer.func_71276_C().tick();
        return Game.player().func_70694_bm();
    }

    /** A diamond carrying a box's tag, so only the item check tells it apart. */
    private static ItemStack diamondTaggedAs(ItemStack box) {
        ItemStack fake = new ItemStack(diamond, 1, 0);
        // A copy of the box's tag, so changes to the fake do not reach the box.
        fake.func_77982_d((NBTTagCompound) box.func_77978_p().func_74737_b());
        return fake;
    }

    private static void assertIgnored(ClientToServerPacket packet) {
        // Snapshots taken before the request; the held stack is compared by its text.
        String held = String.valueOf(Game.player().func_70694_bm());
        int size = pending.size();
        packet.sendToServer();
        assertEquals(held, String.valueOf(Game.player().func_70694_bm()));
        assertEquals(size, pending.size());
        // Both prize fields must still be -1, so callers set them to -1 first.
        assertEquals(-1, GuiLuckyBox.prizeID);
        assertEquals(-1, GuiLuckyQuestBox.prizeID);
    }

    @Test
    void openRequestsWithoutTheMatchingBoxInHandTakeNothing() {
        GuiLuckyBox.prizeID = GuiLuckyQuestBox.prizeID = -1;
        Game.hold(null);
        assertIgnored(new OpenLuckyBoxC2S(0));
        assertIgnored(new OpenLuckyBoxNBTC2S());
        assertIgnored(new OpenLuckyQuestBoxC2S(0));

        // A diamond with the tag of a tagged NBT box must fail the item check of both plain and
        // NBT requests.
        Game.hold(diamondTaggedAs(nbtBox(true)));
        assertIgnored(new OpenLuckyBoxC2S(0));
        assertIgnored(new OpenLuckyBoxNBTC2S());
        Game.hold(diamondTaggedAs(holdQuestBox(0)));
        assertIgnored(new OpenLuckyQuestBoxC2S(0));

        // Box kind 1 in hand while the request names kind 0; below, a quest box of damage 2 while
        // the request names 1.
        Game.hold(new ItemStack(ItemsRegistry.boxes.get(1), 2));
        assertIgnored(new OpenLuckyBoxC2S(0));
        holdQuestBox(2);
        assertIgnored(new OpenLuckyQuestBoxC2S(1));
    }

    @Test
    void skipRollClaimsNoUnknownOrForeignReward() {
        CompletableFuture<Boolean> foreign = new CompletableFuture<>();
        // A pending roll owned by a random UUID, not this player; 43 names no roll at all.
        pending.put(42, new MetaPair<>(UUID.randomUUID(), foreign));
        new SkipRollC2S(43).sendToServer();
        new SkipRollC2S(42).sendToServer();
        // Neither request may complete the future or take the entry, which is then removed by hand
        // because the map outlives the test.
        assertFalse(foreign.isDone());
        assertTrue(pending.containsKey(42));
        pending.remove(42);
    }

    @Test
    void anOutOfRangePrizeShowsNoReward() {
        Game.hold(new ItemStack(ItemsRegistry.boxes.get(1), 1));
        Game.mc.field_71442_b.useItem();
        GuiLuckyBox lucky = (GuiLuckyBox) Game.mc.field_71462_r;
        for (int prize : new int[] {MetaBox.boxes.get(1).drops.size(), -2}) {
            GuiLuckyBox.hashOpen = 7;
            GuiLuckyBox.prizeID = prize;
            lucky.close();
            // The spinning screen stays open and both static fields fall back to -1; no reward
            // screen replaces it.
            assertSame(lucky, Game.mc.field_71462_r);
            assertEquals(-1, GuiLuckyBox.hashOpen);
            assertEquals(-1, GuiLuckyBox.prizeID);
        }

        Game.hold(nbtBox(true));
        Game.mc.field_71442_b.useItem();
        GuiNBTLuckyBox nbt = (GuiNBTLuckyBox) Game.mc.field_71462_r;
        GuiLuckyBox.hashOpen = 7;
        GuiLuckyBox.prizeID = 1;
        // The same close with a bad prize, now on the NBT box screen, which also stays open.
        nbt.close();
        assertSame(nbt, Game.mc.field_71462_r);
        assertEquals(-1, GuiLuckyBox.prizeID);

        holdQuestBox(2);
        Game.mc.field_71442_b.useItem();
        GuiLuckyQuestBox<?> quest = (GuiLuckyQuestBox<?>) Game.mc.field_71462_r;
        GuiLuckyQuestBox.hashOpen = 7;
        GuiLuckyQuestBox.prizeID = 1;
        // Unlike the other two, the quest box screen closes outright.
        quest.close();
        assertNull(Game.mc.field_71462_r);
        assertEquals(-1, GuiLuckyQuestBox.prizeID);
    }

    @Test
    void aSpinWithAnOutOfRangePrizeStopsWithoutPlacingIt() {
        Box box = MetaBox.boxes.get(1);
        for (int prize : new int[] {box.drops.size(), -2}) {
            GuiLuckyBox.prizeID = prize;
            SpinLogic spin = new SpinLogic(box, false, -10);
            spin.startSpin();
            // The frame cap keeps a spin that never reaches state 3 from hanging the test; the
            // assertion then fails instead.
            for (int frame = 0; frame < 100_000 && spin.state != 3; frame++) {
                spin.permutation();
                spin.shifting(0.01);
            }
            assertEquals(3, spin.state);
        }
        GuiLuckyBox.prizeID = -1;
    }

    @Test
    void anNbtBoxWithoutTaggedContentsClosesAndTakesNothing() {
        GuiLuckyBox.prizeID = GuiLuckyQuestBox.prizeID = -1;
        Game.hold(nbtBox(false));
        Game.mc.field_71442_b.useItem();
        // With no tagged contents, using the box leaves no screen open, and a direct request is
        // ignored too.
        assertNull(Game.mc.field_71462_r);
        assertIgnored(new OpenLuckyBoxNBTC2S());
    }

    @Test
    void questBoxSettingsNeedAnOpWhoSneaks() {
        holdQuestBox(0);
        Game.sneakAsOp(true, false);
        Game.mc.field_71442_b.useItemOn(0, 64, 0, 1);
        assertNull(Game.mc.field_71462_r);
        // The player's own inventory container is still the open one, so no settings container was
        // opened on the server either.
        assertSame(Game.player().field_71069_bz, Game.player().field_71070_bA);

        Game.sneakAsOp(false, true);
        Game.mc.field_71442_b.useItemOn(0, 64, 0, 1);
        assertNull(Game.mc.field_71462_r);
        assertSame(Game.player().field_71069_bz, Game.player().field_71070_bA);
    }
}
