package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for LWJGL's Keyboard, the input device. The host presses and releases keys; screens
 * read the state and the queued events as from the device.
 */
public final class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_9 = 10;
    public static final int KEY_BACK = 14;
    public static final int KEY_E = 18;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_DELETE = 211;
    private static final Deque<Object[]> events = new ArrayDeque<>();
    private static final boolean[] keys = new boolean[256];
    private static Object[] event = {0, '\0', false};

    public static void setKey(int key, char character, boolean down) {
        keys[key] = down;
        events.add(new Object[] {key, character, down});
    }

    /**
     * A key pressed and released.
     */
    public static void type(int key, char character) {
        setKey(key, character, true);
        setKey(key, character, false);
    }

    public static boolean next() {
        if (events.isEmpty()) return false;
        event = events.poll();
        return true;
    }

    public static int getEventKey() {
        return (int) event[0];
    }

    public static char getEventCharacter() {
        return (char) event[1];
    }

    public static boolean getEventKeyState() {
        return (boolean) event[2];
    }

    public static boolean isKeyDown(int key) {
        return keys[key];
    }

    /**
     * Held keys do not repeat here: the host sends each key press itself.
     */
    public static void enableRepeatEvents(boolean enable) {
    }

    public static String getKeyName(int key) {
        for (Field field : Keyboard.class.getFields()) {
            try {
                if (field.getName().startsWith("KEY_") && field.getInt(null) == key) return field.getName().substring(4);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
