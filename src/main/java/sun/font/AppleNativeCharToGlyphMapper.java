/*
 * Maps characters or code points to glyph codes for one AppleNativeFont by handing the arrays to
 * native code, and caches the font's glyph count after the first lookup.
 */
package sun.font;

public class AppleNativeCharToGlyphMapper extends CharToGlyphMapper {

    AppleNativeFont fFont;

    public AppleNativeCharToGlyphMapper(AppleNativeFont f) {
        super();
        this.fFont = f;
    }

    /**
     * -1 marks the count as not yet fetched; the first getNumGlyphs call replaces it with the
     * font's count.
     */
    int numGlyphs = -1;
    public int getNumGlyphs() {
        if (numGlyphs==-1) {
            numGlyphs = fFont.getNumGlyphs();
        }
        return numGlyphs;
    }

    native void nativeCharsToGlyphs(AppleNativeFont font, int count, char[] unicodes, int[] glyphs);
    public void charsToGlyphs(int count, char[] unicodes, int[] glyphs) {
        nativeCharsToGlyphs(fFont, count, unicodes, glyphs);
    }

    /**
     * Fills glyphs through the char mapping and always returns false.
     */
    public boolean charsToGlyphsNS(int count, char[] unicodes, int[] glyphs) {
        charsToGlyphs(count, unicodes, glyphs);
        return false;
    }

    native void nativeCharsToGlyphs(AppleNativeFont font, int count, int[] unicodes, int[] glyphs);
    public void charsToGlyphs(int count, int[] unicodes, int[] glyphs) {
        nativeCharsToGlyphs(fFont, count, unicodes, glyphs);
    }
}
