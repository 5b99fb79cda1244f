/*
 * Creates the peers and serves the toolkit calls: each create method builds a peer, registers it
 * in SunToolkit's target-to-peer map and returns it. Events reach the JDK queue of their source's
 * AppContext, invokeAndWait blocks a caller until such an event is dispatched, and screen queries
 * go to the CGraphicsDevice of a configuration or of the default screen. Clipboard and
 * focus-manager state are held in this object; trays, desktop, taskbar, lightweight frames and the
 * PrintJob call are not offered.
 */
package apple.awt;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.PrintJob;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.SystemTray;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.InvocationEvent;
import java.awt.font.TextAttribute;
import java.awt.im.InputMethodHighlight;
import java.awt.im.spi.InputMethodDescriptor;
import java.awt.peer.ComponentPeer;
import java.awt.peer.DialogPeer;
import java.awt.peer.FramePeer;
import java.awt.peer.KeyboardFocusManagerPeer;
import java.awt.peer.LabelPeer;
import java.awt.peer.ListPeer;
import java.awt.peer.ScrollPanePeer;
import java.awt.peer.ScrollbarPeer;
import java.awt.peer.SystemTrayPeer;
import java.awt.peer.TextAreaPeer;
import java.awt.peer.TextFieldPeer;
import java.awt.peer.TrayIconPeer;
import java.awt.peer.WindowPeer;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Properties;

import sun.awt.AWTAccessor;
import sun.awt.KeyboardFocusManagerPeerImpl;
import sun.awt.LightweightFrame;
import sun.awt.SunToolkit;

/**
 * The toolkit of the native window system: it creates the peers and reaches the window system's
 * run loop.
 */
public class CToolkit extends SunToolkit {
    /**
     * A plain datatransfer Clipboard held by this toolkit, so its contents stay within this
     * process.
     */
    private final Clipboard fClipboard = new Clipboard("System");

    // The window system keeps no focus state of its own: the focus manager's is held here.
    private final KeyboardFocusManagerPeer fFocusManagerPeer = new KeyboardFocusManagerPeerImpl() {
        // Both fields are written only through the setters below and read back unchanged.
        private Window fFocusedWindow;
        private Component fFocusOwner;

        public void setCurrentFocusedWindow(Window win) {
            fFocusedWindow = win;
        }

        public Window getCurrentFocusedWindow() {
            return fFocusedWindow;
        }

        public void setCurrentFocusOwner(Component comp) {
            fFocusOwner = comp;
        }

        public Component getCurrentFocusOwner() {
            return fFocusOwner;
        }
    };

    /**
     * Registers the peer before handing it back, so each create method stays one expression and
     * returns only registered peers.
     */
    private static <T> T created(Object target, T peer) {
        targetCreatedPeer(target, peer);
        return peer;
    }

    public FramePeer createFrame(Frame target) {
        return created(target, CWindow.create(target));
    }

    public WindowPeer createWindow(Window target) {
        return created(target, CWindow.create(target));
    }

    public DialogPeer createDialog(Dialog target) {
        // A print panel gets its own peer rather than a window; it is given the owner's peer only
        // when that peer is a PeerImpl, and null for an ownerless dialog or any other peer.
        if (target instanceof CPrinterDialog) {
            CPrinterDialogPeer peer = new CPrinterDialogPeer((CPrinterDialog)target);
            ComponentPeer owner = (target.getOwner() == null) ? null
                : AWTAccessor.getComponentAccessor().getPeer(target.getOwner());
            peer.create((owner instanceof PeerImpl) ? (PeerImpl)owner : null);
            return created(target, peer);
        }
        return created(target, CWindow.create(target));
    }

    public LabelPeer createLabel(Label target) {
        return created(target, CLabel.create(target));
    }

    public ListPeer createList(List target) {
        return created(target, CList.create(target));
    }

    public TextFieldPeer createTextField(TextField target) {
        return created(target, CTextField.create(target));
    }

    public TextAreaPeer createTextArea(TextArea target) {
        return created(target, CTextArea.create(target));
    }

    public ScrollbarPeer createScrollbar(Scrollbar target) {
        return created(target, CScrollbar.create(target));
    }

    public ScrollPanePeer createScrollPane(ScrollPane target) {
        return created(target, CScrollPane.create(target));
    }

    protected static void targetDisposedPeer(Object target, Object peer) {
        SunToolkit.targetDisposedPeer(target, peer);
    }

    /*
     * Runs the task on the component's event dispatch thread and waits for it; a throw in the
     * task comes back as InvocationTargetException.
     */
    static void invokeAndWait(Runnable task, Component component)
            throws InterruptedException, InvocationTargetException {
        // A lock of this call's own, so only this event's notification wakes the caller.
        Object lock = new Object();
        InvocationEvent event = new InvocationEvent(component, task, lock, true);
        // The lock is held before the event is posted, so the notify sent after dispatch cannot
        // come before the wait, and the loop absorbs spurious wakeups. It must not be called on
        // the thread that dispatches the event, which would then wait on itself.
        synchronized (lock) {
            postEvent(event);
            while (!event.isDispatched()) {
                lock.wait();
            }
        }
        // A throwable from the task is kept by the event rather than thrown on the dispatch
        // thread, and is rethrown here wrapped.
        if (event.getThrowable() != null) {
            throw new InvocationTargetException(event.getThrowable());
        }
    }

    static void notImplemented() {
    }

    static void postEvent(AWTEvent event) {
        // The queue is chosen by the AppContext that targetToAppContext finds for the event's
        // source.
        postEvent(targetToAppContext(event.getSource()), event);
    }

    // The window system's full keyboard access setting
    static native boolean allowKeyboardNavigation();

    // The nested run loop of the window system
    static native long createAWTRunLoopMediator();
    static native void doAWTRunLoop(long mediator);
    static native void stopAWTRunLoop(long mediator);

    private static CGraphicsDevice getDevice(GraphicsConfiguration gc) {
        if (gc == null) {
            // A null configuration means the default screen's default configuration; the cast
            // expects every device to be a CGraphicsDevice.
            gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        }
        return (CGraphicsDevice)gc.getDevice();
    }

    public int getScreenResolution() {
        return getDevice(null).getScreenResolution();
    }

    public Insets getScreenInsets(GraphicsConfiguration gc) {
        return getDevice(gc).getScreenInsets();
    }

    // A native window has an alpha of its own
    public boolean isWindowOpacitySupported() {
        return true;
    }

    public boolean isFrameStateSupported(int state) {
        // MAXIMIZED_HORIZ and MAXIMIZED_VERT on their own answer false; only the three states
        // named are honoured.
        return state == Frame.NORMAL || state == Frame.ICONIFIED || state == Frame.MAXIMIZED_BOTH;
    }

    public KeyboardFocusManagerPeer getKeyboardFocusManagerPeer() {
        return fFocusManagerPeer;
    }

    public Clipboard getSystemClipboard() {
        return fClipboard;
    }

    public boolean isModalityTypeSupported(Dialog.ModalityType modalityType) {
        // Document-modal and toolkit-modal dialogs are reported as unsupported.
        return modalityType == Dialog.ModalityType.MODELESS || modalityType == Dialog.ModalityType.APPLICATION_MODAL;
    }

    public boolean isModalExclusionTypeSupported(Dialog.ModalExclusionType exclusionType) {
        // Only NO_EXCLUDE is supported, so no window is excluded from modality.
        return exclusionType == Dialog.ModalExclusionType.NO_EXCLUDE;
    }

    public InputMethodDescriptor getInputMethodAdapterDescriptor() {
        return null;
    }

    public Map<TextAttribute, ?> mapInputMethodHighlight(InputMethodHighlight highlight) {
        return null;
    }

    // What the window system does not offer
    public PrintJob getPrintJob(Frame frame, String jobtitle, Properties props) {
        return null;
    }

    public FramePeer createLightweightFrame(LightweightFrame target) {
        throw new UnsupportedOperationException();
    }

    public TrayIconPeer createTrayIcon(TrayIcon target) {
        throw new UnsupportedOperationException();
    }

    public SystemTrayPeer createSystemTray(SystemTray target) {
        throw new UnsupportedOperationException();
    }

    public boolean isTraySupported() {
        return false;
    }

    public boolean isDesktopSupported() {
        return false;
    }

    public boolean isTaskbarSupported() {
        return false;
    }

    protected boolean syncNativeQueue(long timeout) {
        return false;
    }

    public void grab(Window w) {
    }

    public void ungrab(Window w) {
    }

    public void sync() {
    }

    public void beep() {
    }
}
