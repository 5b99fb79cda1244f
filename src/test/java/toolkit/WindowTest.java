/*
 * Checks that frames, windows and dialogs carry title, bounds, state, order, ownership and opacity
 * to their native View, and that screen location, painting, device listeners, live resizing and
 * flush control work through the peer. Each test shows a window through show, which sets its
 * bounds, makes it visible and returns its View after Awt.idle. The flushing rate is set once for
 * the class before any window is made, and the frame is disposed after each test.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import apple.awt.CGraphicsDevice;
import apple.awt.CWindow;
import sun.awt.SunDisplayChanger;
import windowserver.Input;
import windowserver.View;
import windowserver.Views;

class WindowTest {
    static {
        // One flush a second at most
        System.setProperty("apple.awt.lazyFlushingFPS", "1");
    }

    private Frame frame = new Frame("Title");

    @AfterEach
    void dispose() {
        frame.dispose();
    }

    private View show(Window w, int x, int y, int width, int height) throws Exception {
        w.setBounds(x, y, width, height);
        w.setVisible(true);
        Awt.idle();
        return Views.of(w);
    }

    @Test
    void aFrameTakesItsStateToTheNativeWindowAndBack() throws Exception {
        frame.setLayout(null);
        View v = show(frame, 10, 20, 300, 200);
        assertEquals(new Rectangle(10, 20, 300, 200), v.bounds);
        assertTrue(v.decorated && v.resizable && v.visible && !v.dialog);
        // A 22-pixel top inset for the title bar, none elsewhere.
        assertEquals(new Insets(22, 0, 0, 0), frame.getInsets());
        assertEquals(new Dimension(1, 1), frame.getMinimumSize());

        // These setters reach the view at once, with no Awt.idle.
        frame.setTitle("Renamed");
        frame.setResizable(false);
        frame.setAlwaysOnTop(true);
        assertEquals("Renamed", v.title);
        assertFalse(v.resizable);
        assertTrue(v.alwaysOnTop);

        frame.setExtendedState(Frame.ICONIFIED);
        assertEquals(Frame.ICONIFIED, v.state);
        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
        // Read back from the peer as well as the frame, so the native side's report is checked
        // too.
        assertEquals(Frame.MAXIMIZED_BOTH, ((CWindow)Awt.peer(frame)).getState());
        assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState());

        frame.setMaximizedBounds(new Rectangle(0, 22, 800, 600));
        assertEquals(new Rectangle(0, 22, 800, 600), v.maximizedBounds);
        // Null clears the view's maximized bounds as well.
        frame.setMaximizedBounds(null);
        assertNull(v.maximizedBounds);

        frame.setVisible(false);
        assertFalse(v.visible);
    }

    @Test
    void windowsAreOrderedAndOwned() throws Exception {
        View front = show(frame, 0, 0, 100, 100);
        Window window = new Window(frame);
        // Set before showing, this reaches the view as alpha 0.5; the later 0.4 reaches it
        // directly.
        window.setOpacity(0.5f);
        View back = show(window, 0, 0, 50, 50);
        assertSame(front, back.owner);
        assertTrue(!back.decorated && !back.resizable);

        frame.toFront();
        // Views.windowOrder runs back to front: after toFront the frame is last, after toBack
        // first.
        List<View> order = Views.windowOrder();
        assertSame(front, order.get(order.size() - 1));
        frame.toBack();
        assertSame(front, Views.windowOrder().get(0));

        assertEquals(0.5f, back.alpha);
        window.setOpacity(0.4f);
        assertEquals(0.4f, back.alpha);

        Dialog dialog = new Dialog(frame, "Modal", true);
        // addNotify makes the dialog's peer and view without showing it, so no modal wait starts.
        dialog.addNotify();
        View d = Views.of(dialog);
        assertTrue(d.dialog && d.modal && d.decorated);
        assertSame(front, d.owner);
        assertEquals("Modal", d.title);
    }

    @Test
    void locationOnScreenAddsTheOffsetsOfNestedContainers() throws Exception {
        frame.setUndecorated(true);
        frame.setLayout(null);
        Panel panel = new Panel(null);
        panel.setBounds(10, 20, 100, 100);
        Label label = new Label("nested");
        label.setBounds(5, 5, 50, 20);
        panel.add(label);
        frame.add(panel);
        // Undecorated, so the insets are zero: (100 + 10 + 5, 50 + 20 + 5) = (115, 75).
        show(frame, 100, 50, 300, 200);
        assertEquals(new Point(115, 75), label.getLocationOnScreen());
        assertEquals(new Point(100, 50), frame.getLocationOnScreen());
    }

    @Test
    void aPopupIsPaintedWhenShown() throws Exception {
        Window popup = new Window(frame) {
            public void paint(Graphics g) {
                g.setColor(Color.red);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        popup.setName("###overrideRedirect###");
        popup.setIgnoreRepaint(true);  // the window server's own display requests are ignored
        popup.addComponentListener(new ComponentAdapter() { });
        show(popup, 30, 30, 40, 40);
        // The pixel at (20, 20), inside the 40x40 popup, must be the red the paint method filled.
        assertEquals(Color.red.getRGB(), Views.render(popup).getRGB(20, 20));
        popup.dispose();
    }

    @Test
    void disposeTakesTheWindowOffItsDevicesListeners() throws Exception {
        show(frame, 0, 0, 100, 100);
        Object peer = Awt.peer(frame);
        // Reflection reaches the device's topLevels changer and its listeners map; the peer is a
        // key while shown and gone after dispose.
        Field changer = CGraphicsDevice.class.getDeclaredField("topLevels");
        Field listeners = SunDisplayChanger.class.getDeclaredField("listeners");
        changer.setAccessible(true);
        listeners.setAccessible(true);
        Map<?, ?> map = (Map<?, ?>)listeners.get(changer.get(frame.getGraphicsConfiguration().getDevice()));
        assertTrue(map.containsKey(peer));
        frame.dispose();
        assertFalse(map.containsKey(peer));
    }

    @Test
    void aLiveResizeRelayoutsTheWindow() throws Exception {
        Label label = new Label("fills");
        frame.add(label, BorderLayout.CENTER);
        show(frame, 0, 0, 200, 100);
        Input.liveResize(frame, 400, 300);
        // The centre fills the area below the 22-pixel top inset: 400 wide, 300 - 22 = 278 high.
        // Input.liveResize lays out on this thread, so no Awt.idle is needed.
        assertEquals(new Rectangle(0, 22, 400, 278), label.getBounds());
        assertEquals(new Rectangle(0, 22, 400, 278), Views.of(label).bounds);
    }

    @Test
    void flushingNestsAndIsThrottled() throws Exception {
        View v = show(frame, 0, 0, 100, 100);
        CWindow peer = Awt.peer(frame);
        ByteBuffer slots = v.parameters;
        // Sleeping past the one-second period lets the next enable flush.
        Thread.sleep(1100);
        int flushes = v.flushCount;
        // Disabling nests: after two disables and one enable slot 0 still reads 0; the second
        // enable sets it to 1 and flushes once.
        peer.disableFlushing();
        peer.disableFlushing();
        peer.enableFlushing();
        assertEquals(0, slots.getInt(0));
        peer.enableFlushing();
        assertEquals(1, slots.getInt(0));
        assertEquals(flushes + 1, v.flushCount);
        // Within the period flushing is allowed again, without a flush
        peer.disableFlushing();
        assertEquals(0, slots.getInt(0));
        peer.enableFlushing();
        assertEquals(1, slots.getInt(0));
        assertEquals(flushes + 1, v.flushCount);

        // markDirty writes 1 or 0 into the int at byte offset 4.
        peer.markDirty(true);
        assertEquals(1, slots.getInt(4));
        peer.markDirty(false);
        assertEquals(0, slots.getInt(4));
    }
}
