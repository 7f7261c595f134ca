/*
 * Declares quest box settings as static fields marked with the MetaConfig annotations under the
 * metabox directory, with three default entries built in a static block.
 */
package site.cymerex.metabox.common.config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;

import su.metalabs.lib.api.config.annotations.MetaConfig;
import su.metalabs.lib.api.config.annotations.MetaConfigCategory;
import su.metalabs.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metabox")
public class LuckyBoxQuestConfig {

    @MetaConfigCategory
    public static final class Boxes {

        @MetaConfigField(comment = "Путь до текстуры: metabox:lucky_quest_box/, " +
            "Путь до гуишки: metabox:textures/gui/quest_box/, " +
            "RARITIES: Работает по принципу Меньше или равно значению. (Если у предмета будет рарити 100, то будет Legendary, если 130, то уже Mythic и т.д.)")
        public static List<Settings> settings;

        /**
         * LinkedHashMap keeps the ascending insertion order that the less-or-equal rule depends on
         * when entries are scanned in order: 300 passes 250 but not 350 and so maps to EPIC, while
         * 500 only fits under 10000 and maps to COMMON.
         */
        private static final Map<Integer, String> DEFAULT_RARITIES = new LinkedHashMap<>();

        static {
            DEFAULT_RARITIES.put(125, "LEGENDARY");
            DEFAULT_RARITIES.put(250, "MYTHIC");
            DEFAULT_RARITIES.put(350, "EPIC");
            DEFAULT_RARITIES.put(450, "RARE");
            DEFAULT_RARITIES.put(10000, "COMMON");

            // Arrays.asList gives a fixed-size list, and all three entries hold the same map
            // instance, so changing one entry's rarities changes them all.
            settings = Arrays.asList(
                Settings.builder().textureName("texture1").guiName("gui1").rarities(DEFAULT_RARITIES).build(),
                Settings.builder().textureName("texture2").guiName("gui2").rarities(DEFAULT_RARITIES).build(),
                Settings.builder().textureName("texture3").guiName("gui3").rarities(DEFAULT_RARITIES).build()
            );
        }
    }

    @Getter
    @Builder
    public static final class Settings {
        /**
         * Название текстуры
         */
        public String textureName;
        /**
         * Название гуишки
         */
        public String guiName;
        public Map<Integer, String> rarities;
    }

}
