package site.cymerex.metabox.example;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.GuiReward;
import site.cymerex.metabox.common.items.ItemsRegistry;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.server.manager.CasesManager;

/**
 * Starts a game with MetaBox in a fresh game directory, then the player opens one lucky box of the
 * first kind in boxes.json through its screen: the button, the spin, the reward screen, closing
 * it. Prints the prize and the player's inventory before and after.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        File gameDir = Files.createTempDirectory("metabox-game").toFile();
        Minecraft mc = Main.start(gameDir);
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().getPlayerByUUID(mc.field_71439_g.getUniqueID());
        System.out.println("Game directory: " + gameDir);

        player.field_71071_by.func_70299_a(0, new ItemStack(ItemsRegistry.boxes.get(0), 2));
        MinecraftServer.func_71276_C().tick();
        printInventory("Inventory before", player);

        mc.field_71442_b.useItem();
        System.out.println("Screen: " + mc.field_71462_r.getClass().getSimpleName());
        // The open button of the 186x162 panel, centred on the 427x240 scaled screen.
        mc.pointAt((427 - 186) / 2 + 39 + 50, (240 - 162) / 2 + 99 + 8);
        Mouse.setButton(0, true);
        mc.runFrame();
        Mouse.setButton(0, false);
        IDonateItem prize = MetaBox.boxes.get(0).drops.get(GuiLuckyBox.prizeID);
        System.out.println("Prize: " + prize.getTooltip(mc.field_71439_g) + " (" + prize.getRarity() + ")");

        long start = System.currentTimeMillis();
        while (!(mc.field_71462_r instanceof GuiReward)) {
            mc.runFrame();
            Thread.sleep(10);
        }
        System.out.printf("The strip stopped after %.1f s%n", (System.currentTimeMillis() - start) / 1000.0);
        Keyboard.type(Keyboard.KEY_ESCAPE, '\0');
        mc.runFrame();

        printInventory("Inventory after", player);
        System.out.println("Chat: " + player.receivedMessages);
        System.out.println("Storage: " + CasesManager.getInstance().getDonatePlayerData(player.getUniqueID()).getStorage().size() + " reward(s)");
    }

    private static void printInventory(String title, EntityPlayerMP player) {
        System.out.println(title + ":");
        for (int slot = 0; slot < player.field_71071_by.field_70462_a.length; slot++) {
            ItemStack stack = player.field_71071_by.field_70462_a[slot];
            if (stack != null) System.out.println("  slot " + slot + ": " + stack);
        }
    }
}
