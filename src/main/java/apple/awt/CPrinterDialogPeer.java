/*
 * Stands in as the window peer for a printer dialog. Showing it starts a new thread that runs the
 * target's blocking showDialog call, stores the boolean result on the target and then hides the
 * target. Disposal is reported to CToolkit, and every peer method after that is empty or returns
 * false.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;

// this is a FAKE DialogPeer.
public class CPrinterDialogPeer extends CWindow {
	static {
		Toolkit.getDefaultToolkit(); // make sure the toolkit is loaded before use
	}
	
private PeerImpl parent;


CPrinterDialogPeer(final CPrinterDialog target) {
	super(target);
	}


void create(final PeerImpl parent) {
	this.parent = parent;
	}


@Override
protected void disposeImpl() {
  // Reports to CToolkit that this peer's target, fTarget, has been disposed.
  CToolkit.targetDisposedPeer(fTarget, this);
  }


@Override
public void setVisible(final boolean b) {

	// A false argument does nothing here; the target is hidden only by the worker thread once
	// showDialog returns.
	if (b) {
		// show the dialog on its own thread, then hide the target with the result stored
		new Thread(new Runnable(){
			@Override
			public void run() {
				final CPrinterDialog dialog = (CPrinterDialog)fTarget;
				// setRetVal runs before setVisible(false), so the result is already stored by the
				// time the target is hidden.
				dialog.setRetVal(dialog.showDialog());
				dialog.setVisible(false);
				} }).start();
		}

	}

/////////////// many unsupported methods of DialogPeer

void initialize() { }

@Override
public void toFront() { }

@Override
public void toBack() { }

@Override
public void setResizable(boolean b) { }

@Override
public void setEnabled(boolean b) { }

public void setBounds(int x, int y, int width, int height){ }

public boolean handleEvent(Event e) { return false; }

@Override
public void setForeground(Color c) { }

@Override
public void setBackground(Color c) { }

@Override
public void setFont(Font f) { }

public boolean requestFocus(boolean temporary, boolean focusedWindowChangeAllowed) { return false; }

void start() { }

void invalidate(int x, int y, int w, int h) { }

@Override
public void addDropTarget(DropTarget dt) { }

@Override
public void removeDropTarget(DropTarget dt) { } 
	
@Override
public boolean isRestackSupported() { return false; }

@Override
public void updateAlwaysOnTop() { }

}
