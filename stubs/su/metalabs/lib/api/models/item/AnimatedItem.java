package su.metalabs.lib.api.models.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for metalib's AnimatedItem: an item whose model, animation and textures lie in a folder
 * of its mod's assets, by default named as the item. The model renderer is not rebuilt here; the
 * item keeps the names and gives its texture locations.
 */
public class AnimatedItem extends Item {
    protected final String modId;
    protected final String animationName;
    protected String dir;
    protected final Texture texture = new Texture();

    public AnimatedItem(String name, String modId, String animationName) {
        this.modId = modId;
        this.animationName = animationName;
        this.dir = name;
    }

    public void setFromDir(String dir) {
        this.dir = dir;
    }

    /**
     * A texture of the item's folder: &lt;mod&gt;:&lt;folder&gt;/&lt;name&gt;.png.
     */
    public class Texture {
        private String name = "texture";

        public Texture setName(String name) {
            this.name = name;
            return this;
        }

        public ResourceLocation get() {
            return new ResourceLocation(modId, dir + "/" + name + ".png");
        }
    }
}
