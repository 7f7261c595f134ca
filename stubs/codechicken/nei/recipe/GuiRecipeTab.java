package codechicken.nei.recipe;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for NEI's recipe tabs: the handler infos that mods hand in, by handler id.
 */
public class GuiRecipeTab {
    public static final Map<String, HandlerInfo> handlerAdderFromIMC = new HashMap<>();
}
