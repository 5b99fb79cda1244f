/*
 * Stand-in for the native window system that the toolkit's native methods talk to: its screens,
 * cursor, nested run loops and handle table, with the answers computed from them. The JNI library
 * of stubs/native forwards each native method to this package. Settings are system properties:
 * windowserver.screens (e.g. "1440x900,1024x768", laid out left to right), windowserver.dpi and
 * windowserver.fullKeyboardAccess.
 */
package windowserver;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import sun.awt.DisplayChangedListener;
import sun.java2d.SurfaceData;

/**
 * Keeps the simulated screens, cursor state, handle table and nested run loops in static fields
 * and answers the toolkit's native calls from them; screens are parsed once from
 * windowserver.screens on first use and replaced whole by setScreens.
 */
public final class WindowServer {
    private WindowServer() {
    }

    /*
     * A screen: its place in the global space, its display modes and the view in full screen.
     */
    public static final class Screen {
        public final Rectangle bounds;
        public final Insets insets;
        public final List<DisplayMode> modes = new ArrayList<>();
        public DisplayMode mode;
        public View fullScreen;

        Screen(Rectangle bounds, Insets insets) {
            this.bounds = bounds;
            this.insets = insets;
            mode = new DisplayMode(bounds.width, bounds.height, 32, 60);
            modes.add(mode);
            // Besides the screen's own size, every screen offers only the fixed 1024x768 and
            // 800x600 modes, all at 32 bits and 60 Hz, rather than modes reported by real
            // hardware.
            for (int[] size : new int[][] {{1024, 768}, {800, 600}}) {
                if (size[0] != bounds.width || size[1] != bounds.height) {
                    modes.add(new DisplayMode(size[0], size[1], 32, 60));
                }
            }
        }
    }

    private static List<Screen> sScreens;
    private static final Map<Long, Object> sHandles = new ConcurrentHashMap<>();
    private static final AtomicLong sNextHandle = new AtomicLong(1);
    public static volatile Cursor cursor;
    public static volatile Point cursorPosition = new Point();

    static long newHandle(Object o) {
        long handle = sNextHandle.getAndIncrement();
        sHandles.put(handle, o);
        return handle;
    }

    static <T> T get(long handle, Class<T> type) {
        Object o = sHandles.get(handle);
        return type.isInstance(o) ? type.cast(o) : null;
    }

    static void release(long handle) {
        sHandles.remove(handle);
    }

    static List<Object> all() {
        return new ArrayList<>(sHandles.values());
    }

    public static synchronized List<Screen> screens() {
        if (sScreens == null) {
            sScreens = parseScreens(System.getProperty("windowserver.screens", "1440x900"));
        }
        return sScreens;
    }

    private static List<Screen> parseScreens(String spec) {
        List<Screen> screens = new ArrayList<>();
        int x = 0;
        for (String size : spec.split(",")) {
            String[] wh = size.trim().split("x");
            Rectangle bounds = new Rectangle(x, 0, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
            // The menu bar lies on the first screen
            screens.add(new Screen(bounds, new Insets(screens.isEmpty() ? 22 : 0, 0, 0, 0)));
            x += bounds.width;
        }
        return screens;
    }

    /*
     * A change of screens, told to the graphics environment as the window system tells it.
     */
    public static void setScreens(String spec) {
        synchronized (WindowServer.class) {
            sScreens = parseScreens(spec);
        }
        ((DisplayChangedListener)GraphicsEnvironment.getLocalGraphicsEnvironment()).displayChanged();
    }

    /*
     * The index of the screen that holds the centre of a rectangle, or -1.
     */
    static int screenAt(Rectangle r) {
        List<Screen> screens = screens();
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i).bounds.contains(r.getCenterX(), r.getCenterY())) {
                return i;
            }
        }
        return -1;
    }

    private static Screen screen(Object device) {
        return screens().get(((apple.awt.CGraphicsDevice)device).getScreen());
    }

    // Calls into the toolkit, as the window system makes them
    static Object call(Object target, String name, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw (e.getCause() instanceof RuntimeException) ? (RuntimeException)e.getCause()
                            : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new NoSuchMethodError(name);
    }

    static Object field(Object target, Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // CGraphicsEnvironment, CGraphicsDevice, CGraphicsConfig
    static int getNumScreens(Object environment) {
        return screens().size();
    }

    static long getNSScreen(Object device) {
        return ((apple.awt.CGraphicsDevice)device).getScreen() + 1;
    }

    static int getScreenResolution(Object device) {
        // Every device reports the same resolution, 72 unless windowserver.dpi sets another,
        // whatever the screen size.
        return Integer.getInteger("windowserver.dpi", 72);
    }

    static Insets getScreenInsets(Object device) {
        return (Insets)screen(device).insets.clone();
    }

    static DisplayMode getDisplayMode(Object device) {
        return screen(device).mode;
    }

    static DisplayMode[] getDisplayModes(Object device) {
        return screen(device).modes.toArray(new DisplayMode[0]);
    }

    /*
     * Only a listed mode is taken; the screen then has its size.
     */
    static boolean setDisplayMode(Object device, DisplayMode mode) {
        Screen screen = screen(device);
        if (!screen.modes.contains(mode)) {
            return false;
        }
        screen.mode = mode;
        // Only this screen's size changes: screens to its right keep their x positions, and no
        // display-changed notice is sent.
        screen.bounds.setSize(mode.getWidth(), mode.getHeight());
        return true;
    }

    static void enterFullScreen(Object device, SurfaceData surface) {
        screen(device).fullScreen = Views.ofImage(surface.getDestination());
    }

    static void exitFullScreen(Object device, SurfaceData surface) {
        // The surface argument is ignored; the screen just drops its full-screen view.
        screen(device).fullScreen = null;
    }

    static Rectangle getBounds(int screenIndex) {
        return new Rectangle(screens().get(screenIndex).bounds);
    }

    // CGlobalCursorManager
    static void setCursor(Cursor c) {
        cursor = c;
    }

    static Point getCursorPosition() {
        return new Point(cursorPosition);
    }

    static Component findHeavyweightUnderCursor() {
        View window = Views.windowAt(cursorPosition);
        return (window != null) ? window.target : null;
    }

    // CToolkit
    static boolean allowKeyboardNavigation() {
        return Boolean.getBoolean("windowserver.fullKeyboardAccess");
    }

    /*
     * A nested run loop runs until it is stopped, whichever comes first.
     */
    static final class RunLoop {
        boolean stopped;
    }

    static long createAWTRunLoopMediator() {
        return newHandle(new RunLoop());
    }

    static void doAWTRunLoop(long mediator) {
        RunLoop loop = get(mediator, RunLoop.class);
        synchronized (loop) {
            while (!loop.stopped) {
                try {
                    loop.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        release(mediator);
    }

    static void stopAWTRunLoop(long mediator) {
        RunLoop loop = get(mediator, RunLoop.class);
        if (loop != null) {
            synchronized (loop) {
                loop.stopped = true;
                loop.notifyAll();
            }
        }
    }
}
