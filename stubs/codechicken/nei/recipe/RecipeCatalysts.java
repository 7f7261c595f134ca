/*
 * Only stores catalysts; NEI also shows them.
 */
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for NEI's catalyst registry, by handler id.
 */
public class RecipeCatalysts {
    private static final Map<String, List<CatalystInfo>> catalysts = new HashMap<>();

    public static void addRecipeCatalyst(String handlerId, CatalystInfo info) {
        catalysts.computeIfAbsent(handlerId, id -> new ArrayList<>()).add(info);
    }
}
