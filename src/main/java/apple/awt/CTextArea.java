/*
 * Peer for an AWT TextArea backed by a native multi-line text view. create builds it and calls
 * initPeer. initPeer(long) then hands the target's bounds, colors, font, cursor, text,
 * editability, scrollbar visibility and current selection to createNativeTextArea. Afterwards
 * text, selection, caret, hit-testing, character bounds and event filtering go through natives
 * keyed by fModelPtr, replacing the simpler defaults in CTextComponent. select is inherited and
 * reaches the native side through nSelect. Size queries lock the target, and the deprecated
 * methods only delegate to their current names.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.peer.TextAreaPeer;

public class CTextArea extends CTextComponent implements TextAreaPeer {
    public static CTextArea create(TextArea target) {
        CTextArea peer = new CTextArea(target);
        peer.initPeer();
        return peer;
    }

    CTextArea(Component target) {
        super(target);
    }

    protected long initPeer(long parentPtr) {
        Rectangle r = fTarget.getBounds();

        // Storing SystemColor.text on the target makes isBackgroundSet() true for the native call
        // below, so an unset background is never passed on.
        if (!fTarget.isBackgroundSet()) {
            fTarget.setBackground(SystemColor.text);
        }

        return createNativeTextArea(parentPtr, r.x, r.y, r.width, r.height, fTarget.isEnabled(), fTarget.isVisible(),
                                    fTarget.getFont(),
                                    fTarget.getBackground(), fTarget.isBackgroundSet(),
                                    fTarget.getForeground(), fTarget.isForegroundSet(),
                                    fTarget.getCursor(), ((TextArea)fTarget).getText(),
                                    ((TextArea)fTarget).isEditable(),
                                    ((TextArea)fTarget).getScrollbarVisibility(),
                                    ((TextArea)fTarget).getSelectionStart(),
                                    ((TextArea)fTarget).getSelectionEnd());
    }
    private native long createNativeTextArea(long parentPtr, int x, int y, int w, int h, boolean enabled,
                                             boolean visible, Font font, Color nativeBackground,
                                             boolean isBackgroundSet, Color nativeForeground,
                                             boolean isForegroundSet, Cursor cursor, String text,
                                             boolean editable, int scrollbarVisibility,
                                             int selectionStart, int selectionEnd);

    public boolean handlesWheelScrolling() {
        return true;
    }

    public boolean isFocusable() {
        return true;
    }

    // ************************
    // * TEXTAREAPEER METHODS *
    // ***********************

    public void setEditable(boolean editable) {
        _setEditable(fModelPtr, editable);
    }

    private native void _setEditable(long modelPtr, boolean editable);

    public String getText() {
        return _getText(fModelPtr);
    }

    private native String _getText(long modelPtr);

    public void setText(String text) {
        _setText(fModelPtr, text);
    }

    private native void _setText(long modelPtr, String text);

    public int getSelectionStart() {
        return _getSelectionStart(fModelPtr);
    }

    private native int _getSelectionStart(long modelPtr);

    public int getSelectionEnd() {
        return _getSelectionEnd(fModelPtr);
    }

    private native int _getSelectionEnd(long modelPtr);

    /**
     * Reached from the inherited select only after that method has clamped a start beyond the text
     * length.
     */
    public void nSelect(int selStart, int selEnd) {
        _select(fModelPtr, selStart, selEnd);
    }

    private native void _select(long modelPtr, int selStart, int selEnd);

    /**
     * Replaces the inherited select(pos, pos) version, so the caret goes straight to the native
     * view without the length clamp that select applies.
     */
    public void setCaretPosition(int pos) {
        _setCaretPosition(fModelPtr, pos);
    }

    private native void _setCaretPosition(long modelPtr, int pos);

    /**
     * Reads the native caret instead of the selection start that the inherited version returns, so
     * the two may differ when text is selected.
     */
    public int getCaretPosition() {
        return _getCaretPosition(fModelPtr);
    }

    private native int _getCaretPosition(long modelPtr);

    public int getIndexAtPoint(int x, int y) {
        return _getIndexAtPoint(fModelPtr, x, y);
    }

    private native int _getIndexAtPoint(long modelPtr, int x, int y);

    public Rectangle getCharacterBounds(int i) {
        return _getCharacterBounds(fModelPtr, i);
    }

    private native Rectangle _getCharacterBounds(long modelPtr, int i);

    public long filterEvents(long filter) {
        return _filterEvents(fModelPtr, filter);
    }

    private native long _filterEvents(long modelPtr, long filter);

    /**
     * Any Throwable from the native insert is rethrown as IllegalArgumentException carrying only
     * its message; the original exception is not attached as the cause.
     */
    public void insert(String text, int pos) {
        try {
            _insert(fModelPtr, text, pos);
        }
        catch (Throwable e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private native void _insert(long modelPtr, String text, int pos);

    /**
     * Same wrapping as insert: any failure in the native replacement surfaces as
     * IllegalArgumentException with the original message.
     */
    public void replaceRange(String text, int start, int end) {
        try {
            _replaceRange(fModelPtr, text, start, end);
        }
        catch (Throwable e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private native void _replaceRange(long modelPtr, String text, int start, int end);

    /**
     * The default minimum is the native size for 10 rows by 60 columns, computed under the same
     * target lock as the other size queries.
     */
    public Dimension getMinimumSize() {
        return(getMinimumSize(10, 60));
    }

    // **************************
    // * CUSTOM PEER INTERFACES *
    // *************************

    public Dimension getPreferredSize(int rows, int columns) {
        Dimension d = null;

        // The native measurement runs while holding the target's monitor; getMinimumSize(int, int)
        // takes the same lock.
        synchronized (fTarget) {
            d = _getPreferredSize(fModelPtr, rows, columns);
        }

        return d;
    }

    private native Dimension _getPreferredSize(long modelPtr, int rows, int columns);

    public Dimension getMinimumSize(int rows, int columns) {
        Dimension d = null;

        synchronized (fTarget) {
            d = _getMinimumSize(fModelPtr, rows, columns);
        }

        return d;
    }

    private native Dimension _getMinimumSize(long modelPtr, int rows, int columns);

    // **************************
    // * DEPRECATED JDK METHODS *
    // *************************

    public void insertText(String txt, int pos) {
        insert(txt, pos);
    }

    public void replaceText(String str, int start, int end) {
        replaceRange(str, start, end);
    }

    public Dimension preferredSize(int rows, int columns) {
        return getPreferredSize(rows, columns);
    }

    public Dimension minimumSize(int rows, int columns) {
        return getMinimumSize(rows, columns);
    }
}
