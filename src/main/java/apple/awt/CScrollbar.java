/*
 * Peer for an AWT Scrollbar backed by a native scrollbar. initPeer(long) passes the target's
 * bounds, colors, cursor, orientation as a vertical flag, and its range, value, visible amount and
 * both increments to createNativeScrollbar. Later updates go through setValues, setLineIncrement
 * and setPageIncrement to natives keyed by fModelPtr. User interaction comes back through
 * handleAdjustmentEvent, which is called from native code, moves the work onto the target's event
 * handler thread, updates the Scrollbar model and posts an AdjustmentEvent. The adjusting flag
 * couples the two directions: while it is set, setValues does not push values back to the native
 * scrollbar.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.peer.ScrollbarPeer;

public class CScrollbar extends ComponentModel implements ScrollbarPeer {
    //***********************
    // * CONSTRUCTOR + INIT *
    // **********************

    public static CScrollbar create(Scrollbar target) {
        CScrollbar peer = new CScrollbar(target);
        peer.initPeer();
        return peer;
    }

    CScrollbar(Component target) {
        super(target);
    }

    protected long initPeer(long parentPtr) {
        Rectangle r = fTarget.getBounds();

        return createNativeScrollbar(parentPtr, r.x, r.y, r.width, r.height, fTarget.isEnabled(), fTarget.isVisible(),
                                     fTarget.getBackground(), fTarget.isBackgroundSet(),
                                     fTarget.getForeground(), fTarget.isForegroundSet(),
                                     fTarget.getCursor(), ((Scrollbar)fTarget).getOrientation() == Scrollbar.VERTICAL,
                                     ((Scrollbar)fTarget).getMinimum(),
                                     ((Scrollbar)fTarget).getMaximum(), ((Scrollbar)fTarget).getValue(),
                                     ((Scrollbar)fTarget).getVisibleAmount(), ((Scrollbar)fTarget).getUnitIncrement(),
                                     ((Scrollbar)fTarget).getBlockIncrement());
    }
    /**
     * The orientation reaches native code only as a boolean, true for Scrollbar.VERTICAL and false
     * for anything else.
     */
    private native long createNativeScrollbar(long parentPtr, int x, int y, int w, int h, boolean enabled, boolean visible,
                                              Color nativeBackground, boolean isBackgroundSet,
                                              Color nativeForeground, boolean isForegroundSet,
                                              Cursor cursor, boolean vertical, int minimum, int maximum, int value,
                                              int visibleAmount, int lineIncrement, int pageIncrement);

    public boolean handlesWheelScrolling() {
        return true;
    }

    public boolean isFocusable() {
        return false;
    }

    // ***************************
    // * SCROLLBARPEER SPECIFIC *
    // **************************

    public Dimension getMinimumSize() {
        return _getMinimumSize(fModelPtr);
    }

    private native Dimension _getMinimumSize(long modelPtr);

    public void setValues(int pos, int vis, int min, int max) {
        // leave the native scrollbar alone while the value is being adjusted
        if (!((Scrollbar)fTarget).getValueIsAdjusting()) {
            _setValues(fModelPtr, pos, vis, min, max);
        }
    }

    private native void _setValues(long modelPtr, int pos, int vis, int min, int max);

    public void setLineIncrement(int l) {
        _setLineIncrement(fModelPtr, l);
    }

    private native void _setLineIncrement(long modelPtr, int l);

    public void setPageIncrement(int l) {
        _setPageIncrement(fModelPtr, l);
    }

    private native void _setPageIncrement(long modelPtr, int l);

    // **********************
    // * CALLBACK FROM JNI *
    // *********************

    // called from jni
    private void handleAdjustmentEvent(final int id, final int val, final boolean isAdjusting) {
        final Scrollbar sb = (Scrollbar)fTarget;

        CToolkit.executeOnEventHandlerThread(sb, new Runnable() {
            public void run() {
                // at the end of a drag, only touch the model if the final value differs
                boolean affectModel = true;

                // Example: a drag ends with native value 40 while the model, still marked
                // adjusting, already holds 40, so setValue is skipped. Had it held 35, the model
                // would move to 40.
                if (!isAdjusting && sb.getValueIsAdjusting()) {
                    affectModel = val != sb.getValue();
                }

                // The flag is updated before setValue because Scrollbar.setValue goes through this
                // peer's setValues. That call skips the native update while adjusting, so a
                // mid-drag value is not echoed back to the control being dragged.
                sb.setValueIsAdjusting(isAdjusting);

                if (affectModel) {
                    sb.setValue(val);
                }

                // Scrollbar.setValue fires no AdjustmentEvent, so listeners learn of the change
                // only from this posted event. It is sent even when the model was left untouched,
                // with id as the event's adjustment type.
                CToolkit.postEvent(new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, id, val, isAdjusting));
            }
        });
    }
}
