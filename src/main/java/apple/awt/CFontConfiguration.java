package apple.awt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import sun.awt.FontConfiguration;
import sun.font.SunFontManager;

/**
 * The logical font configuration: each logical font is drawn by the native family that the
 * environment maps it to, so no component file, encoding or reordering is needed.
 */
public class CFontConfiguration extends FontConfiguration {
    // The table of the logical fonts ships with the toolkit
    static {
        // Loaded once with the class; a read failure fails class initialization, so no
        // configuration can then be made.
        try (InputStream in = CFontConfiguration.class.getResourceAsStream("fontconfig.properties")) {
            loadProperties(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public CFontConfiguration(CGraphicsEnvironment environment) {
        super(SunFontManager.getInstance());
        // Only this constructor calls init().
        init();
    }

    public CFontConfiguration(CGraphicsEnvironment environment, boolean preferLocaleFonts, boolean preferPropFonts) {
        super(SunFontManager.getInstance(), preferLocaleFonts, preferPropFonts);
    }

    public String getFallbackFamilyName(String fontName, String defaultFallback) {
        // The given fallback is always used; the font name plays no part.
        return defaultFallback;
    }

    protected void initReorderMap() {
        // An empty map: no component font is reordered.
        reorderMap = new HashMap<>();
    }

    protected String getEncoding(String awtFontName, String characterSubsetName) {
        return "default";
    }

    protected Charset getDefaultFontCharset(String fontName) {
        return StandardCharsets.ISO_8859_1;
    }

    protected String getFaceNameFromComponentFontName(String componentFontName) {
        return componentFontName;
    }

    protected String getFileNameFromComponentFontName(String componentFontName) {
        // Components have no file of their own; their face name is the component name itself.
        return null;
    }
}
