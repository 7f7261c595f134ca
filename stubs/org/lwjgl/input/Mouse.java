package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for LWJGL's Mouse, the input device. The host moves the pointer, presses and releases
 * buttons and turns the wheel; screens read the state and the queued events as from the device.
 * Positions are window pixels from the bottom left.
 */
public final class Mouse {
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static final boolean[] buttons = new boolean[3];
    private static int x;
    private static int y;
    private static int[] event = {-1, 0, 0, 0, 0};

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static void setButton(int button, boolean down) {
        buttons[button] = down;
        events.add(new int[] {button, down ? 1 : 0, x, y, 0});
    }

    public static void scroll(int delta) {
        events.add(new int[] {-1, 0, x, y, delta});
    }

    public static boolean next() {
        if (events.isEmpty()) return false;
        event = events.poll();
        return true;
    }

    public static int getEventButton() {
        return event[0];
    }

    public static boolean getEventButtonState() {
        return event[1] == 1;
    }

    public static int getEventX() {
        return event[2];
    }

    public static int getEventY() {
        return event[3];
    }

    public static int getEventDWheel() {
        return event[4];
    }

    public static boolean isButtonDown(int button) {
        return buttons[button];
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }
}
