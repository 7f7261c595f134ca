package su.metalabs.lib.api.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import su.metalabs.lib.api.config.annotations.MetaConfig;
import su.metalabs.lib.api.config.annotations.MetaConfigCategory;
import su.metalabs.lib.api.config.annotations.MetaConfigField;

/**
 * Stand-in for metalib's config loader. A config class's file is
 * config/&lt;dir&gt;/&lt;class name&gt;.json: one object per category, one {"comment", "value"}
 * per field. Values in the file replace the static fields' defaults; then the file is written
 * with every field, so that it always shows the whole config.
 */
public class MetaConfigUtils {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static void loadStaticMapConfig(Class<?> configClass) {
        File dir = new File(Loader.instance().getConfigDir(), configClass.getAnnotation(MetaConfig.class).dir());
        File file = new File(dir, configClass.getSimpleName() + ".json");
        try {
            dir.mkdirs();
            JsonObject root = new JsonObject();
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            JsonObject written = new JsonObject();
            for (Class<?> category : configClass.getDeclaredClasses()) {
                if (!category.isAnnotationPresent(MetaConfigCategory.class)) continue;
                JsonObject read = root.has(category.getSimpleName()) ? root.getAsJsonObject(category.getSimpleName()) : new JsonObject();
                JsonObject out = new JsonObject();
                for (Field field : category.getDeclaredFields()) {
                    MetaConfigField mark = field.getAnnotation(MetaConfigField.class);
                    if (mark == null || !Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                    field.setAccessible(true);
                    JsonElement entry = read.get(field.getName());
                    if (entry != null && entry.isJsonObject() && entry.getAsJsonObject().has("value"))
                        field.set(null, gson.fromJson(entry.getAsJsonObject().get("value"), field.getGenericType()));
                    JsonObject value = new JsonObject();
                    value.addProperty("comment", mark.comment());
                    value.add("value", gson.toJsonTree(field.get(null), field.getGenericType()));
                    out.add(field.getName(), value);
                }
                written.add(category.getSimpleName(), out);
            }
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                gson.toJson(written, writer);
            }
        } catch (IOException | IllegalAccessException e) {
            throw new RuntimeException("Cannot load config " + file, e);
        }
    }
}
