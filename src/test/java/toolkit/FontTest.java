/*
 * Tests fonts against a temporary catalog folder named by the windowserver.fonts property: the
 * JDK's DejaVu Sans file and a copy renamed to Lucida Sans, which the JDK does not serve. The
 * first lookup, with stderr captured, loads the catalog; the tests then check font listing and
 * caching, which fonts are native and how logical fonts map, the defaults of image graphics, and
 * that a native font measures and draws like the JDK font it was copied from.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import apple.awt.CGraphicsEnvironment;
import sun.font.AppleNativeFont;
import sun.font.FontUtilities;

class FontTest {
    /**
     * Read from the system's font folder, so the tests need that file installed there.
     */
    private static final Path kDejaVuSans = Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
    private static final CGraphicsEnvironment ge = (CGraphicsEnvironment)GraphicsEnvironment.getLocalGraphicsEnvironment();
    /**
     * What the first lookup printed to stderr, counted by the listing test.
     */
    private static String warnings;
    private static Object firstLookup;

    // A copy of a font file under other names of the same length
    static Path renamed(Path folder, String family) throws Exception {
        // Each name is replaced in ASCII and in UTF-16BE bytes; the new name must have as many
        // characters as the old, because bytes are overwritten in place. Lucida Sans and Native
        // Sans have 11 like DejaVu Sans, and their spaceless forms 10 like DejaVuSans.
        byte[] b = Files.readAllBytes(kDejaVuSans);
        String[][] names = {{"DejaVu Sans", family}, {"DejaVuSans", family.replace(" ", "")}};
        for (String[] n : names) {
            for (java.nio.charset.Charset cs : new java.nio.charset.Charset[] {StandardCharsets.US_ASCII, StandardCharsets.UTF_16BE}) {
                byte[] from = n[0].getBytes(cs), to = n[1].getBytes(cs);
                // Every match is replaced, not only the first; the scan stops where a whole name
                // no longer fits before the end.
                for (int i = 0; i + from.length <= b.length; i++) {
                    if (Arrays.equals(b, i, i + from.length, from, 0, from.length)) {
                        System.arraycopy(to, 0, b, i, to.length);
                    }
                }
            }
        }
        Files.createDirectories(folder);
        return Files.write(folder.resolve(family + ".ttf"), b);
    }

    // The catalog: a font the JDK serves, and one it does not; the first font lookup loads it
    @BeforeAll
    static void loadFonts() throws Exception {
        Path catalog = Files.createTempDirectory("catalog");
        Files.copy(kDejaVuSans, catalog.resolve("DejaVuSans.ttf"));
        renamed(catalog, "Lucida Sans");
        // Must be set before the first font lookup, which is what loads the catalog.
        System.setProperty("windowserver.fonts", catalog.toString());
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush, so every warning is in the buffer by the time stderr is restored.
        System.setErr(new PrintStream(captured, true));
        firstLookup = font2D("Lucida Sans");
        System.setErr(err);
        warnings = captured.toString();
    }

    private static Object font2D(String name) {
        return FontUtilities.getFont2D(new Font(name, Font.PLAIN, 12));
    }

    @Test
    void theEnvironmentLoadsNativeFontsOnceAndListsLogicalFontsFirst() throws Exception {
        assertInstanceOf(AppleNativeFont.class, firstLookup);
        // Splitting on a phrase gives one more piece than it has matches, hence the minus one:
        // three substitution warnings, one for Serif and one for Monospaced.
        assertEquals(3, warnings.split("so \"Lucida Sans\" has been substituted").length - 1);
        assertEquals(1, warnings.split("\"Times\" and \"Lucida Bright\" are not available for the Java logical font \"Serif\"").length - 1);
        assertEquals(1, warnings.split("for the Java logical font \"Monospaced\"").length - 1);

        Font[] all = ge.getAllFonts();
        // The same array comes back, so the list is built once.
        assertSame(all, ge.getAllFonts());
        assertEquals(Arrays.asList("Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput"),
                     Arrays.stream(all).limit(5).map(Font::getName).toList());
        // The last listed font resolves to the same Font2D the first lookup made, so native fonts
        // are not loaded twice.
        assertSame(firstLookup, FontUtilities.getFont2D(all[all.length - 1]));
        assertTrue(Arrays.asList(ge.getAvailableFontFamilyNames()).contains("Lucida Sans"));

        // A native font serves only what the JDK does not, and the logical fonts mapped to it
        assertFalse(font2D("DejaVu Sans") instanceof AppleNativeFont);
        assertInstanceOf(AppleNativeFont.class, font2D(Font.DIALOG));
        assertFalse(font2D(Font.SERIF) instanceof AppleNativeFont);

        Path folder = renamed(Files.createTempDirectory("more"), "Native Sans").getParent();
        // A private method, reached by reflection, to register a second folder after the catalog
        // is loaded.
        Method register = CGraphicsEnvironment.class.getDeclaredMethod("registerFontsInDir",
            String.class, boolean.class, int.class, boolean.class, boolean.class);
        register.setAccessible(true);
        register.invoke(ge, folder.toString(), false, 0, false, false);
        // A font from the newly registered folder is served natively as well.
        assertInstanceOf(AppleNativeFont.class, font2D("Native Sans"));
    }

    @Test
    void imageGraphicsAndFontConfigurations() throws Exception {
        Graphics2D g = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).createGraphics();
        assertEquals(Color.white, g.getColor());
        // Image graphics start with white drawing on a black background, unlike the printer's
        // black on white.
        assertEquals(Color.black, g.getBackground());
        assertEquals(new Font("Lucida Grande", Font.PLAIN, 13), g.getFont());
        // Two new graphics share one default Font instance.
        assertSame(g.getFont(), new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).createGraphics().getFont());
        NullPointerException e = assertThrows(NullPointerException.class, () -> ge.createGraphics(null));
        assertEquals("BufferedImage cannot be null", e.getMessage());

        // With both preference flags off, the public factory maps bold serif to Times Bold.
        assertEquals("Times Bold", ge.createFontConfiguration(false, false).getFontDescriptors("serif", Font.BOLD)[0].getNativeName());
        // The no-argument factory is not public, so it is called by reflection; its configuration
        // maps plain dialog to Lucida Grande.
        Method create = CGraphicsEnvironment.class.getDeclaredMethod("createFontConfiguration");
        create.setAccessible(true);
        sun.awt.FontConfiguration config = (sun.awt.FontConfiguration)create.invoke(ge);
        assertEquals("Lucida Grande", config.getFontDescriptors("dialog", Font.PLAIN)[0].getNativeName());
    }

    @Test
    void aNativeFontIsMeasuredByTheFontEngine() {
        Font nativeFont = new Font("Lucida Sans", Font.PLAIN, 12), jdkFont = new Font("DejaVu Sans", Font.PLAIN, 12);
        FontRenderContext plain = new FontRenderContext(null, false, false);
        FontRenderContext fractional = new FontRenderContext(null, true, true);
        FontRenderContext scaled = new FontRenderContext(AffineTransform.getScaleInstance(2, 2), false, false);
        // The renamed copy keeps the glyph table of its source, so counts and codes match.
        assertEquals(jdkFont.getNumGlyphs(), nativeFont.getNumGlyphs());

        GlyphVector gv = nativeFont.createGlyphVector(plain, "A "), jdk = jdkFont.createGlyphVector(plain, "A ");
        assertArrayEquals(jdk.getGlyphCodes(0, 2, null), gv.getGlyphCodes(0, 2, null));
        assertEquals(jdk.getGlyphCode(0), FontUtilities.getFont2D(nativeFont).charToGlyph('A'));

        // Advances are scaled by the x scales, and rounded unless fractional metrics are on
        float exact = nativeFont.createGlyphVector(fractional, "A").getGlyphMetrics(0).getAdvance();
        assertEquals(jdkFont.createGlyphVector(fractional, "A").getGlyphMetrics(0).getAdvance(), exact, 1e-4);
        // In the plain context the advance is the exact one rounded: an exact 8.21 would read 8.
        assertEquals(Math.round(exact), gv.getGlyphMetrics(0).getAdvance());
        // Under a 2x context the advance read from glyph metrics is still the rounded user-space
        // value, not doubled.
        assertEquals(Math.round(exact), nativeFont.createGlyphVector(scaled, "A").getGlyphMetrics(0).getAdvance());

        // Metrics are converted once
        float ascent = nativeFont.getLineMetrics("A", plain).getAscent();
        assertEquals(jdkFont.getLineMetrics("A", plain).getAscent(), ascent, 0.01);
        // The second call gives exactly the same ascent, with no tolerance.
        assertEquals(ascent, nativeFont.getLineMetrics("A", plain).getAscent());

        // At 150 points the outline bounds must equal the JDK font's exactly, so any scaling
        // difference would show.
        Font big = nativeFont.deriveFont(150f);
        assertEquals(jdkFont.deriveFont(150f).createGlyphVector(plain, "g").getGlyphOutline(0).getBounds2D(),
                     big.createGlyphVector(plain, "g").getGlyphOutline(0).getBounds2D());
        // The space at index 1 draws no pixels, so its bounds are the empty Rectangle with width
        // and height -1.
        assertEquals(new Rectangle(0, 0, -1, -1), gv.getGlyphPixelBounds(1, plain, 0, 0));
        // Pixel heights may differ by one.
        assertEquals(jdk.getGlyphPixelBounds(0, plain, 0, 0).height, gv.getGlyphPixelBounds(0, plain, 0, 0).height, 1);

        // Drawn, it shows the glyphs of the font engine
        assertArrayEquals(drawn(nativeFont), drawn(jdkFont));
    }

    private static int[] drawn(Font font) {
        // Hello is drawn with its left edge at x 2 and its baseline at y 15.
        BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.drawString("Hello", 2, 15);
        // All 1200 pixels, row by row, with a scan width of 60.
        return image.getRGB(0, 0, 60, 20, null, 0, 60);
    }
}
