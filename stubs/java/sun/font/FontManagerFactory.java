/*
 * Stand-in for the JDK's sun.font.FontManagerFactory, where JDK 17 picks its font manager (on Linux
 * the JDK's awt library names the X11 one for every run with a display): this toolkit draws on no
 * X11 display, so the JDK's fontconfig font manager serves it. As the font manager of JDK 6 asked
 * the graphics environment to load its fonts, the new manager has the environment's native fonts
 * loaded before its first lookup.
 */
package sun.font;

import java.awt.GraphicsEnvironment;

public final class FontManagerFactory {
    private static FontManager instance;

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new sun.awt.FcFontManager();
            ((apple.awt.CGraphicsEnvironment)GraphicsEnvironment.getLocalGraphicsEnvironment()).loadFonts();
        }
        return instance;
    }
}
