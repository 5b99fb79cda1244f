/*
 * Checks that fake full screen gives the window the screen's bounds while the window server
 * records no full-screen window for the first screen.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import org.junit.jupiter.api.Test;

import windowserver.WindowServer;

class FakeFullScreenTest {
    static {
        // Set in a static initializer, before the test's first toolkit call, because the options
        // are read only once, when first requested.
        System.setProperty("apple.awt.fakeFullScreen", "true");
    }

    @Test
    void aFakeFullScreenLeavesTheSurfaceAlone() {
        GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        Frame frame = new Frame();
        device.setFullScreenWindow(frame);
        assertSame(frame, device.getFullScreenWindow());
        assertEquals(device.getDefaultConfiguration().getBounds(), frame.getBounds());
        assertNull(WindowServer.screens().get(0).fullScreen);
        frame.dispose();
    }
}
