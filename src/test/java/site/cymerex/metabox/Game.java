package site.cymerex.metabox;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The game that a test class plays in: one per test JVM, as the mod loads once per game.
 */
public final class Game {
    public static File dir;
    public static Minecraft mc;

    public static Minecraft start() throws Exception {
        if (mc == null) {
            dir = Files.createTempDirectory("metabox-test").toFile();
            mc = Main.start(dir);
        }
        return mc;
    }

    public static EntityPlayerMP player() {
        return MinecraftServer.func_71276_C().func_71203_ab().getPlayerByUUID(mc.field_71439_g.getUniqueID());
    }

    /**
     * Empties the inventory and puts the stack into the selected hotbar slot, on the server; the
     * client gets it as on the next tick.
     */
    public static void hold(ItemStack stack) {
        EntityPlayerMP player = player();
        player.field_71071_by.field_70462_a = new ItemStack[36];
        player.field_71071_by.field_70461_c = 0;
        mc.field_71439_g.field_71071_by.field_70461_c = 0;
        player.field_71071_by.func_70299_a(0, stack);
        MinecraftServer.func_71276_C().tick();
    }

    public static void sneakAsOp(boolean sneaking, boolean op) {
        mc.field_71439_g.func_70095_a(sneaking);
        player().func_70095_a(sneaking);
        if (op) MinecraftServer.func_71276_C().func_71203_ab().func_152605_a(player().func_146103_bH());
        else MinecraftServer.func_71276_C().func_71203_ab().func_152610_b(player().func_146103_bH());
    }

    /**
     * A left click at a point of the scaled screen, with shift held or not.
     */
    public static void click(int x, int y, boolean shift) {
        mc.pointAt(x, y);
        if (shift) Keyboard.setKey(Keyboard.KEY_LSHIFT, '\0', true);
        Mouse.setButton(0, true);
        mc.runFrame();
        Mouse.setButton(0, false);
        mc.runFrame();
        if (shift) Keyboard.setKey(Keyboard.KEY_LSHIFT, '\0', false);
    }

    public static void type(int key, char character) {
        Keyboard.type(key, character);
        mc.runFrame();
    }

    public static void runUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            mc.runFrame();
            Thread.sleep(5);
        }
    }

    private Game() {
    }
}
