/*
 * Resolves box asset locations in the metabox resource domain from a per-box directory, a custom
 * path or a default folder.
 */
package site.cymerex.metabox.common.helpers;

import net.minecraft.util.ResourceLocation;

import site.cymerex.metabox.common.config.BoxesConfig;

public class Utils {
    public static ResourceLocation getResourceLocation(boolean isFromDir,
                                                       String dirName,
                                                       String defaultFileType,
                                                       String defaultFilenameInDir,
                                                       String defaultDir,
                                                       String defaultFilename,
                                                       String customFileLocation) {
        // For a box read from a directory the path is dirName/defaultFilenameInDir.type; otherwise
        // a non-null custom path takes precedence over defaultDir/defaultFilename.type.
        return new ResourceLocation("metabox",
            isFromDir ?
                String.format("%s/%s.%s", dirName, defaultFilenameInDir, defaultFileType) :
                (customFileLocation != null ? customFileLocation : String.format("%s/%s.%s", defaultDir, defaultFilename, defaultFileType))
        );
    }
    public static ResourceLocation getTextureLuckyBoxGUI(int id) {
        // id is a position in the config list, so it follows entry order; the defaults give
        // textures/gui/luckyBox.png for the first box and luckyBoxBlue/gui.png for the second,
        // whose dirLocation is null.
        BoxesConfig.Data data = BoxesConfig.getInstance().body.get(id);
        String dirLocation = data.getDirLocation();
        return Utils.getResourceLocation(data.isFromDir(),
            dirLocation != null ? dirLocation : data.getName(),
            "png",
            "gui",
            "textures/gui",
            data.getName(),
            null
        );
    }
}
