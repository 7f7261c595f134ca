/*
 * Base for configs kept as one JSON file per name in the mod's config directory. init either
 * parses an existing file with Gson into the subclass's getType and passes the result to read, or
 * has the subclass build defaults with createDefault and writes getBody pretty-printed. Any
 * IOException is rethrown unchecked. Subclasses call setName before init.
 */
package site.cymerex.metabox.common.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import site.cymerex.metabox.MetaBox;

public abstract class JsonConfig {
    private String name = "jsonConfig";

    private String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    private String getFileName() {
        return String.format("%s.json", getName());
    }

    private File getFile() {
        return new File(String.format("%s/%s", MetaBox.configDir, getFileName()));
    }

    protected JsonConfig init() {
        try {
            File file = getFile();
            if (file.exists()) {
                try (FileReader reader = new FileReader(file)) {
                    Gson gson = new Gson();
                    read(gson.fromJson(reader, getType()));
                }
            } else {
                // Opening the writer creates the file before the defaults exist, so createDefault
                // must fill the same object that getBody returns.
                FileWriter writer = new FileWriter(file);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                createDefault();
                gson.toJson(getBody(), writer);
                writer.close();
            }
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
        return this;
    }

    protected abstract Object getBody();
    protected abstract void createDefault();
    protected abstract Type getType();
    protected abstract void read(Object object);
}
