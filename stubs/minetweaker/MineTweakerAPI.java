package minetweaker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * Stand-in for MineTweaker's API and script host: registered zen classes by name, a script's call
 * of a static zen method, actions applied and logged, and the undo of them all that a reload does.
 */
public class MineTweakerAPI {
    private static final Logger logger = LogManager.getLogger("MineTweaker");
    private static final Map<String, Class<?>> zenClasses = new HashMap<>();
    private static final Deque<IUndoableAction> applied = new ArrayDeque<>();

    public static void registerClass(Class<?> zenClass) {
        ZenClass name = zenClass.getAnnotation(ZenClass.class);
        if (name != null) zenClasses.put(name.value(), zenClass);
    }

    public static boolean isRegistered(String zenClass) {
        return zenClasses.containsKey(zenClass);
    }

    public static void apply(IUndoableAction action) {
        logger.info(action.describe());
        action.apply();
        applied.push(action);
    }

    /**
     * What a script's zenClass.method(args) does. An exception that the method throws is the
     * script's error.
     */
    public static Object call(String zenClass, String method, Object... args) {
        Class<?> owner = zenClasses.get(zenClass);
        if (owner == null) throw new IllegalArgumentException("No zen class " + zenClass);
        for (Method candidate : owner.getMethods()) {
            ZenMethod zen = candidate.getAnnotation(ZenMethod.class);
            String name = zen == null || zen.value().isEmpty() ? candidate.getName() : zen.value();
            if (zen == null || !name.equals(method) || candidate.getParameterCount() != args.length) continue;
            try {
                return candidate.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No zen method " + zenClass + "." + method);
    }

    /**
     * Undoes the applied actions, newest first.
     */
    public static void rollback() {
        while (!applied.isEmpty()) {
            IUndoableAction action = applied.pop();
            if (action.canUndo()) {
                logger.info(action.describeUndo());
                action.undo();
            }
        }
    }
}
