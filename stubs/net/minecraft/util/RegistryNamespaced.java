package net.minecraft.util;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's name registry. A name without a domain is looked up in "minecraft".
 */
public class RegistryNamespaced implements Iterable<Object> {
    private final Map<String, Object> byName = new LinkedHashMap<>();
    private final Map<Object, String> names = new IdentityHashMap<>();

    /**
     * This stub registers by name only, unlike Minecraft's registry, which also gives each object
     * a numeric id.
     */
    public void register(String name, Object object) {
        byName.put(name, object);
        names.put(object, name);
    }

    public Object func_82594_a(String name) {
        return byName.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }

    @Override
    public Iterator<Object> iterator() {
        return byName.values().iterator();
    }
}
