package cpw.mods.fml.common;

import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import hohserg.elegant.networking.impl.ElegantNetworking;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.init.Bootstrap;
import net.minecraft.launchwrapper.Launch;

/**
 * Stand-in for FML's Loader, the host's part of loading mods. It finds the classes annotated with
 * {@link Mod} in the class path's folders, builds each mod, fills its {@link Mod.Instance} and
 * {@link SidedProxy} fields, and calls its {@link Mod.EventHandler} methods for pre-init, init and
 * post-init. The mod's other classes go to the libraries that look for them, as their own scans
 * would: ElegantNetworking takes the *Provider packets and their serializers, and on the client
 * NEI loads the NEI*Config plugins.
 */
public class Loader {
    private static final String MOD = "Lcpw/mods/fml/common/Mod;";
    private static final String PROVIDER = "Lhohserg/elegant/networking/impl/PacketProviderMark;";
    private static final String SERIALIZER = "Lhohserg/elegant/networking/impl/SerializerMark;";

    private static Loader instance;
    private final File configDir;
    private final Side side;
    private final List<Object> mods = new ArrayList<>();
    private String activeModId = "minecraft";

    private Loader(File configDir, Side side) {
        this.configDir = configDir;
        this.side = side;
    }

    /**
     * Gives null until load has run, unlike FML, whose instance() builds the loader on its first
     * call.
     */
    public static Loader instance() {
        return instance;
    }

    public File getConfigDir() {
        return configDir;
    }

    public String activeModId() {
        return activeModId;
    }

    /**
     * Loads every mod found for a game in gameDir, on the given side.
     */
    public static Loader load(File gameDir, Side side) {
        Launch.blackboard.put("fml.deobfuscatedEnvironment", false);
        FMLCommonHandler.instance().setSide(side);
        Bootstrap.func_151354_b();
        instance = new Loader(new File(gameDir, "config"), side);
        instance.configDir.mkdirs();
        try {
            instance.loadMods();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("A mod failed to load", e.getCause());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new RuntimeException("A mod failed to load", e);
        }
        return instance;
    }

    private void loadMods() throws ReflectiveOperationException, IOException, URISyntaxException {
        List<List<Class<?>>> modClasses = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources(""))) {
            // Only class-path folders are searched here, so a mod packed in a jar is never found,
            // unlike FML, which also loads mod jars from the mods folder.
            if (!"file".equals(url.getProtocol())) continue;
            Path root = Paths.get(url.toURI());
            List<String> names = classNames(root);
            for (String name : names) {
                if (!mentions(root, name, MOD)) continue;
                Class<?> modClass = Class.forName(name);
                if (!modClass.isAnnotationPresent(Mod.class)) continue;
                String prefix = modClass.getPackage().getName() + ".";
                List<Class<?>> own = new ArrayList<>();
                for (String other : names) {
                    if (other.startsWith(prefix) && (mentions(root, other, PROVIDER) || mentions(root, other, SERIALIZER)
                        || other.substring(other.lastIndexOf('.') + 1).matches("NEI.*Config"))) {
                        own.add(Class.forName(other, false, Loader.class.getClassLoader()));
                    }
                }
                mods.add(construct(modClass));
                modClasses.add(own);
            }
        }
        for (List<Class<?>> classes : modClasses) {
            for (Class<?> c : classes) {
                if (IPacketProvider.class.isAssignableFrom(c))
                    ElegantNetworking.register((IPacketProvider) c.getConstructor().newInstance());
                if (c.isAnnotationPresent(SerializerMark.class))
                    ElegantNetworking.registerSerializer(c.getAnnotation(SerializerMark.class).packetClass(),
                        (ISerializer<?>) c.getConstructor().newInstance());
            }
        }
        dispatch(new FMLPreInitializationEvent(configDir, null));
        dispatch(new FMLInitializationEvent());
        dispatch(new FMLPostInitializationEvent());
        activeModId = "minecraft";
        if (side == Side.CLIENT) {
            for (List<Class<?>> classes : modClasses)
                for (Class<?> c : classes)
                    if (IConfigureNEI.class.isAssignableFrom(c))
                        ((IConfigureNEI) c.getConstructor().newInstance()).loadConfig();
        }
    }

    private Object construct(Class<?> modClass) throws ReflectiveOperationException {
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.getConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            Mod.Instance target = field.getAnnotation(Mod.Instance.class);
            if (target != null && (target.value().isEmpty() || target.value().equals(mod.modid())))
                field.set(null, instance);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide())
                    .getConstructor().newInstance());
        }
        return instance;
    }

    private void dispatch(Object event) throws ReflectiveOperationException {
        // Mods get each event in the order they were found, by class-path folder and then by class
        // name; the dependencies element of Mod is never read, unlike FML, which sorts mods by
        // their declared dependencies before sending events.
        for (Object mod : mods) {
            activeModId = mod.getClass().getAnnotation(Mod.class).modid();
            Object handed = event instanceof FMLPreInitializationEvent
                ? new FMLPreInitializationEvent(configDir, activeModId) : event;
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, handed);
                }
            }
        }
    }

    private static List<String> classNames(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(p -> p.toString().endsWith(".class"))
                .map(p -> root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""))
                .sorted()
                .collect(Collectors.toList());
        }
    }

    private static boolean mentions(Path root, String className, String descriptor) throws IOException {
        byte[] bytes = Files.readAllBytes(root.resolve(className.replace('.', File.separatorChar) + ".class"));
        return new String(bytes, StandardCharsets.ISO_8859_1).contains(descriptor);
    }
}
