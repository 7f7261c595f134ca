/*
 * Holds the list of box definitions stored in boxes.json and shares it through a lazily created
 * singleton. The constructor sets the config name and calls the inherited init. When the file
 * exists, init parses it with the type from getType and passes the result to read. When it is
 * missing, init fills body with createDefault and writes it out. Each Data entry pairs a box name
 * and animation with its texture source and an ordered reward list that becomes the box's drop
 * table.
 */
package site.cymerex.metabox.common.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import site.cymerex.metabox.common.rewards.Reward;

public class BoxesConfig extends JsonConfig {

    private static BoxesConfig instance;

    public static BoxesConfig getInstance() {
        // The first call builds the instance and with it reads or creates the file on disk, so the
        // config directory must already be set by then.
        if (instance == null) instance = new BoxesConfig();
        return instance;
    }

    public List<Data> body = new ArrayList<>();

    public BoxesConfig() {
        // The name must be set before init, because the file path is derived from it, here
        // boxes.json.
        setName("boxes");
        init();
    }

    @Override
    protected Object getBody() {
        return body;
    }

    @Override
    protected void createDefault() {
        // This runs only when boxes.json is absent; the two default boxes share the same rewards
        // and differ only in name and in the directory flag that switches texture lookup.
        Data data = new Data();
        data.setName("luckyBox");
        data.setAnimationName("animation.model.rotate");
        List<Reward> drops = new ArrayList<>();

        drops.add(Reward.itemOf("minecraft:stone",              0,         64, "", "COMMON",       16));
        drops.add(Reward.itemOf("minecraft:dirt",               0,         64, "", "COMMON",       16));
        drops.add(Reward.itemOf("minecraft:emerald",            0,         48, "", "RARE",          8));
        drops.add(Reward.itemOf("minecraft:diamond",            0,         48, "", "RARE",          8));
        drops.add(Reward.itemOf("minecraft:nether_star",        0,         32, "", "EPIC",          4));
        drops.add(Reward.itemOf("minecraft:diamond_block",      0,         32, "", "EPIC",          4));
        drops.add(Reward.itemOf("minecraft:mob_spawner",        64,         1, "", "MYTHIC",        2));
        drops.add(Reward.itemOf("metacontent:fire_crystal",     0,         16, "", "MYTHIC",        2));
        drops.add(Reward.commandOf("Test command", "textures/commands/gold.png", "say %s, ура", "LEGENDARY", 1));
        drops.add(Reward.itemOf("DraconicEvolution:draconicDistructionStaff", 0, 1, "", "LEGENDARY", 1));
        data.setDrops(drops);
        body.add(data);

        data = new Data();
        data.setName("luckyBoxBlue");
        data.setAnimationName("animation.model.rotate");
        data.setFromDir(true);
        drops = new ArrayList<>();

        drops.add(Reward.itemOf("minecraft:stone",              0,         64, "", "COMMON",       16));
        drops.add(Reward.itemOf("minecraft:dirt",               0,         64, "", "COMMON",       16));
        drops.add(Reward.itemOf("minecraft:emerald",            0,         48, "", "RARE",          8));
        drops.add(Reward.itemOf("minecraft:diamond",            0,         48, "", "RARE",          8));
        drops.add(Reward.itemOf("minecraft:nether_star",        0,         32, "", "EPIC",          4));
        drops.add(Reward.itemOf("minecraft:diamond_block",      0,         32, "", "EPIC",          4));
        drops.add(Reward.itemOf("minecraft:mob_spawner",        64,         1, "", "MYTHIC",        2));
        drops.add(Reward.itemOf("metacontent:fire_crystal",     0,         16, "", "MYTHIC",        2));
        drops.add(Reward.commandOf("Test command", "textures/commands/gold.png", "say %s, ура", "LEGENDARY", 1));
        drops.add(Reward.itemOf("DraconicEvolution:draconicDistructionStaff", 0, 1, "", "LEGENDARY", 1));
        data.setDrops(drops);
        body.add(data);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Data
        // objects rather than plain maps.
        return new TypeToken<ArrayList<Data>>() {}.getType();
    }

    @Override
    protected void read(Object object) {
        // This replaces the list reference, so code still holding the old list keeps the old
        // entries; Gson returns null for an empty file, which leaves body null.
        body = (List<Data>) object;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    public static class Data {

        private String name;

        /**
         * For this boolean, Lombok names the accessors isFromDir and setFromDir, while Gson reads
         * and writes the key isFromDir.
         */
        private boolean isFromDir;
        private String dirLocation;
        private String animationName;
        private List<Reward> drops;

    }
}
