package apple.awt;

import java.awt.AWTPermission;
import java.awt.DisplayMode;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Insets;
import java.awt.Window;

import sun.awt.AWTAccessor;
import sun.awt.DisplayChangedListener;
import sun.awt.SunDisplayChanger;
import sun.java2d.SurfaceData;

/**
 * The class describes the graphics device.
 * For this GraphicsDevice the only supported type is TYPE_RASTER_SCREEN.
 */
public class CGraphicsDevice extends GraphicsDevice
    implements sun.awt.DisplayChangedListener {

    /*
     * a list of the display change listeners; these will be notified
     * whenever this display's display mode is changed
     */
    private sun.awt.SunDisplayChanger topLevels =
        new sun.awt.SunDisplayChanger();

    private static AWTPermission fullScreenExclusivePermission;

    GraphicsConfiguration[] configs;
    int screenIndex;
    int displayID;
    int fadeToken;

    public CGraphicsDevice(int index) {
        super();
        screenIndex = index;
    }

    public int getType() {
        return TYPE_RASTER_SCREEN;
    }

    /*
     * Returns the ID string of this device's default configuration.
     */
    public String getIDstring() {
        return ((CGraphicsConfig)getDefaultConfiguration()).getIDString();
    }

    /**
     * Returns all of the graphics configurations associated with this
     * GraphicsDevice.
     */
    public GraphicsConfiguration[] getConfigurations() {
        // The field is read once into a local so a concurrent displayChanged() that nulls it
        // cannot make this return null; racing callers may each build an array, and the last write
        // wins.
        GraphicsConfiguration[] _configs = configs;
        if (_configs == null) {
            _configs = new GraphicsConfiguration[1];
            _configs[0] = new CGraphicsConfig(this);
            configs = _configs;
        }
        return _configs;
    }

    /**
     * Returns the default graphics configuration associated with this
     * GraphicsDevice.
     */
    public GraphicsConfiguration getDefaultConfiguration() {
        return getConfigurations()[0];
    }

    public int getScreen() {
        return screenIndex;
    }

    public void displayChanged() {
        // configurations are rebuilt lazily on next request
        configs = null;
        topLevels.notifyListeners();
    }

    public void paletteChanged() {
    }

    /**
     * Add a DisplayChangedListener to learn about changes in display mode.
     */
    public void addDisplayChangedListener(sun.awt.DisplayChangedListener x) {
        topLevels.add(x);
    }

    public void removeDisplayChangedListener(sun.awt.DisplayChangedListener x) {
        topLevels.remove(x);
    }


    /**
     * Returns whether surfaces should be accelerated offscreen
     */
    public boolean isOffscreenAccelerationEnabled() {
        return true;
    }

    /**
     * determines whether changing the display mode is supported
     */
    public boolean isDisplayChangeSupported() {
        return true;
    }

    public boolean isFullScreenSupported() {
        return true;
    }

    public void setFullScreenWindow(Window w) {
        // Setting the same window again is a no-op, so the current window is not torn down and
        // re-entered.
        Window old = getFullScreenWindow();
        if (old == w) {
            return;
        }
        if (w != null) {
            // The permission is checked first, so a failing check leaves the device as it was.
            checkFullScreenPermission();
        }
        if (old != null) {
            // The old window leaves full screen before the superclass records the new one, so two
            // windows are never switched at once.
            exitFullScreen((CWindow)AWTAccessor.getComponentAccessor().getPeer(old));
        }
        super.setFullScreenWindow(w);
        if (w != null) {
            enterFullScreen((CWindow)AWTAccessor.getComponentAccessor().getPeer(w));
        }
    }

    void fullScreenWindowDisposed(CWindow w) {
        // The peer is passed directly because the window is being disposed and may no longer be
        // reachable through getFullScreenWindow().
        super.setFullScreenWindow(null);
        exitFullScreen(w);
    }
    private void checkFullScreenPermission() {
        final SecurityManager sm = System.getSecurityManager();
        if (sm != null) {
            // The permission object is created lazily once and shared by all devices.
            if (fullScreenExclusivePermission == null) {
                fullScreenExclusivePermission =
                    new AWTPermission("fullScreenExclusive");
            }
            sm.checkPermission(fullScreenExclusivePermission);
        }
    }

    /*
     * Switches the window's surface to full screen, unless full screen
     * is only being faked.
     */
    private void enterFullScreen(CWindow w) {
        if (!(RuntimeOptions.getCurrentOptions().FakeFullScreen)) {
            enterFullScreen(w.getSurface());
        }
    }

    private void exitFullScreen(CWindow w) {
        if (!(RuntimeOptions.getCurrentOptions().FakeFullScreen)) {
            // A null peer is skipped so that a window without a peer can leave full screen without
            // failing.
            if (w != null) {
                // Buffers are destroyed before the surface leaves full screen.
                w.destroyBuffers();
                exitFullScreen(w.getSurface());
            }
        }
    }

    public native void enterFullScreen(SurfaceData sd);
    public native void exitFullScreen(SurfaceData sd);

    public void setDisplayMode(DisplayMode dm) {
        boolean success = false;
        String reason = null;

        if (dm != null) {
            // display modes can only be changed in full screen
            if (getFullScreenWindow() != null) {
                int depth = dm.getBitDepth();
                if (depth != 8) {
                    success = true;
                } else {
                    reason = "Full Screen doesn't support 8- bit DisplayMode";
                }
            } else {
                reason = "Cannot change DisplayMode when not in Full Screen";
            }
        }
        if (success) {
            // The native call is reached only for a non-8-bit mode while a full-screen window
            // exists.
            success = _setDisplayMode(dm);
            if (!success) {
                reason = "Unable to change DisplayMode";
            } else {
                // resize Full Screen Frame
                getFullScreenWindow().setBounds(0, 0, dm.getWidth(), dm.getHeight());
            }
        }

        if (reason != null) {
            throw new IllegalArgumentException("Invalid DisplayMode: " + reason);
        }
    }

    private native boolean _setDisplayMode(DisplayMode dm);
    public native DisplayMode getDisplayMode();
    public native DisplayMode[] getDisplayModes();

    native long getNSScreen();
    native int getScreenResolution();
    native Insets getScreenInsets();
}
