package net.minecraft.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for Minecraft's client: the player, the world, the open screen and the client's
 * services. Resources are read from assets/&lt;domain&gt;/&lt;path&gt; on the class path. There
 * is no window: {@link #runFrame} is one pass of the game loop.
 */
public class Minecraft {
    private static Minecraft theMinecraft;
    public EntityClientPlayerMP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final File field_71412_D;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    private final IResourceManager resourceManager = location -> {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try (InputStream in = Minecraft.class.getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(location.toString());
            byte[] bytes = in.readAllBytes();
            return () -> new ByteArrayInputStream(bytes);
        }
    };
    private final TextureManager renderEngine = new TextureManager(resourceManager);
    private final SoundHandler soundHandler = new SoundHandler();

    public Minecraft(File gameDir) {
        this.field_71412_D = gameDir;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public TextureManager func_110434_K() {
        return renderEngine;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    /**
     * Closes the open screen and opens the given one, sized to the scaled window.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /**
     * Puts the mouse over the given point of the scaled screen, where screens see their
     * coordinates.
     */
    public void pointAt(int x, int y) {
        ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
        Mouse.setCursorPosition(x * field_71443_c / resolution.func_78326_a(),
            (resolution.func_78328_b() - 1 - y) * field_71440_d / resolution.func_78328_b());
    }

    /**
     * The open screen takes the queued mouse and keyboard events, updates, and draws itself at the
     * mouse. Without a screen the events are dropped.
     */
    public void runFrame() {
        GuiScreen screen = field_71462_r;
        if (screen == null) {
            while (Mouse.next()) ;
            while (Keyboard.next()) ;
            return;
        }
        screen.func_146269_k();
        if (field_71462_r == screen) screen.func_73876_c();
        if (field_71462_r == null) return;
        ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
        int x = Mouse.getX() * resolution.func_78326_a() / field_71443_c;
        int y = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / field_71440_d - 1;
        field_71462_r.func_73863_a(x, y, 0F);
    }
}
