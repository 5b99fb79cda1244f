/*
 * Connects an AWT Window, Frame or Dialog to a native window, reached through the model pointer
 * fModelPtr, and passes bounds, title, state, focus and layering changes to that window through
 * native calls. create() builds the peer, and initPeer(long) gathers the target's settings and
 * calls createNativeWindow. The peer listens for display changes on its current graphics device
 * and moves itself to another device when the window changes screens. Flushing of drawn content is
 * gated by a nesting counter under fFlushingLock and by a small direct buffer of flags that is
 * handed to the native window at creation.
 */
package apple.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.PaintEvent;
import java.awt.peer.DialogPeer;
import java.awt.peer.FramePeer;
import java.awt.peer.WindowPeer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import sun.awt.AWTAccessor;

public class CWindow extends ContainerModel
                     implements WindowPeer,
                                DialogPeer,
                                FramePeer
{
    private native long _getViewPtr(long modelPtr);

    @Override
    public boolean handlesWheelScrolling() {
        return false;
    }

    /**
     * Factory for the peer; initPeer() must run right after construction, before the peer is used.
     */
    public static CWindow create(final Window target) {
        CWindow peer = new CWindow(target);
        peer.initPeer();
        return peer;
    }

    /**
     * Registers for display changes on the starting device; disposeImpl() removes the listener and
     * displayChanged() moves it. fClient starts as this peer, so flushing calls finishLazyDrawing
     * on the window itself.
     */
    CWindow(Component target) {
        super(target);
        fGraphicsConfiguration = (CGraphicsConfig)getGraphicsConfiguration();
        ((CGraphicsDevice)fGraphicsConfiguration.getDevice()).addDisplayChangedListener(this);
        fClient = this;
    }

    @Override
    protected void initPeer() {
        super.initPeer();
        // Reads insets through fModelPtr, so it comes after the superclass setup rather than
        // before it.
        fInsets = _getInsets(fModelPtr);
        // JDK 17 sets the opacity only on a peer that exists; a new one takes the target's.
        setOpacity(((Window)fTarget).getOpacity());
    }

    @Override
    protected void disposeImpl() {
        final CGraphicsDevice device = (CGraphicsDevice)getGraphicsConfiguration().getDevice();
        device.removeDisplayChangedListener(this);
        if (isFullScreenWindow()) {
            device.fullScreenWindowDisposed(this);
        }
        destroyBuffers();
        super.disposeImpl();
    }

    /**
     * The ownerPtr argument is ignored and replaced by the owner peer's model pointer, or 0 when
     * there is no owner. initContainer() must run before the settings are read, because it fills
     * in default colors and font and allocates fByteParameters. A plain Window counts as
     * undecorated and not resizable. Only a Frame supplies an extended state; every other target
     * passes Frame.NORMAL.
     */
    protected long initPeer(long ownerPtr) {
        fIsPopup = (fTarget.getName() == "###overrideRedirect###");
        ownerPtr = (((Window)fTarget).getOwner() != null) ? ((CWindow)AWTAccessor.getComponentAccessor().getPeer(((Window)fTarget).getOwner())).fModelPtr : 0;
        initContainer();
        Rectangle bounds = fTarget.getBounds();
        CGraphicsDevice device = (CGraphicsDevice)getGraphicsConfiguration().getDevice();
        boolean isFrame = fTarget instanceof Frame;
        boolean isDialog = fTarget instanceof Dialog;
        boolean isUndecorated = (isFrame) ? ((Frame)fTarget).isUndecorated() :
            (isDialog) ? ((Dialog)fTarget).isUndecorated() : true;
        boolean isResizable = (isFrame) ? ((Frame)fTarget).isResizable() :
            (isDialog) ? ((Dialog)fTarget).isResizable() : false;
        return createNativeWindow(ownerPtr, bounds.x, bounds.y, bounds.width, bounds.height,
                                  fTarget.isEnabled(), fTarget.isVisible(),
                                  fTarget.getFont(),
                                  fTarget.getBackground(), fTarget.isBackgroundSet(),
                                  fTarget.getForeground(), fTarget.isForegroundSet(),
                                  isDialog || fIsPopup, getTitle(), (isFrame) ? ((Frame)fTarget).getExtendedState() : Frame.NORMAL,
                                  device.getNSScreen(), isDialog, isUndecorated, isResizable,
                                  ((Window)fTarget).isFocusableWindow(),
                                  (isDialog) ? ((Dialog)fTarget).isModal() : false,
                                  ((Window)fTarget).isAlwaysOnTop(), fIsPopup,
                                  fByteParameters);
    }

    protected native long createNativeWindow(long ownerPtr,
                                             int x, int y, int w, int h,
                                             boolean enabled, boolean visible,
                                             Font font,
                                             Color background, boolean isBGColorSet,
                                             Color foreground, boolean isFGColorSet,
                                             boolean isEmbeddedFrame, String title, int state,
                                             long screenPtr,
                                             boolean isDialog, boolean isUndecorated, boolean isResizable,
                                             boolean isFocusableWindow, boolean isModal, boolean isAlwaysOnTop, boolean isPopup,
                                             ByteBuffer byteParameters);


    @Override
    public void handleEvent(AWTEvent event) {
        // A popup being shown is painted right away over its full bounds instead of going through
        // normal event handling. Flushing is held off while it paints, and the finally block
        // re-enables it so the disable/enable count stays balanced even if painting throws.
        if (fIsPopup && (event.getID() == ComponentEvent.COMPONENT_SHOWN)) {
            fTarget.repaint();
            try {
                getCWindowContainer().disableFlushing();
                paintArea.add(getBounds(), PaintEvent.UPDATE);
                paintArea.paint(fTarget, shouldClearRectBeforePaint());
            } finally {
                finishLazyDrawing();
                getCWindowContainer().enableFlushing();
            }
        } else {
            super.handleEvent(event);
        }
    }

    protected boolean getResizable() {
        return false;
    }

    protected Color getBackgroundColor() {
        return SystemColor.window;
    }

    protected String getTitle() {
        // Only Frame and Dialog have titles; any other target yields null.
        return (fTarget instanceof Frame) ? ((Frame)fTarget).getTitle()
            : (fTarget instanceof Dialog) ? ((Dialog)fTarget).getTitle() : null;
    }

    void initContainer() {
        super.initContainer();
        if (!fTarget.isForegroundSet()) {
            fTarget.setForeground(Color.black);
        }
        if (!fTarget.isBackgroundSet()) {
            fTarget.setBackground(getBackgroundColor());
        }
        if (fTarget.getFont() == null) {
            fTarget.setFont(sDefaultFont);
        }
        // Eight bytes in native byte order, read as two ints: slot kCanFlushIndex (0) and slot
        // kIsDirtyIndex (1). kLastIndex (2) is the slot count. The buffer is passed to
        // createNativeWindow, so the native side shares these flags.
        fByteParameters = ByteBuffer.allocateDirect(8);
        fByteParameters.order(ByteOrder.nativeOrder());
        fIntParameters = fByteParameters.asIntBuffer();
    }

    public void mouseWheel(int modifiers) {}

    @Override
    public void toFront() {
        // The focusable flag goes along so the native side can tell whether bringing the window
        // forward may also give it focus.
        toFront(fModelPtr, ((Window)fTarget).isFocusableWindow());
    }

    private native void toFront(long model, boolean isFocusable);

    @Override
    public void toBack() {
        toBack(fModelPtr);
    }

    private native void toBack(long model);

    @Override
    public void updateAlwaysOnTop() {
        setAlwaysOnTop(fModelPtr, ((Window)fTarget).isAlwaysOnTop());
    }

    native void setAlwaysOnTop(long model, boolean isAlwaysOnTop);

    @Override
    @SuppressWarnings("deprecation")
    public boolean requestWindowFocus() {
        return false;
    }

    public boolean isFullScreenWindow() {
        // True only when this peer's target is the device's current full-screen window.
        if (getGraphicsConfiguration().getDevice().getFullScreenWindow() == fTarget) {
            return true;
        }
        return false;
    }

    public void setTitle(String title) {
        _setTitle(fModelPtr, title);
    }
    private native void _setTitle(long modelPtr, String title);

    public void setResizable(boolean resizable) {
        _setResizable(fModelPtr, resizable);
    }
    private native void _setResizable(long modelPtr, boolean resizable);

    public void setState(int state) {
        _setState(fModelPtr, state);
    }
    private native void _setState(long modelPtr, int state);

    public int getState() {
        return _getState(fModelPtr);
    }
    private native int _getState(long modelPtr);

    public void setMaximizedBounds(Rectangle b) {
        // A null rectangle clears any maximized bounds set earlier, instead of setting new ones.
        if (b == null) {
            _resetMaxBounds(fModelPtr);
        } else {
            _setMaximizeBounds(fModelPtr, b.x, b.y, b.width, b.height);
        }
    }
    private native void _resetMaxBounds(long modelPtr);
    private native void _setMaximizeBounds(long modelPtr, int x, int y, int width, int height);

    public void setBoundsPrivate(int x, int y, int width, int height) {
        setBounds(x, y, width, height, SET_BOUNDS);
    }

    private native Insets _getInsets(long modelPtr);

    @Override
    public void setVisible(boolean visible) {
        // The modal argument is always false here, whatever the target's modality.
        _setVisible(fModelPtr, visible, ((Window)fTarget).isFocusableWindow(), false, ((Window)fTarget).isAlwaysOnTop());
    }

    native void _setVisible(long modelPtr, boolean visible, boolean isFocusableWindow, boolean isModal, boolean isAlwaysOnTop);

    void dynamicallyLayoutContainer() {
        final Container cont = (Container)fTarget;
        try {
            // The first call revalidates the layout on the event thread and waits for it. The
            // second, empty call waits again, so work queued while validating has run before the
            // method returns. Failures are printed, not rethrown.
            CToolkit.invokeAndWait(new Runnable() {
                    public void run() {
                        cont.invalidate();
                        cont.validate();
                    }
                }, cont);
            CToolkit.invokeAndWait(new Runnable() { public void run() {} }, cont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Point getLocationOnScreen() {
        // With no native window yet, null is returned instead of a point.
        if (fModelPtr == 0) {
            return null;
        }
        return _getLocationOnScreen(fModelPtr);
    }

    private native Point _getLocationOnScreen(long modelPtr);

    @Override
    public void requestFocus() {
        CToolkit.notImplemented();
    }

    @Override
    public boolean isFocusTraversable() {
        CToolkit.notImplemented();
        return false;
    }

    public boolean isFocusable() {
        return false;
    }

    @Override
    public Dimension getMinimumSize() {
        // A fixed 1x1 minimum, not based on the target's contents.
        return kMinSize;
    }

    @Override
    CWindow getCWindowContainer() {
        return this;
    }

    void windowUpdate() {}

    private native void resetGraphicsConfiguration(long modelPtr, Component target);

    public void setAlpha(float alpha) {
        _setAlpha(fModelPtr, alpha);
    }
    private native void _setAlpha(long modelPtr, float alpha);

    public void setDocumentEdited(boolean edited) {
        _setDocumentEdited(fModelPtr, edited);
    }
    private native void _setDocumentEdited(long modelPtr, boolean edited);

    @Override
    public void displayChanged() {
        // A negative index means the window's screen is gone, and the current configuration is
        // kept. Otherwise the peer takes the default configuration of the device at that index,
        // and moves its listener only if the device changed.
        int new_screen = getScreenIndex(fModelPtr);
        if (new_screen < 0) {
            // No such device any more.
            return;
        }
        CGraphicsDevice oldDevice = (CGraphicsDevice)getGraphicsConfiguration().getDevice();
        CGraphicsDevice newDevice = (CGraphicsDevice)GraphicsEnvironment
                .getLocalGraphicsEnvironment().getScreenDevices()[new_screen];
        fGraphicsConfiguration = newDevice.getDefaultConfiguration();
        resetGraphicsConfiguration(fModelPtr, fTarget);
        if (oldDevice != newDevice) {
            oldDevice.removeDisplayChangedListener(this);
            newDevice.addDisplayChangedListener(this);
        }
        super.displayChanged();
    }

    private native int getScreenIndex(long modelPtr);

    private static final int kMinWindowWidth = 1, kMinWindowHeight = 1;

    private static final Dimension kMinSize = new Dimension(kMinWindowWidth, kMinWindowHeight);

    static final int kCanFlushIndex = 0, kIsDirtyIndex = 1, kLastIndex = 2;

    private boolean fIsPopup = false;

    public ComponentModel fClient;

    class PeerDrawingLock {}
    public Object fPeerDrawingLock = new PeerDrawingLock();
    class PeerFlushingLock {}
    Object fFlushingLock = new PeerFlushingLock();
    /**
     * Milliseconds allowed between forced flushes; for example, a LazyFlushingFPS of 20 gives 1000
     * / 20 = 50 ms.
     */
    static final long kMinFlushingPeriod = 1000 / RuntimeOptions.getCurrentOptions().LazyFlushingFPS;
    long lastTimeFlush = 0;
    boolean isFlushingAllowed = true;
    /**
     * Counts nesting as zero or below: each disableFlushing subtracts one and each enableFlushing
     * adds one, and flushing is allowed again only when the count is back at 0.
     */
    int fFlushCountDepth = 0;

    protected ByteBuffer fByteParameters;
    IntBuffer fIntParameters;

    boolean isFlushingAllowed() {
        synchronized(fFlushingLock) {
            // Lazy drawing is finished only while flushing is allowed, and under the same lock
            // that guards the flag.
            if (isFlushingAllowed) fClient.finishLazyDrawing();
            return isFlushingAllowed;
        }
    }

    public void disableFlushing() {
        synchronized(fFlushingLock) {
            // Only the outermost disable clears the shared flag. For example, two nested disables
            // take the count 0 to -1 to -2, and only the first writes 0 to slot kCanFlushIndex.
            if (fFlushCountDepth == 0) {
                fIntParameters.put(kCanFlushIndex, 0);
                isFlushingAllowed = false;
            }
            fFlushCountDepth--;
        }
    }

    public void enableFlushing() {
        synchronized(fFlushingLock) {
            fFlushCountDepth++;
            // Only the enable that brings the count back to 0 reopens flushing. For example, -2
            // goes to -1 with no effect, then -1 goes to 0 and sets the flag again.
            if (fFlushCountDepth == 0) {
                long curTime = System.currentTimeMillis();
                // An explicit flush happens only if more than kMinFlushingPeriod has passed since
                // the last one. Otherwise flushing is just re-allowed and lastTimeFlush stays
                // unchanged.
                if (curTime - lastTimeFlush > kMinFlushingPeriod) {
                    lastTimeFlush = curTime;
                    fClient.finishLazyDrawing();
                    fIntParameters.put(kCanFlushIndex, 1);
                    isFlushingAllowed = true;
                    _flush(fModelPtr);
                } else {
                    fIntParameters.put(kCanFlushIndex, 1);
                    isFlushingAllowed = true;
                }
            }
        }
    }

    native void _flush(long modelPtr);

    public void markDirty(boolean dirty) {
        // Writes slot kIsDirtyIndex directly, without taking fFlushingLock.
        fIntParameters.put(kIsDirtyIndex, dirty ? 1 : 0);
    }

    // JDK 17 members of the window peers, joined to the calls that do their work
    public void updateAlwaysOnTopState() {
        // Both calls read the target's current always-on-top setting and pass it to the native
        // window.
        updateAlwaysOnTop();
    }

    public void setOpacity(float opacity) {
        setAlpha(opacity);
    }

    public Rectangle getBoundsPrivate() {
        // Returns the target's bounds, not a value asked from the native window.
        return fTarget.getBounds();
    }

    // What the native window keeps up to date by itself
    public void updateFocusableWindowState() {}
    public void setModalBlocked(Dialog blocker, boolean blocked) {}
    public void updateMinimumSize() {}
    public void updateIconImages() {}
    public void setOpaque(boolean isOpaque) {}
    public void updateWindow() {}
    public void repositionSecurityWarning() {}
    public void setMenuBar(java.awt.MenuBar mb) {}
    public void emulateActivation(boolean activate) {}
    public void blockWindows(java.util.List<Window> windows) {}
} // class CWindow
