/*
 * Holds the AWT component a peer stands for and answers most of the peer contract from that
 * component alone: sizes, colour model, images and painting come from the target, events go to the
 * toolkit's queue, and focus is handed to the JDK's focus helper. Subclasses supply disposeImpl,
 * which dispose runs. Display, drop-target, shape, z-order, layout and reparent calls are accepted
 * and ignored, and the page-flipping calls fail, since no buffers are ever made.
 */
package apple.awt;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.BufferCapabilities;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.dnd.DropTarget;
import java.awt.dnd.peer.DropTargetPeer;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.awt.image.ColorModel;
import java.awt.peer.ComponentPeer;
import java.awt.peer.ContainerPeer;

import sun.awt.AWTAccessor;
import sun.awt.DisplayChangedListener;
import sun.awt.KeyboardFocusManagerPeerImpl;
import sun.awt.SunToolkit;
import sun.font.FontDesignMetrics;
import sun.java2d.pipe.Region;

/**
 * Base of every peer: the target it stands for, and the parts of the peer contract that need no
 * native view.
 */
public abstract class CComponent implements ComponentPeer, DropTargetPeer, DisplayChangedListener, PeerImpl {
    /**
     * The component this peer stands for; every method here reads it, so it must be set before any
     * of them runs.
     */
    Component fTarget;

    /**
     * The subclass's own teardown; dispose runs it and nothing else.
     */
    protected abstract void disposeImpl();

    public void dispose() {
        disposeImpl();
    }

    /*
     * The component's area in its own coordinates.
     */
    public Rectangle getBounds() {
        // The origin is always 0,0 and only the size comes from the target: a 480 by 320 frame
        // gives (0, 0, 480, 320) wherever it sits on screen.
        return new Rectangle(fTarget.getWidth(), fTarget.getHeight());
    }

    void postEvent(AWTEvent e) {
        // Goes to the queue of the AppContext that owns the event's source, through
        // CToolkit.postEvent.
        CToolkit.postEvent(e);
    }

    boolean shouldClearRectBeforePaint() {
        return true;
    }

    /*
     * The peer of the window that holds this component.
     */
    CWindow getCWindowContainer() {
        // Walks up to the target's window and takes that window's peer; the cast holds only while
        // that peer is a CWindow.
        return (CWindow)AWTAccessor.getComponentAccessor().getPeer(SunToolkit.getContainingWindow(fTarget));
    }

    public void displayChanged() {
    }

    public void paletteChanged() {
    }

    public void addDropTarget(DropTarget dt) {
    }

    public void removeDropTarget(DropTarget dt) {
    }

    public boolean isObscured() {
        return false;
    }

    public boolean canDetermineObscurity() {
        return false;
    }

    public void paint(Graphics g) {
        fTarget.paint(g);
    }

    public void print(Graphics g) {
        fTarget.print(g);
    }

    public Dimension getPreferredSize() {
        // Preferred and minimum size are both the target's current size, so a component that is
        // still 0 by 0 asks for 0 by 0 when laid out.
        return getMinimumSize();
    }

    public Dimension getMinimumSize() {
        return fTarget.getSize();
    }

    public ColorModel getColorModel() {
        return fTarget.getGraphicsConfiguration().getColorModel();
    }

    public FontMetrics getFontMetrics(Font font) {
        return FontDesignMetrics.getMetrics(font);
    }

    public Image createImage(int width, int height) {
        return fTarget.getGraphicsConfiguration().createCompatibleImage(width, height);
    }

    /*
     * The window system gives a window focus with its first focused component, and focus moves
     * at once.
     */
    public boolean requestFocus(Component lightweightChild, boolean temporary,
                                boolean focusedWindowChangeAllowed, long time, FocusEvent.Cause cause) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Window window = SunToolkit.getContainingWindow(fTarget);
        // The window-gained-focus event is posted only when the focus manager holds another
        // window; it is queued, so it is dispatched after this call returns.
        if (kfm.getFocusedWindow() != window) {
            postEvent(new WindowEvent(window, WindowEvent.WINDOW_GAINED_FOCUS));
        }
        // The current focus owner is passed as the component losing focus; the JDK helper sends
        // the focus events, and its answer is this call's result.
        return KeyboardFocusManagerPeerImpl.deliverFocus(lightweightChild, fTarget, temporary,
                focusedWindowChangeAllowed, time, cause, kfm.getFocusOwner());
    }

    // JDK 6 names of focus and window calls, overridden by the windows
    public void requestFocus() {
    }

    public boolean requestWindowFocus() {
        return false;
    }

    public boolean isFocusTraversable() {
        // Traversability follows isFocusable of the peer contract.
        return isFocusable();
    }

    public void updateAlwaysOnTop() {
    }

    // Page flipping is not offered, so there are never buffers to flip or destroy.
    public void createBuffers(int numBuffers, BufferCapabilities caps) throws AWTException {
        throw new AWTException("Page flipping is not supported");
    }

    public Image getBackBuffer() {
        throw new IllegalStateException("Buffers have not been created");
    }

    public void flip(int x1, int y1, int x2, int y2, BufferCapabilities.FlipContents flipAction) {
        throw new IllegalStateException("Buffers have not been created");
    }

    public void destroyBuffers() {
    }

    public boolean isReparentSupported() {
        return false;
    }

    public void reparent(ContainerPeer newContainer) {
    }

    public void layout() {
    }

    public void applyShape(Region shape) {
    }

    public void setZOrder(ComponentPeer above) {
    }

    public boolean updateGraphicsData(java.awt.GraphicsConfiguration gc) {
        return false;
    }
}
