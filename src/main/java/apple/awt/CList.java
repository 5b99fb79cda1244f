/*
 * Acts as the AWT peer for a java.awt.List, backed by a native list. create builds the peer and
 * then calls initPeer. initPeer(long) creates the native list and copies the target's mode, items,
 * selection and visible index onto it before returning the handle. Later edits are forwarded to
 * the native list through fModelPtr. Native code calls back into handleAction and
 * handleListChanged, which do their work on the event handler thread.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.List;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.peer.ListPeer;

public class CList extends ComponentModel implements ListPeer {

	public static CList create(List target) {
		CList l = new CList(target);
		l.initPeer();
		return l;
	}

	CList(Component target) {
		super(target);
	}

	/* (non-Javadoc)
	 * @see apple.awt.ComponentModel#initPeer(long)
	 */
	@Override
	protected long initPeer(long nativeWindowPtr) {
		// The target must be a List, or the casts below throw ClassCastException.
		Rectangle b = fTarget.getBounds();
		// When no background was set, SystemColor.menu is stored on the target itself. As a
		// result, the isBackgroundSet value passed to createNativeList is then true.
		if (!fTarget.isBackgroundSet()) {
			fTarget.setBackground(SystemColor.menu);
		}
		// The copy steps below use the new listRef directly, since this is the handle being
		// created.
		long listRef = createNativeList(nativeWindowPtr, b.x, b.y, b.width, b.height,
									fTarget.isEnabled(), fTarget.isVisible(),
									fTarget.getFont(),
									fTarget.getBackground(), fTarget.isBackgroundSet(),
									fTarget.getForeground(), fTarget.isForegroundSet(),
									fTarget.getCursor());
		// copy the target's mode, items and selection to the native list
		_setMultipleMode(listRef, ((List) fTarget).isMultipleMode());
		List li = (List) fTarget;
		int itemCount = li.getItemCount();
		// Each item is inserted at its own position, so the native order matches the target. For
		// example, items a and b go in as (a, 0) and then (b, 1).
		for (int i = 0; i < itemCount; i++) {
			_add(listRef, li.getItem(i), i);
		}
		// Each index the target reports as selected is selected natively. An empty array selects
		// nothing.
		int[] sel = li.getSelectedIndexes();
		for (int i = 0; i < sel.length; i++) {
			_select(listRef, sel[i]);
		}
		// getVisibleIndex is the index last passed to makeVisible on the target, and it is
		// forwarded as is.
		_makeVisible(listRef, li.getVisibleIndex());
		return listRef;
	}

	protected native long createNativeList(long parentModelRef,
			int x, int y, int w, int h,
			boolean enabled, boolean visible,  Font f,
			Color bg, boolean bgSet,
			Color fg, boolean fgSet,
			Cursor c);

	public int[] getSelectedIndexes() {
		return _getSelectedIndexes(fModelPtr);
	}

	private native int[] _getSelectedIndexes(long ptr);

	public void add(String item, int index) {
		_add(fModelPtr, item, index);
	}

	private native void _add(long ptr, String item, int index);

	public void delItems(int start, int end) {
		_delItems(fModelPtr, start, end);
	}

	private native void _delItems(long ptr, int start, int end);

	public void removeAll() {
		_removeAll(fModelPtr);
	}

	private native void _removeAll(long ptr);

	public void select(int index) {
		_select(fModelPtr, index);
	}

	private native void _select(long ptr, int index);

	public void deselect(int index) {
		_deselect(fModelPtr, index);
	}

	private native void _deselect(long ptr, int index);

	public void makeVisible(int index) {
		_makeVisible(fModelPtr, index);
	}

	private native void _makeVisible(long ptr, int index);

	public void setMultipleMode(boolean b) {
		_setMultipleMode(fModelPtr, b);
	}

	private native void _setMultipleMode(long ptr, boolean b);

	public Dimension getPreferredSize(int rows) {
		return _getPreferredSize(fModelPtr, rows);
	}

	private native Dimension _getPreferredSize(long ptr, int rows);

	public Dimension getMinimumSize(int rows) {
		return _getMinimumSize(fModelPtr, rows);
	}

	private native Dimension _getMinimumSize(long ptr, int rows);

	/**
	 * Unlike CLabel, the list reports that it handles wheel scrolling.
	 */
	public boolean handlesWheelScrolling() {
		return true;
	}

    /**
     * Focusability follows the toolkit's keyboard-navigation setting instead of a fixed value.
     */
    public boolean isFocusable() {
        return CToolkit.allowKeyboardNavigation();
    }

    /**
     * addItem, clear, setMultipleSelections, preferredSize and minimumSize call the same natives
     * as add, removeAll, setMultipleMode, getPreferredSize and getMinimumSize.
     */
    public void addItem(String item, int index) {
		_add(fModelPtr, item, index);
	}

    public void clear() {
		_removeAll(fModelPtr);
	}

    public void setMultipleSelections(boolean multipleMode) {
		_setMultipleMode(fModelPtr, multipleMode);
	}

    public Dimension preferredSize(int i) {
		return _getPreferredSize(fModelPtr, i);
	}

    public Dimension minimumSize(int i) {
		return _getMinimumSize(fModelPtr, i);
	}

	/*
	 * Called by native code: selects the item at index and posts an
	 * ActionEvent for it on the event handler thread.
	 */
	private void handleAction(final int index, long jniPtr, int modifiers) {
		// The work is handed to the event handler thread for l. There, l.select updates the AWT
		// List's own selection first. Then an ActionEvent is posted whose command is the item text
		// at index.
		final List l = (List) fTarget;
		CToolkit.executeOnEventHandlerThread(l, new Runnable() {
            public void run() {
               	l.select(index);
				CToolkit.postEvent(new ActionEvent(l,
						ActionEvent.ACTION_PERFORMED, l.getItem(index)));
			}
        });
    }

	/*
	 * Called by native code when an item's selection state changes; posts
	 * an ItemEvent on the event handler thread.
	 */
	private void handleListChanged(final int index, final boolean isSelected) {
		// Unlike handleAction, this does not change the target's selection. The ItemEvent carries
		// the index boxed as an Integer, and isSelected chooses SELECTED or DESELECTED.
		final List l = (List) fTarget;
		CToolkit.executeOnEventHandlerThread(l, new Runnable() {
            public void run() {
	           	CToolkit.postEvent(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED,
               			new Integer(index), (isSelected) ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
			}
		});
	}
}
