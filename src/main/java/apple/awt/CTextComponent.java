/*
 * Base for the text field and text area peers. Subclasses supply the native text and selection
 * accessors, and this class builds select, caret handling and text-changed events on top of them.
 */
package apple.awt;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.im.InputMethodRequests;
import java.awt.peer.TextComponentPeer;

public abstract class CTextComponent extends ComponentModel implements TextComponentPeer {
    public CTextComponent(Component target) {
        super(target);
    }

    // ****************************************
    // * METHODS UNIQUE TO TEXTFIELD + TEXTAREA
    // ***************************************

    public abstract void setEditable(boolean editable);

    public abstract String getText();

    public abstract void setText(String text);

    public abstract int getSelectionStart();

    public abstract int getSelectionEnd();

    protected abstract void nSelect(int selStart, int selEnd);

    /**
     * Only a start past the end of the target's text is clamped, and then the selection collapses
     * to the end. With text of length 5, select(8, 10) becomes nSelect(5, 5), while select(2, 9)
     * passes through unchanged.
     */
    public void select(int selStart, int selEnd) {
        int len = ((TextComponent)fTarget).getText().length();

        if (selStart > len) {
            selStart = len;
            selEnd = selStart;
        }

        nSelect(selStart, selEnd);
    }

    // *****************************
    // * METHODS SHARED BY BOTH... *
    // *****************************

    public void setCaretPosition(int pos) {
        // A caret is treated as an empty selection at pos, so it gets the same length clamp as
        // select.
        select(pos, pos);
    }

    public int getCaretPosition() {
        // With a non-empty selection this reports its first index as the caret.
        return getSelectionStart();
    }

    // ******************************************
    // * PEER METHODS THAT AREN'T SUPPORTED YET *
    // *****************************************

    protected void dispatchTextChangedEvent() {
        // Posts TEXT_VALUE_CHANGED with the target as source through CToolkit; subclasses can call
        // this.
        CToolkit.postEvent(new TextEvent(fTarget, TextEvent.TEXT_VALUE_CHANGED));
    }

    public int getIndexAtPoint(int x, int y) {
        return 0;
    }

    public Rectangle getCharacterBounds(int i) {
        return null;
    }

    public long filterEvents(long filter) {
        return 0;
    }

    public InputMethodRequests getInputMethodRequests() {
        return null;
    }
}
