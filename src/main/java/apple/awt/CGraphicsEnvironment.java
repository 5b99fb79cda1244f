package apple.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import sun.awt.DisplayChangedListener;
import sun.awt.FontConfiguration;
import sun.awt.SunDisplayChanger;
import sun.awt.image.BufImgSurfaceData;
import sun.font.AppleNativeFont;
import sun.font.Font2D;
import sun.font.FontAccess;
import sun.font.FontFamily;
import sun.font.SunFontManager;
import sun.java2d.SunGraphics2D;
import sun.java2d.SunGraphicsEnvironment;
import sun.java2d.SurfaceData;

/**
 * The class describes the bundle of Quartz graphics devices - the local
 * graphics environment.
 */
public class CGraphicsEnvironment extends SunGraphicsEnvironment
    implements sun.awt.DisplayChangedListener {

    static {
        // The native library must be loaded before any native method of this class runs.
        java.security.AccessController.doPrivileged(
            (PrivilegedAction<Void>) () -> { System.loadLibrary("awt"); return null; });
        // This flag decides whether loadFonts() also loads the built-in fonts before the native
        // ones.
        sPreloadBuiltInJavaFonts = RuntimeOptions.getCurrentOptions().PreloadBuiltInJavaFonts;
        sLogicalFonts = new String[] {
            Font.SERIF, Font.SANS_SERIF, Font.MONOSPACED, Font.DIALOG, Font.DIALOG_INPUT
        };
    }

    protected native int getNumScreens();

    /**
     * Returns the first screen device.
     */
    public synchronized GraphicsDevice getDefaultScreenDevice() {
        // Index 0 is the default; this fails if there are no screens.
        return getScreenDevices()[0];
    }

    // DisplayChangedListener impl.
    public void displayChanged() {
        // resetDisplays() returns the existing array, so devices are notified in place rather than
        // rebuilt.
        GraphicsDevice[] devices = resetDisplays();
        // Notify all contained screens, since they have changed as well.
        for (int i = 0; i < devices.length; i++) {
            if (devices[i] instanceof CGraphicsDevice) {
                ((CGraphicsDevice)devices[i]).displayChanged();
            }
        }
        // Screens are notified before environment listeners, so listeners see devices that are
        // already reset.
        displayChanger.notifyListeners();
    }

    public void paletteChanged() {
        displayChanger.notifyPaletteChanged();
    }
    /**
     * Returns the current screen devices.
     * @return the array of devices
     */
    public synchronized GraphicsDevice[] resetDisplays()
    {
        return screens;
    }

    /**
     * Add a DisplayChangedListener to learn about changes in display mode.
     */
    public void addDisplayChangedListener(sun.awt.DisplayChangedListener x) {
        displayChanger.add(x);
    }

    public void removeDisplayChangedListener(sun.awt.DisplayChangedListener x) {
        displayChanger.remove(x);
    }


    /**
     * Registers the fonts of the given directory through the native loader;
     * the other arguments are ignored.
     */
    protected void registerFontsInDir(String dirName, boolean useJavaRasterizer,
                                      int fontRank, boolean defer,
                                      boolean resolveSymLinks) {
        loadNativeDirFonts(dirName);
    }

    private native void loadNativeDirFonts(String dirName);

    private native void loadNativeFonts();

    void registerFont(String fontName, String platname, int style) {
        Font2D font = new AppleNativeFont(fontName, platname, style);
        if (registerGenericFont(font, false)) {
            nativeFonts.add(font);
        }
    }

    // The native fonts of the window system's own families, which JDK 17 does not list
    private final List<Font2D> nativeFonts = new CopyOnWriteArrayList<>();

    /*
     * JDK 17 has no FontManager.registerGenericFont: the font joins the family of its name. The
     * JDK's own fonts are loaded first, and a family of theirs keeps out a native font by its
     * rank; a logical clone goes into a native family of the logical name, which takes the place
     * of the JDK's. Returns whether the font's family is a native one.
     */
    static boolean registerGenericFont(Font2D font, boolean logical) {
        String name = font.getFamilyName(null);
        SunFontManager.getInstance().getAllInstalledFonts();
        FontFamily family = FontFamily.getFamily(name);
        if (logical ? family.getRank() != Font2D.NATIVE_RANK : family == null) {
            family = new FontFamily(name, logical, Font2D.NATIVE_RANK);
        }
        family.setFont(font, font.getStyle());
        return family.getRank() == Font2D.NATIVE_RANK;
    }

    public boolean isDisplayLocal() {
        return true;
    }

    public String[] getAvailableFontFamilyNames(java.util.Locale requestedLocale) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        names.addAll(Arrays.asList(super.getAvailableFontFamilyNames(requestedLocale)));
        for (Font2D font : nativeFonts) {
            names.add(font.getFamilyName(requestedLocale));
        }
        return names.toArray(new String[0]);
    }

    private Font[] allFontsWithLogical;
    public Font[] getAllFonts() {
        // Add in logical fonts because calling new Font() will bring them into existence.
        if (allFontsWithLogical == null) {
            // The result is cached on the first call, so fonts registered later do not appear in
            // it.
            Font[] superFonts = super.getAllFonts();
            // JDK 17 lists only its own fonts: the native ones follow them, each as itself
            int jdkFontCount = superFonts.length;
            superFonts = Arrays.copyOf(superFonts, jdkFontCount + nativeFonts.size());
            for (int i = jdkFontCount; i < superFonts.length; i++) {
                Font2D font2D = nativeFonts.get(i - jdkFontCount);
                superFonts[i] = new Font(font2D.getFontName(null), Font.PLAIN, 1);
                FontAccess.getFontAccess().setFont2D(superFonts[i], font2D.handle);
            }
            int logicalFontCount = sLogicalFonts.length;
            int superFontCount = superFonts.length;
            int totalCount = superFontCount + logicalFontCount;
            Font[] retval = new Font[totalCount];
            // The logical fonts take the first slots. For example, with 40 native fonts the array
            // holds 45 entries: the 5 logical fonts at 0..4 and the native fonts at 5..44.
            System.arraycopy(superFonts, 0, retval, logicalFontCount, superFontCount);
            for (int i = 0; i < logicalFontCount; i++) {
                // Size 1 is used because only the family matters in this list.
                retval[i] = new Font(sLogicalFonts[i], Font.PLAIN, 1);
            }
            allFontsWithLogical = retval;
        }
        return allFontsWithLogical;
    }

    /* Whether the built-in Java fonts are loaded along with the native ones
     */
    private static boolean sPreloadBuiltInJavaFonts;

    private boolean loadedFonts = false;
    // Lock guarding the font loading.
    Object waitForFontsToBeLoaded = new Object();

    public void loadFonts() {
        synchronized (waitForFontsToBeLoaded) {
            // The flag is checked and set under the lock, so the native loading and logical-font
            // setup run at most once per environment, even with concurrent callers.
            if (!loadedFonts) {
                if (sPreloadBuiltInJavaFonts) {
                    SunFontManager.getInstance().getAllInstalledFonts();
                }

                // The flag is set before the native loading, so a reentrant call on this thread
                // returns at once instead of loading again.
                loadedFonts = true;

                java.security.AccessController.doPrivileged(
                    new java.security.PrivilegedAction() {
                        public Object run() {
                            // Native fonts must be registered before the logical-font mappings
                            // below look them up by family.
                            CGraphicsEnvironment.this.loadNativeFonts();
                            return null;
                        }
                    }
                );
                String dialogPostscriptName = "Lucida Grande";
                String dialogInputPostscriptName = "Lucida Grande";
                String sanserifPostscriptName = "Lucida Grande";
                String serifPostscriptName = "Times";
                String monospacedPostscriptName = "Courier";

                String sanserifFallbackName = "Lucida Sans";
                String serifFallbackName = "Lucida Bright";
                String monospacedFallbackName = "Lucida Sans Typewriter";

                // Dialog and DialogInput share the sans-serif fallback.
                setupLogicalFonts(Font.DIALOG, dialogPostscriptName, sanserifFallbackName);
                setupLogicalFonts(Font.SERIF, serifPostscriptName, serifFallbackName);
                setupLogicalFonts(Font.SANS_SERIF, sanserifPostscriptName, sanserifFallbackName);
                setupLogicalFonts(Font.MONOSPACED, monospacedPostscriptName, monospacedFallbackName);
                setupLogicalFonts(Font.DIALOG_INPUT, dialogInputPostscriptName, sanserifFallbackName);
            }
        }
    }

    /* Set up the mappings for the logical fonts.
     * Each logical font is mapped to the family of the given native font,
     * or to the fallback font if that one isn't available.
     * If neither is found, no mapping is registered.
     */
    protected void setupLogicalFonts(String name, String postscriptFont, String fallbackFont) {
        FontFamily family =
            getFontFamilyWithExtraTry(name, postscriptFont, fallbackFont);
        // All four style combinations are cloned; a missing style or a null family leaves that
        // style unregistered.
        cloneStyledFont(family, name, Font.PLAIN);
        cloneStyledFont(family, name, Font.BOLD);
        cloneStyledFont(family, name, Font.ITALIC);
        cloneStyledFont(family, name, Font.ITALIC+Font.BOLD);
    }

    /* Looks up the family; if it isn't found, loads the built-in fonts
     * and tries again. Logs a warning and returns null on failure.
     */
    protected FontFamily getFontFamilyWithExtraTry(String name, String postscriptFont, String fallbackFont) {
        FontFamily family = getFontFamily(postscriptFont, fallbackFont);
        if (family != null) {
            return family;
        } else {
            // The built-in fonts are loaded here even if preloading was turned off, since a
            // fallback family may only exist among them.
            SunFontManager.getInstance().getAllInstalledFonts();
        }

        family = getFontFamily(postscriptFont, fallbackFont);
        if (family != null) {
            return family;
        } else {
            System.err.println("Warning: the fonts \"" + postscriptFont + "\" and \"" + fallbackFont +
                               "\" are not available for the Java logical font \"" + name +
                               "\", which may have unexpected appearance or behavior. " +
                               "Re-enable the \"" + postscriptFont + "\" font to remove this warning.");
            return null;
        }
    }

    /* Try to get the font family with the postscript name.
     * If it fails try for the fallback name, logging a warning if that one is used.
     * Returns null on failure to find a family.
     */
    protected FontFamily getFontFamily(String postscriptName, String fallbackName) {
        FontFamily fontFamily = FontFamily.getFamily(postscriptName);
        if (fontFamily != null) {
            return fontFamily;
        }
        fontFamily = FontFamily.getFamily(fallbackName);
        if (fontFamily != null) {
            System.err.println("Warning: the font \"" + postscriptName
                               + "\" is not available, so \"" + fallbackName
                               + "\" has been substituted, but may have unexpected appearance or behavor. "
                               + "Re-enable the \"" + postscriptName + "\" font to remove this warning.");
            return fontFamily;
        }
        return null;
    }

    /* Register the family's font with exactly the given style under the new name.
     * Only native fonts are registered.
     * Returns true for success.
     */
    protected boolean cloneStyledFont(FontFamily family, String newName, int style) {
        boolean success = false;
        if (family == null) {
            return success;
        }
        Font2D font2D = family.getFontWithExactStyleMatch(style);
        // A font that is not an AppleNativeFont is skipped, and the method returns false for it.
        if (font2D != null && font2D instanceof AppleNativeFont) {
            AppleNativeFont font = (AppleNativeFont)font2D;
            registerGenericFont(
                    new AppleNativeFont(font.getPostscriptName(),
                    newName, font.getIndex(), style), true);
            success = true;
        }
        return success;
    }

    static String[] sLogicalFonts;

    /**
     * Returns a new screendevice based on the given screennum.
     * @param screennum screen number of the desired device.
     */
    protected GraphicsDevice makeScreenDevice(int screennum) {
        return new CGraphicsDevice(screennum);
    }

    public java.awt.print.PrinterJob getPrinterJob() {
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            security.checkPrintJobAccess();
        }
        return new CPrinterJob();
    }

    protected FontConfiguration createFontConfiguration() {
        return new CFontConfiguration(this);
    }

    public FontConfiguration createFontConfiguration(boolean preferLocaleFonts,
            boolean preferPropFonts) {
        return new CFontConfiguration(this, preferLocaleFonts, preferPropFonts);
    }

    public Graphics2D createGraphics(BufferedImage img) {
        if (img == null) {
          throw new NullPointerException("BufferedImage cannot be null");
        }
        SurfaceData sd = BufImgSurfaceData.createData(img);
        // The default font is created lazily once per environment and reused for every image
        // graphics.
        if (fDefaultFont == null) {
            fDefaultFont = new Font("Lucida Grande", Font.PLAIN, 13);
        }
        return new SunGraphics2D(sd, Color.white, Color.black, fDefaultFont);
    }

    SunDisplayChanger displayChanger = new SunDisplayChanger();
    Font fDefaultFont;
    private sun.awt.SunDisplayChanger topLevels = new sun.awt.SunDisplayChanger();

}
