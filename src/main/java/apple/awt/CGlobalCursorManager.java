/*
 * Sends cursor work to native calls: one lazily made manager, shared by all callers, sets the
 * cursor, reads its position and finds the component under it.
 */
package apple.awt;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;

import sun.awt.GlobalCursorManager;

/**
 * Sets the cursor of the component under the window system's cursor.
 */
final class CGlobalCursorManager extends GlobalCursorManager {
    private static CGlobalCursorManager sManager;

    /**
     * Made on the first call; synchronized on the class so concurrent first calls share one
     * instance.
     */
    static synchronized CGlobalCursorManager getCursorManager() {
        if (sManager == null) {
            sManager = new CGlobalCursorManager();
        }
        return sManager;
    }

    protected void setCursor(Component comp, Cursor cursor, boolean useCache) {
        // The component and the cache flag are not used: only the cursor goes to the window
        // system.
        _setCursor(cursor);
    }

    protected void getCursorPos(Point p) {
        p.setLocation(_getCursorPosition());
    }

    protected Point getLocationOnScreen(Component c) {
        return c.getLocationOnScreen();
    }

    protected Component findHeavyweightUnderCursor(boolean useCache) {
        return _findHeavyweightUnderCursor();
    }

    private static native void _setCursor(Cursor cursor);
    private static native Point _getCursorPosition();
    private static native Component _findHeavyweightUnderCursor();
}
