/*
 * Checks how a frame's painting, its components' state and colours, its drawing surface and the
 * cursor reach the simulated window server's views. Each test gets a new 100x100 frame with no
 * layout manager. The frame holds a 20x20 canvas at (10, 50) with a crosshair cursor. The frame's
 * paint draws a blue band over rows 30 to 39 at full width, and both paint and update are counted.
 * show() makes the frame visible, waits with Awt.idle for the paints that showing causes, and then
 * zeroes the counters, so each test counts only the paints it causes itself.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import apple.awt.CWindow;
import windowserver.Input;
import windowserver.View;
import windowserver.Views;
import windowserver.WindowServer;

class PaintTest {
    /**
     * Atomic because AWT may call paint and update on the event thread while the test thread reads
     * the counts.
     */
    private final AtomicInteger paints = new AtomicInteger(), updates = new AtomicInteger();

    // A frame that its program paints: a blue band, and a lightweight canvas drawing green
    private final Frame frame = new Frame("Paint") {
        public void paint(Graphics g) {
            paints.incrementAndGet();
            g.setColor(Color.blue);
            g.fillRect(0, 30, getWidth(), 10);
            super.paint(g);
        }

        public void update(Graphics g) {
            updates.incrementAndGet();
            // Container.update calls paint, so one call here raises both counters.
            super.update(g);
        }
    };

    private final Canvas canvas = new Canvas() {
        public void paint(Graphics g) {
            g.setColor(Color.green);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    };

    PaintTest() {
        frame.setLayout(null);
        // The canvas covers x 10 to 29 and y 50 to 69, so (20, 60) checks its green fill and (15,
        // 55) puts the cursor over it.
        canvas.setBounds(10, 50, 20, 20);
        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        frame.add(canvas);
        frame.setBounds(0, 0, 100, 100);
    }

    @AfterEach
    void dispose() {
        frame.dispose();
    }

    private void show() throws Exception {
        frame.setVisible(true);
        Awt.idle();
        // Reset only after idle, so paints caused by showing the frame are not counted.
        paints.set(0);
        updates.set(0);
    }

    @Test
    void aRepaintDrawsIntoTheViewsBackingImage() throws Exception {
        show();
        frame.repaint();
        Awt.idle();
        // The point (50, 35) lies inside the blue band at rows 30 to 39.
        assertEquals(Color.blue.getRGB(), Views.render(frame).getRGB(50, 35));
        assertEquals(Color.green.getRGB(), Views.render(frame).getRGB(20, 60));
        // A resized window is asked to display
        frame.setSize(150, 100);
        frame.repaint();
        Awt.idle();
        // x 120 exists only after the width grows to 150, so blue there shows the band was
        // repainted across the new width.
        assertEquals(Color.blue.getRGB(), Views.render(frame).getRGB(120, 35));
    }

    @Test
    void stateReachesTheNativeView() throws Exception {
        Label label = new Label("state");
        label.setBounds(5, 25, 40, 20);
        frame.add(label);
        show();
        // The same View is read right after each setter with no idle in between, so each change
        // reaches it synchronously.
        View v = Views.of(label);
        label.setEnabled(false);
        label.setBounds(6, 26, 41, 21);
        Font font = new Font(Font.SERIF, Font.BOLD, 17);
        label.setFont(font);
        label.setForeground(Color.red);
        assertFalse(v.enabled);
        assertEquals(new Rectangle(6, 26, 41, 21), v.bounds);
        // assertSame checks that the Font object itself is sent, not an equal one.
        assertSame(font, v.font);
        assertSame(Color.red, v.foreground);
        label.setVisible(false);
        assertFalse(v.visible);

        // A new Graphics for the label starts with the label's font and foreground colour.
        Graphics2D g = (Graphics2D)label.getGraphics();
        assertEquals(font, g.getFont());
        assertEquals(Color.red, g.getColor());
    }

    @Test
    void coloursAreSentByTheirRefreshRules() throws Exception {
        Label label = new Label();
        frame.add(label);
        show();
        View v = Views.of(label);
        label.setBackground(Color.red);
        assertSame(Color.red, v.background);
        // A plain colour of the same RGB is not sent again
        label.setBackground(new Color(255, 0, 0));
        assertSame(Color.red, v.background);
        // System colours go by identity, whatever their RGB
        label.setBackground(SystemColor.control);
        label.setBackground(SystemColor.menu);
        // Both system colours have the same RGB, so only an identity check would send menu after
        // control.
        assertEquals(SystemColor.control.getRGB(), SystemColor.menu.getRGB());
        assertSame(SystemColor.menu, v.background);
    }

    @Test
    void paintEventsAreHeldDuringLayoutAndPostedOnceAtItsEnd() throws Exception {
        show();
        CWindow peer = Awt.peer(frame);
        // Between beginLayout and endLayout, a full repaint and a 10x10 repaint produce no paint.
        // endLayout then posts one, so the count goes from 0 to 1.
        peer.beginLayout();
        frame.repaint();
        frame.repaint(0, 0, 10, 10);
        Awt.idle();
        assertEquals(0, paints.get());
        peer.endLayout();
        Awt.idle();
        assertEquals(1, paints.get());
    }

    @Test
    void aDisplayRequestPaintsDirectlyOnTheMainThreadAndByEventOffIt() throws Exception {
        show();
        // With true, update is called directly, and it calls paint: updates 1, paints 1. With
        // false, an event is posted, and handling it calls paint but not update: updates stay 1,
        // paints become 2.
        Input.display(frame, true);
        assertEquals(1, updates.get());
        Input.display(frame, false);
        Awt.idle();
        assertEquals(1, updates.get());
        assertEquals(2, paints.get());

        // With ignoreRepaint set, neither kind of request paints, so the count stays at 2.
        frame.setIgnoreRepaint(true);
        Input.display(frame, true);
        Input.display(frame, false);
        Awt.idle();
        assertEquals(2, paints.get());
    }

    @Test
    void theSurfaceIsAPlaceholderUntilTheViewExistsAndIsReplacedOnResize() throws Exception {
        // addNotify makes the peer without showing the frame, so its surface is still the
        // temporary kind.
        frame.addNotify();
        CWindow peer = Awt.peer(frame);
        Object surface = peer.getSurface();
        assertEquals("TemporarySurfaceData", surface.getClass().getSimpleName());
        show();
        surface = peer.getSurface();
        assertEquals("CPeerSurfaceData", surface.getClass().getSimpleName());
        assertSame(surface, peer.getSurface());
        // A resize replaces the surface, and the new one is then returned on every call, just like
        // the one before it.
        frame.setSize(120, 90);
        Object replaced = peer.getSurface();
        assertNotSame(surface, replaced);
        assertSame(replaced, peer.getSurface());
    }

    @Test
    void theCursorIsTheOneOfTheComponentUnderIt() throws Exception {
        show();
        Input.moveCursor(15, 55);
        // The cursor is over the canvas, so setting the frame's cursor leaves the canvas's
        // crosshair in place.
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        assertEquals(Cursor.CROSSHAIR_CURSOR, WindowServer.cursor.getType());
        // At (80, 80) the cursor is outside the canvas, so the frame's own wait cursor applies.
        Input.moveCursor(80, 80);
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        assertEquals(Cursor.WAIT_CURSOR, WindowServer.cursor.getType());
    }
}
