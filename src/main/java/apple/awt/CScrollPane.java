/*
 * Peer for an AWT ScrollPane backed by a native scroll view. create builds the peer and calls
 * initPeer, whose long-argument form gathers the target's bounds, state, colors, cursor, scrollbar
 * display policy and both adjustables' unit increments into one createNativeScrollPane call. After
 * that, each ScrollPanePeer method here forwards to a private native method with fModelPtr as its
 * first argument, so scrollbar sizes, position, increments and insets are read from or written to
 * the native side rather than the ScrollPane. The peer reports that it handles wheel scrolling
 * itself and is not focusable.
 */
package apple.awt;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.SystemColor;
import java.awt.peer.ScrollPanePeer;

public class CScrollPane extends ContainerModel implements ScrollPanePeer {
    public static CScrollPane create(ScrollPane panel) {
        CScrollPane peer = new CScrollPane(panel);
        peer.initPeer();
        return peer;
    }

    // ************************
    // * CONSTRUCTOR AND INIT *
    // ************************

    CScrollPane(Container target) {
        super(target);
    }

    protected long initPeer(long parentPtr) {
        Rectangle r = fTarget.getBounds();

        // The default menu color is stored on the target itself, so isBackgroundSet() is true by
        // the time of the native call and the native side always receives a set background.
        if (!fTarget.isBackgroundSet()) {
            fTarget.setBackground(SystemColor.menu);
        }

        return createNativeScrollPane(parentPtr, r.x, r.y, r.width, r.height, fTarget.isEnabled(), fTarget.isVisible(),
                                      fTarget.getFont(), fTarget.getBackground(), fTarget.isBackgroundSet(),
                                      fTarget.getForeground(), fTarget.isForegroundSet(), fTarget.getCursor(),
                                      ((ScrollPane)fTarget).getScrollbarDisplayPolicy(),
                                      ((ScrollPane)fTarget).getHAdjustable().getUnitIncrement(),
                                      ((ScrollPane)fTarget).getVAdjustable().getUnitIncrement());
    }
    protected native long createNativeScrollPane
            (long parentPtr, int x, int y, int w, int h, boolean enabled, boolean visible,
             Font font, Color nativeBackground, boolean isBackgroundSet,
             Color nativeForeground, boolean isForegroundSet,
             Cursor cursor, int scrollbarDisplayPolicy,
             int hAdjustUnitIncrement, int vAdjustUnitIncrement);

    /**
     * Returning true tells AWT that this peer's native view deals with mouse wheel scrolling.
     */
    public boolean handlesWheelScrolling() {
        return true;
    }

    public boolean isFocusable() {
        return false;
    }

    // *********************
    // * SCROLLPANEL PEER *
    // ********************

    public int getHScrollbarHeight() {
        return(_getHScrollbarHeight(fModelPtr));
    }
    private native int _getHScrollbarHeight(long modelPtr);

    public int getVScrollbarWidth() {
        return(_getVScrollbarWidth(fModelPtr));
    }
    private native int _getVScrollbarWidth(long modelPtr);

    public void setScrollPosition(int x, int y) {
        _setScrollPosition(fModelPtr, x, y);
    }

    private native void _setScrollPosition(long modelPtr, int x, int y);

    /**
     * Assumes the ScrollPane holds a child at index 0; Container.getComponent throws
     * ArrayIndexOutOfBoundsException when it has none.
     */
    public void childResized(int w, int h) {
        // Resize the child component before resizing the native view
        if (    ((ScrollPane)fTarget).getComponent(0).getWidth() == 0 &&
                ((ScrollPane)fTarget).getComponent(0).getHeight() == 0    ) {
            ((ScrollPane)fTarget).getComponent(0).setSize(w, h);
        }

        ((ScrollPane)fTarget).getComponent(0).setSize(w, h);

        _childResized(fModelPtr, w, h);
    }
    private native void _childResized(long modelPtr, int w, int h);

    public void setUnitIncrement
            (Adjustable adj, int u) {        // Allows you to set the "Line Increment"
        _setUnitIncrement(fModelPtr, adj, u);
    }
    private native void _setUnitIncrement(long modelPtr, Adjustable adj, int u);

    public void setValue(Adjustable adj, int v) {   // Allows you to set the scroll position
       _setValue(fModelPtr, adj, v);
    }
    private native void _setValue(long modelPtr, Adjustable adj, int v);

    public Insets getInsets() {
        return(_getInsets(fModelPtr));
    }
    private native Insets _getInsets(long modelPtr);

    public void restack() {
    }
}
