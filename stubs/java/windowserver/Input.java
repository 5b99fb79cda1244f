/*
 * Stand-in for a person's hand on the window system: each call changes what the native view holds
 * and calls back into the toolkit as the window system does, on the calling thread, which plays
 * the window system's main thread.
 */
package windowserver;

import java.awt.Component;
import java.awt.List;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.AdjustmentEvent;

import sun.awt.AWTAccessor;

public final class Input {
    private Input() {
    }

    static Object peer(Component c) {
        return AWTAccessor.getComponentAccessor().getPeer(c);
    }

    public static void moveCursor(int x, int y) {
        WindowServer.cursorPosition = new java.awt.Point(x, y);
    }

    // A click toggles the row in multiple mode and selects it alone otherwise
    public static void clickListRow(List list, int row) {
        View v = Views.of(list);
        boolean selected = !(v.multiple && v.selection.contains(row));
        if (selected) {
            Views.select(null, v.handle, row);
        } else {
            Views.deselect(null, v.handle, row);
        }
        WindowServer.call(peer(list), "handleListChanged", row, selected);
    }

    public static void doubleClickListRow(List list, int row) {
        Views.select(null, Views.of(list).handle, row);
        WindowServer.call(peer(list), "handleAction", row, 0L, 0);
    }

    // Typing replaces the selection and leaves the caret after the typed text
    public static void type(TextComponent field, String typed) {
        View v = Views.of(field);
        Views.replaceRange(null, v.handle, typed, v.selectionStart, v.selectionEnd);
        WindowServer.call(peer(field), "dispatchTextChangedEvent");
    }

    public static void pressEnter(TextField field) {
        WindowServer.call(peer(field), "handleAction", Views.of(field).text);
    }

    /*
     * The thumb passes each value in turn and is let go at the last one.
     */
    public static void dragScrollbar(Scrollbar scrollbar, int... values) {
        View v = Views.of(scrollbar);
        for (int i = 0; i < values.length; i++) {
            v.value = values[i];
            WindowServer.call(peer(scrollbar), "handleAdjustmentEvent", AdjustmentEvent.TRACK, values[i], i < values.length - 1);
        }
    }

    // The window system asks a view to display its whole area
    public static void display(Component c, boolean onMainThread) {
        WindowServer.call(peer(c), "handlePaint", onMainThread, 0, 0, c.getWidth(), c.getHeight());
    }

    /*
     * A live resize: the native window takes the size, the target is told it, and the window
     * relayouts its contents.
     */
    public static void liveResize(Window window, int width, int height) {
        View v = Views.of(window);
        v.bounds.setSize(width, height);
        AWTAccessor.getComponentAccessor().setSize(window, width, height);
        WindowServer.call(peer(window), "dynamicallyLayoutContainer");
    }
}
