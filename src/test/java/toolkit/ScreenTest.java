/*
 * Checks that the simulated window server's screens, set by the windowserver.screens property,
 * appear as graphics devices, that a display change updates configurations, listeners and the
 * window's device, and that full screen and display modes follow their rules. The property is set
 * when the class initialises, before the instance fields ask for the environment. After each test
 * the frame is disposed and the screens are reset to the same two-screen layout.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.security.Permission;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import apple.awt.CGraphicsEnvironment;
import apple.awt.CWindow;
import windowserver.Views;
import windowserver.WindowServer;

class ScreenTest {
    static {
        System.setProperty("windowserver.screens", "1440x900,1024x768");
    }

    private final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    private final GraphicsDevice[] devices = ge.getScreenDevices();
    private final Frame frame = new Frame("Screens");

    @AfterEach
    void dispose() {
        frame.dispose();
        // Restores the screens, since a display-mode test can change the first screen's size.
        WindowServer.setScreens("1440x900,1024x768");
    }

    @Test
    void theScreensAreTheDevices() {
        assertEquals(2, devices.length);
        assertSame(devices[0], ge.getDefaultScreenDevice());
        assertEquals(new Rectangle(0, 0, 1440, 900), devices[0].getDefaultConfiguration().getBounds());
        // The second screen sits to the right of the first, starting at x 1440.
        assertEquals(new Rectangle(1440, 0, 1024, 768), devices[1].getDefaultConfiguration().getBounds());
        // The default configuration is kept, so each call returns the same object.
        assertSame(devices[1].getDefaultConfiguration(), devices[1].getDefaultConfiguration());
    }

    @Test
    void aDisplayChangeReachesDevicesThenListenersAndMovesWindows() throws Exception {
        frame.setBounds(100, 100, 200, 100);
        frame.setVisible(true);
        CWindow peer = Awt.peer(frame);
        GraphicsConfiguration before = devices[0].getDefaultConfiguration();
        ArrayList<GraphicsDevice> seen = new ArrayList<>();
        ((CGraphicsEnvironment)ge).addDisplayChangedListener(new sun.awt.DisplayChangedListener() {
            public void displayChanged() {
                seen.add(peer.getGraphicsConfiguration().getDevice());
            }

            public void paletteChanged() {
            }
        });

        // The window now lies on the second screen
        frame.setLocation(1600, 100);
        // Setting the same layout still counts as a display change. Device 0 gets a new
        // configuration, and the frame at x 1600, inside 1440 to 2463, now belongs to devices[1],
        // which the listener sees exactly once.
        WindowServer.setScreens("1440x900,1024x768");
        assertNotSame(before, devices[0].getDefaultConfiguration());
        assertSame(devices[1], peer.getGraphicsConfiguration().getDevice());
        assertSame(devices[1], frame.getGraphicsConfiguration().getDevice());
        assertEquals(java.util.List.of(devices[1]), seen);

        // Off every screen it stays where it was
        frame.setLocation(5000, 5000);
        // (5000, 5000) is on no screen, so the device stays devices[1].
        WindowServer.setScreens("1440x900,1024x768");
        assertSame(devices[1], peer.getGraphicsConfiguration().getDevice());
    }

    @Test
    void fullScreenNeedsItsPermission() {
        Frame other = new Frame("Other");
        // Other takes full screen before the security manager is installed.
        devices[0].setFullScreenWindow(other);
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
                // Only the fullScreenExclusive permission is denied, so setting the manager back
                // to null in the finally block is still allowed.
                if (p.getName().equals("fullScreenExclusive")) {
                    throw new SecurityException(p.getName());
                }
            }
        });
        try {
            assertThrows(SecurityException.class, () -> devices[0].setFullScreenWindow(frame));
        } finally {
            // Removed in finally so that later tests run without it even if the assertion fails.
            System.setSecurityManager(null);
        }
        // The device is left as it was
        assertSame(other, devices[0].getFullScreenWindow());
        assertSame(Views.of(other), WindowServer.screens().get(0).fullScreen);
        other.dispose();
    }

    @Test
    void fullScreenAndDisplayModes() throws Exception {
        GraphicsDevice device = devices[0];
        assertEquals(new DisplayMode(1440, 900, 32, 60), device.getDisplayMode());
        // The first screen's current mode is 1440x900, 32-bit, 60 Hz, and it lists three modes.
        assertEquals(3, device.getDisplayModes().length);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
            () -> device.setDisplayMode(new DisplayMode(1024, 768, 32, 60)));
        assertEquals("Invalid DisplayMode: Cannot change DisplayMode when not in Full Screen", e.getMessage());

        device.setFullScreenWindow(frame);
        assertSame(frame, device.getFullScreenWindow());
        assertSame(Views.of(frame), WindowServer.screens().get(0).fullScreen);
        // Setting the same window again keeps it as the screen's full-screen view.
        device.setFullScreenWindow(frame);
        assertSame(Views.of(frame), WindowServer.screens().get(0).fullScreen);

        e = assertThrows(IllegalArgumentException.class, () -> device.setDisplayMode(new DisplayMode(1024, 768, 8, 60)));
        assertEquals("Invalid DisplayMode: Full Screen doesn't support 8- bit DisplayMode", e.getMessage());
        // 333x222 is not one of the screen's modes, so it is refused with this message.
        e = assertThrows(IllegalArgumentException.class, () -> device.setDisplayMode(new DisplayMode(333, 222, 32, 60)));
        assertEquals("Invalid DisplayMode: Unable to change DisplayMode", e.getMessage());
        device.setDisplayMode(new DisplayMode(1024, 768, 32, 60));
        // An accepted mode resizes the full-screen frame to 1024x768 at the origin.
        assertEquals(new Rectangle(0, 0, 1024, 768), frame.getBounds());
        assertEquals(new DisplayMode(1024, 768, 32, 60), device.getDisplayMode());

        // Another window takes full screen from the first
        Frame other = new Frame("Other");
        device.setFullScreenWindow(other);
        assertSame(Views.of(other), WindowServer.screens().get(0).fullScreen);
        // Disposing it leaves full screen
        other.dispose();
        // Disposing other leaves no full-screen window at all, so the first frame does not get
        // full screen back.
        assertNull(device.getFullScreenWindow());
        assertNull(WindowServer.screens().get(0).fullScreen);
    }
}
