/*
 * Stand-in for the JDK's sun.font.FontManagerFactory, where JDK 17 picks its font manager (on Linux
 * the JDK's awt library names the X11 one for every run with a display): this toolkit draws on no
 * X11 display, so the JDK's fontconfig font manager serves it.
 */
package sun.font;

public final class FontManagerFactory {
    private static FontManager instance;

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new sun.awt.FcFontManager();
        }
        return instance;
    }
}
