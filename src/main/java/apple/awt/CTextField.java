/*
 * Peer for an AWT TextField backed by a native single-line field. initPeer(long) defaults the
 * background and creates the native field from the target's bounds, colors, font, cursor, text,
 * editability and echo character. It then queues a parent revalidation before returning the new
 * handle. Text, selection, echo character and preferred size go through natives keyed by
 * fModelPtr. select, setCaretPosition and getCaretPosition come from CTextComponent and reach the
 * native side through nSelect and getSelectionStart. Native code reports actions through
 * handleAction, which posts an ActionEvent.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.peer.TextFieldPeer;

public class CTextField extends CTextComponent implements TextFieldPeer {
    public static CTextField create(TextField target) {
        CTextField peer = new CTextField(target);
        peer.initPeer();
        return peer;
    }

    CTextField(Component target) {
        super(target);
    }

    protected long initPeer(long parentPtr) {
        Rectangle r = fTarget.getBounds();

        // Storing SystemColor.text on the target makes isBackgroundSet() true for the native call
        // below.
        if (!fTarget.isBackgroundSet()) {
            fTarget.setBackground(SystemColor.text);
        }

        long fieldPtr = createNativeTextField(parentPtr, r.x, r.y, r.width, r.height, fTarget.isEnabled(), fTarget.isVisible(),
                                              fTarget.getFont(), fTarget.getBackground(), fTarget.isBackgroundSet(),
                                              fTarget.getForeground(), fTarget.isForegroundSet(),
                                              fTarget.getCursor(), ((TextField)fTarget).getText(),
                                              ((TextField)fTarget).isEditable(), ((TextField)fTarget).getEchoChar());

        // Revalidation is deferred to the event queue so it runs after the peer is created. A
        // target removed from its parent meanwhile has nothing to revalidate.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Invalidate and validate of parent is needed in some cases.
                Container parent = fTarget.getParent();
                if (parent != null) {
                    parent.invalidate();
                    parent.validate();
                }
            }
        });

        return fieldPtr;
    }
    private native long createNativeTextField(long parentPtr, int x, int y, int w, int h, boolean enabled, boolean visible,
                                              Font font, Color nativeBackground, boolean isBackgroundSet,
                                              Color nativeForeground, boolean isForegroundSet,
                                              Cursor cursor, String text, boolean editable, char echoChar);

    // ************************
    // * TEXTFIELDPEER METHODS
    // **********************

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

    public void nSelect(int selStart, int selEnd) {
        _nSelect(fModelPtr, selStart, selEnd);
    }

    private native void _nSelect(long modelPtr, int selStart, int selEnd);

    public void setEchoChar(char c) {
        // Focus is sampled before the native echo change, so a field focused beforehand asks for
        // focus again afterwards. An unfocused field is not given focus.
        boolean refocus = fTarget.hasFocus();

        _setEchoChar(fModelPtr, c);

        if (refocus) {
            fTarget.requestFocus();
        }
    }

    private native void _setEchoChar(long modelPtr, char c);

    /**
     * i is the column count: the deprecated preferredSize(columns) passes its columns argument
     * here.
     */
    public Dimension getPreferredSize(int i) {
        return _getPreferredSize(fModelPtr, i);
    }

    private native Dimension _getPreferredSize(long modelPtr, int i);

    // called from JNI
    private void handleAction(String s) {
        // s becomes the event's action command. The event is posted straight through
        // CToolkit.postEvent, with no hop to the event handler thread as in the scrollbar peer.
        CToolkit.postEvent(new ActionEvent(fTarget, ActionEvent.ACTION_PERFORMED, s));
    }

    public boolean handlesWheelScrolling() {
        // Unlike the text area peer, this peer reports that it does not handle wheel scrolling
        // itself.
        return false;
    }

    public boolean isFocusable() {
        return true;
    }

    public Dimension getMinimumSize() {
        // The minimum is the preferred size for 2 columns, because getMinimumSize(i) forwards to
        // getPreferredSize(i) for any column count.
        return getMinimumSize(2);
    }

    public Dimension getMinimumSize(int i) {
        return getPreferredSize(i);
    }

    // *****************************
    // * DEPRECATED JDK METHODS   *
    // ****************************

    public void setEchoCharacter(char echo) {
        setEchoChar(echo);
    }

    public Dimension preferredSize(int columns) {
        return getPreferredSize(columns);
    }

    public Dimension minimumSize(int columns) {
        return getMinimumSize(columns);
    }
}
