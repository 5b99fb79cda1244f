/*
 * Stand-in for the window system's font engine: its catalog is the font files of the folders of
 * the setting windowserver.fonts (a path list, default /usr/share/fonts), whose names, glyph
 * codes, advances and metrics are read by the JDK's own font engine at unit size, outlines at the
 * strike's transform, and glyph images from the JDK's own strike of the same file.
 */
package windowserver;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import sun.font.CharToGlyphMapper;
import sun.font.Font2D;
import sun.font.FontStrike;
import sun.font.FontStrikeDesc;
import sun.font.FontUtilities;
import sun.font.StrikeMetrics;

public final class Fonts {
    private Fonts() {
    }

    private static final FontRenderContext kUnitContext = new FontRenderContext(null, true, true);
    // Fonts of the catalog at size 1, by full name
    private static final Map<String, Font> sCatalog = new ConcurrentHashMap<>();

    // CGraphicsEnvironment: each font of the catalog is registered with the environment
    static void loadNativeFonts(Object environment) {
        for (String folder : System.getProperty("windowserver.fonts", "/usr/share/fonts").split(File.pathSeparator)) {
            loadNativeDirFonts(environment, folder);
        }
    }

    static void loadNativeDirFonts(Object environment, String folder) {
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ENGLISH);
            if (file.isDirectory()) {
                loadNativeDirFonts(environment, file.getPath());
            } else if (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc")) {
                try {
                    for (Font font : Font.createFonts(file)) {
                        String fullName = font.getFontName(Locale.ENGLISH);
                        sCatalog.put(fullName, font.deriveFont(1f));
                        WindowServer.call(environment, "registerFont", fullName, font.getFamily(Locale.ENGLISH),
                                          FontUtilities.getFont2D(font).getStyle());
                    }
                } catch (FontFormatException | IOException e) {
                    // not a font file the engine reads
                }
            }
        }
    }

    private static Font font(Object nativeFont) {
        return sCatalog.get(((Font2D)nativeFont).getFontName(null));
    }

    private static GlyphVector glyph(Object nativeFont, int glyph) {
        return font(nativeFont).createGlyphVector(kUnitContext, new int[] {glyph});
    }

    // AppleNativeFont
    static int countGlyphs(Object nativeFont, int type) {
        return font(nativeFont).getNumGlyphs();
    }

    static StrikeMetrics getFontMetrics(Object nativeFont) throws ReflectiveOperationException {
        Font font = font(nativeFont);
        LineMetrics lm = font.getLineMetrics("", kUnitContext);
        float maxAdvance = (float)font.getMaxCharBounds(kUnitContext).getWidth();
        Constructor<StrikeMetrics> c = StrikeMetrics.class.getDeclaredConstructor(
            float.class, float.class, float.class, float.class, float.class,
            float.class, float.class, float.class, float.class, float.class);
        c.setAccessible(true);
        return c.newInstance(0f, -lm.getAscent(), 0f, lm.getDescent(), 0f, 0f, 0f, lm.getLeading(), maxAdvance, 0f);
    }

    // AppleNativeCharToGlyphMapper: a surrogate pair maps to one glyph and an invisible one
    static void nativeCharsToGlyphs(Object mapper, Object nativeFont, int count, char[] unicodes, int[] glyphs) {
        Font2D font2D = FontUtilities.getFont2D(font(nativeFont));
        for (int i = 0; i < count; i++) {
            int cp = Character.codePointAt(unicodes, i, count);
            glyphs[i] = font2D.charToGlyph(cp);
            if (Character.charCount(cp) == 2 && i + 1 < count) {
                glyphs[++i] = CharToGlyphMapper.INVISIBLE_GLYPH_ID;
            }
        }
    }

    static void nativeCharsToGlyphs(Object mapper, Object nativeFont, int count, int[] unicodes, int[] glyphs) {
        Font2D font2D = FontUtilities.getFont2D(font(nativeFont));
        for (int i = 0; i < count; i++) {
            glyphs[i] = font2D.charToGlyph(unicodes[i]);
        }
    }

    // AppleNativeStrike
    static float getNativeGlyphAdvance(Object strike, Object nativeFont, int glyph) {
        return glyph(nativeFont, glyph).getGlyphMetrics(0).getAdvance();
    }

    static float getNativeCodePointAdvance(Object strike, Object nativeFont, int ucs4) {
        return getNativeGlyphAdvance(strike, nativeFont, FontUtilities.getFont2D(font(nativeFont)).charToGlyph(ucs4));
    }

    // The outline of a glyph read at the transform's size, then moved by its translation
    private static Shape outline(Object nativeFont, int glyph, AffineTransform at) {
        Font font = font(nativeFont).deriveFont(new AffineTransform(at.getScaleX(), at.getShearY(),
                                                                    at.getShearX(), at.getScaleY(), 0, 0));
        Shape outline = font.createGlyphVector(kUnitContext, new int[] {glyph}).getGlyphOutline(0);
        return AffineTransform.getTranslateInstance(at.getTranslateX(), at.getTranslateY()).createTransformedShape(outline);
    }

    static GeneralPath getNativeGlyphOutline(Object strike, Object nativeFont, int glyph, float scaleX, float scaleY,
                                             float shearX, float shearY, float translateX, float translateY,
                                             float x, float y) {
        AffineTransform at = AffineTransform.getTranslateInstance(x, y);
        at.concatenate(new AffineTransform(scaleX, shearY, shearX, scaleY, translateX, translateY));
        return new GeneralPath(outline(nativeFont, glyph, at));
    }

    static void getNativeGlyphImageBounds(Object strike, Object nativeFont, int glyph, Rectangle2D.Float result,
                                          float scaleX, float scaleY, float shearX, float shearY,
                                          float translateX, float translateY) {
        AffineTransform at = new AffineTransform(scaleX, shearY, shearX, scaleY, translateX, translateY);
        result.setRect(outline(nativeFont, glyph, at).getBounds2D());
    }

    // The JDK's own strike of the font file for the strike's description, kept while the strike lives
    private static final Map<Object, Object> sStrikes = Collections.synchronizedMap(new WeakHashMap<>());

    private static Object jdkStrike(Object strike, Object nativeFont) {
        return sStrikes.computeIfAbsent(strike, s -> {
            try {
                Method getStrike = Font2D.class.getDeclaredMethod("getStrike", FontStrikeDesc.class);
                getStrike.setAccessible(true);
                return getStrike.invoke(FontUtilities.getFont2D(font(nativeFont)), WindowServer.field(s, FontStrike.class, "desc"));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void getNativeGlyphImagePtrs(Object strike, Object nativeFont, int[] glyphs, long[] images, int len) {
        WindowServer.call(jdkStrike(strike, nativeFont), "getGlyphImagePtrs", glyphs, images, len);
    }

    static long getNativeGlyphImagePtr(Object strike, Object nativeFont, int glyph) {
        return (Long)WindowServer.call(jdkStrike(strike, nativeFont), "getGlyphImagePtr", glyph);
    }
}
