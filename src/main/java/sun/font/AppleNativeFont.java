/*
 * Describes a font known by its native name, holding its family, style and index, and hands out a
 * glyph mapper and strikes that both refer back to this font. The mapper is created once on first
 * request, while each createStrike call builds a new strike. Glyph counts and font metrics come
 * from native methods.
 */
package sun.font;

public final class AppleNativeFont extends Font2D {
    int fIndex;

    public AppleNativeFont(final String nativeFontName, String aFamilyName, int anIndex) {

        handle = new Font2DHandle(this);

        fullName = nativeFontName;
        familyName = aFamilyName;

        // This constructor derives the style through setStyle, whereas the four-argument form
        // stores the style it is given.
        setStyle();

        fIndex = anIndex;

    }

    public AppleNativeFont(final String nativeFontName, String aFamilyName, int anIndex, int aStyle) {
        handle = new Font2DHandle(this);

        fullName = nativeFontName;
        familyName = aFamilyName;
        style = aStyle;
        fIndex = anIndex;
    }

    public AppleNativeFont(String nativeFontName) {
        // Uses the native name as the family name too, with index -1 and style 0.
        this(nativeFontName,nativeFontName,-1, 0);
    }
	
    public int getIndex(){
        return fIndex;
    }
	
    private native int countGlyphs(int type);

    public int getNumGlyphs() {
        return countGlyphs(0x8);
    }

    CharToGlyphMapper getMapper() {
        // Built on first use and then reused, so every caller shares one mapper.
        if (mapper == null) {
            mapper = new AppleNativeCharToGlyphMapper(this);
        }
        return mapper;
    }

    native StrikeMetrics getFontMetrics();

    FontStrike createStrike(FontStrikeDesc desc) {
        return new AppleNativeStrike(this, desc);
    }

    public String toString() {
        String ret =  "AppleNativeFont: index: " + fIndex + " fullName: " +fullName+"  familyName: "+familyName + " style: " + style;
       return ret + " aka: " + super.toString();
    }

}
