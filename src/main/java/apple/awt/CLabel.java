/*
 * Acts as the AWT peer for a java.awt.Label, backed by a native label. create builds the peer and
 * then calls initPeer. initPeer(long) hands the target's current state to the native side in one
 * call and returns the new native handle. Later text, alignment and size calls go to that native
 * object through fModelPtr.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.peer.LabelPeer;

public class CLabel extends CTextField implements LabelPeer {

	public static CLabel create(Label target) {
		CLabel l = new CLabel(target);
		l.initPeer();
		return l;
	}
	
	CLabel(Component target) {
		super(target);
	}
	
	/**
	 * The target must be a Label, or the two casts throw ClassCastException. Bounds, enabled and
	 * visible state, font, colors with their set flags, cursor, text and alignment are read once
	 * here and passed together.
	 */
	protected long initPeer(long nativeWindowPtr) {
		Rectangle b = fTarget.getBounds();
		return createNativeLabel(nativeWindowPtr, b.x, b.y, b.width, b.height,
			fTarget.isEnabled(), fTarget.isVisible(),
			fTarget.getFont(),
			fTarget.getBackground(), fTarget.isBackgroundSet(),
			fTarget.getForeground(), fTarget.isForegroundSet(),
			fTarget.getCursor(),
			((Label)fTarget).getText(), ((Label)fTarget).getAlignment());
	}

	private native long createNativeLabel(long parentPtr,
			int x, int y, int w, int h,
			boolean enabled, boolean visible, Font f,
			Color bg, boolean bgSet,
			Color fg, boolean fgSet,
			Cursor c,
			String title, int alignment);

	public void setAlignment(int alignment) {
		_setAlignment(fModelPtr, alignment);
	}

	private native void _setAlignment(long ptr, int alignment);

	public void setText(String label) {
		_setText(fModelPtr, label);
	}

	private native void _setText(long ptr, String label);

	/**
	 * The minimum size is measured by the native label, not computed in Java.
	 */
	public Dimension getMinimumSize() {
		return _getMinimumSize(fModelPtr);
	}

	private native Dimension _getMinimumSize(long ptr);

	/**
	 * Labels claim neither wheel scrolling nor focus, unlike CList.
	 */
	public boolean handlesWheelScrolling() {
		return false;
	}

    public boolean isFocusable() {
    	return false;
    }
}
