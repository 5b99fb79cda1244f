/*
 * Stand-in for the JDK's sun.awt.PlatformGraphicsInfo, where JDK 17 picks its platform toolkit and
 * graphics environment (JDK 6 read the properties awt.toolkit and java.awt.graphicsenv): it names
 * this project's toolkit and environment, whose screens are the window system stand-in's, so the
 * environment is never headless.
 */
package sun.awt;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

public class PlatformGraphicsInfo {

    public static GraphicsEnvironment createGE() {
        return new apple.awt.CGraphicsEnvironment();
    }

    public static Toolkit createToolkit() {
        return new apple.awt.CToolkit();
    }

    public static boolean getDefaultHeadlessProperty() {
        // Fixed false here, whereas the JDK's Unix version gives true when no DISPLAY is set.
        return false;
    }

    public static String getDefaultHeadlessMessage() {
        return "This program performed an operation which requires a window system.";
    }
}
