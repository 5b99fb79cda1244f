/*
 * Gives size- and transform-specific glyph data for an AppleNativeFont: advances, metrics, bounds,
 * outlines and image pointers. Each query calls a native method with the font and, where needed,
 * the glyph transform's components, then maps results into user space through the inverse device
 * transform, when one exists, followed by the glyph transform. Unless fractional metrics are on,
 * advances and metric points are rounded to whole values. Font metrics are computed once and
 * cached.
 */
package sun.font;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import sun.awt.SunHints;

public class AppleNativeStrike extends FontStrike {
		
    private AppleNativeFont nativeFont;

    /**
     * Stays null when the device transform is absent, identity or not invertible, and then every
     * device-space step is skipped.
     */
    private AffineTransform invDevTx;

    AppleNativeStrike(AppleNativeFont f, FontStrikeDesc desc) {

        this.nativeFont = f;
        this.desc = desc;
        if (desc.devTx != null &&
            !desc.devTx.isIdentity()) {
            try {
                // A non-invertible transform is caught and ignored, which leaves invDevTx null.
                invDevTx = desc.devTx.createInverse();
            } catch (NoninvertibleTransformException e) {
            }
        }
    }

    public int getNumGlyphs() {
        return nativeFont.getNumGlyphs();
    }

    StrikeMetrics getFontMetrics() {

        // The conversions run only on the first call, so the cached metrics are transformed once
        // and later calls return them as they are.
        if (strikeMetrics == null) {
            strikeMetrics = nativeFont.getFontMetrics();
            if (invDevTx != null) {
                strikeMetrics.convertToUserSpace(invDevTx);
            }
            strikeMetrics.convertToUserSpace(desc.glyphTx);
        }
        return strikeMetrics;
    }

    float getGlyphAdvance( int glyph){
        return getScaledAdvanceForAdvance(getNativeGlyphAdvance(nativeFont, glyph));
    }
    float getCodePointAdvance( int ucs4){
        return getScaledAdvanceForAdvance(getNativeCodePointAdvance(nativeFont, ucs4));
    }
    
    /**
     * Only the x scale factors are applied, so shear and rotation are ignored; for example advance
     * 10 with inverse device scale 0.5 and glyph scale 2.1 gives 10.5, rounded to 11 unless
     * fractional metrics are on.
     */
    private float getScaledAdvanceForAdvance(float advance){
        float adv = advance;
        if (invDevTx != null) {
            adv *= invDevTx.getScaleX();
        }
        adv *= desc.glyphTx.getScaleX();
        return (desc.fmHint == SunHints.INTVAL_FRACTIONALMETRICS_ON) ? adv : Math.round(adv);

    }

    Point2D.Float getCharMetrics( char ch){
        // The character is first turned into a glyph code through the font's shared mapper.
        return getScaledPointForAdvance(getNativeGlyphAdvance(nativeFont, nativeFont.getMapper().charToGlyph(ch)));
    }
    Point2D.Float getGlyphMetrics( int glyph){
        return getScaledPointForAdvance(getNativeGlyphAdvance(nativeFont, glyph));
    }

    private Point2D.Float getScaledPointForAdvance(float advance){
        Point2D.Float rval = new Point2D.Float(advance, 0f);
        // With an identity glyph transform the inverse device transform is not applied either, and
        // y stays 0.
        if (!desc.glyphTx.isIdentity()) {
            return scalePoint(rval);
        } else {
            if (desc.fmHint != SunHints.INTVAL_FRACTIONALMETRICS_ON) {
                rval.x = Math.round(rval.x);
            }
            return rval;
        }
    }


    /**
     * Transforms the given point in place and returns that same object, so callers must not reuse
     * the input expecting it unchanged.
     */
    private Point2D.Float scalePoint(Point2D.Float in) {

        Point2D.Float result; 

        if (invDevTx != null) {
            result = (Point2D.Float)invDevTx.transform(in, in);
        }
        else {
            result = in;
        }
        desc.glyphTx.transform(result, result);
        if (desc.fmHint != SunHints.INTVAL_FRACTIONALMETRICS_ON) {
            result.x = Math.round(result.x);
            result.y = Math.round(result.y);
        }
        return result;
    }



    /**
     * Outline bounds are taken to be the same native image bounds under the glyph transform.
     */
    Rectangle2D.Float getGlyphOutlineBounds( int glyph){
        Rectangle2D.Float b = new Rectangle2D.Float();
        getGlyphImageBounds(glyph, b);
        return b;
    }


    void getGlyphImageBounds( int glyph, Point2D.Float pt, Rectangle rect){
        Rectangle2D.Float aabb = new Rectangle2D.Float();
        getGlyphImageBounds(glyph, aabb);

        // Zero width and height yield a rectangle at the origin with size -1 by -1 to mark it
        // empty; otherwise the bounds are shifted by the glyph position pt.
        if (aabb.width == 0 && aabb.height == 0) {
            // empty bounds
            rect.setRect(0.0, 0.0, -1.0, -1.0);
        } else {
            rect.setRect(aabb.x + pt.x, aabb.y +pt.y, aabb.width, aabb.height);
        }
    }
		
		
    private void getGlyphImageBounds(int glyph, Rectangle2D.Float result) {

        AffineTransform at = desc.glyphTx;
        // The six matrix components are narrowed to float for the native call; the device
        // transform is not applied here.
        getNativeGlyphImageBounds(nativeFont, glyph, result, (float)at.getScaleX(), (float)at.getScaleY(), (float)at.getShearX(), (float)at.getShearY(), (float)at.getTranslateX(), (float)at.getTranslateY());
    }

    native private float getNativeGlyphAdvance(AppleNativeFont font, int glyphcode);
    native private float getNativeCodePointAdvance(AppleNativeFont font, int ucs4);
    native private GeneralPath getNativeGlyphOutline(AppleNativeFont font, int glyphcode, float scaleX, float scaleY, float shearX, float shearY, float translateX, float translateY, float x, float y);
    native private void getNativeGlyphImageBounds(AppleNativeFont font, int glyphcode, Rectangle2D.Float result, float scaleX, float scaleY, float shearX, float shearY, float translateX, float translateY);

	
    GeneralPath getGlyphOutline( int glyph, float x, float y) {

        AffineTransform at = desc.glyphTx;
        // x and y are passed through to position the outline; the glyph transform is applied
        // natively.
        return getNativeGlyphOutline(nativeFont, glyph, (float)at.getScaleX(), (float)at.getScaleY(), (float)at.getShearX(), (float)at.getShearY(), (float)at.getTranslateX(), (float)at.getTranslateY(), x, y);
    }

    /**
     * Writes the given method description to standard error inside a marker line.
     */
    private void notImplemented( String msg){
        System.err.println("*** NOT IMPLEMENTED AppleNativeStrike." +   msg + " ***");
    }

    // JDK 17's text loops draw the glyph images that the font engine renders for this strike
    native private void getNativeGlyphImagePtrs(AppleNativeFont font, int[] glyphs, long[] images, int len);
    native private long getNativeGlyphImagePtr(AppleNativeFont font, int glyphcode);

    /**
     * Fills images with one native pointer per glyph for the first len entries of glyphs.
     */
    void getGlyphImagePtrs( int[] glyphs, long[] images, int len){
        getNativeGlyphImagePtrs(nativeFont, glyphs, images, len);
    }
    long getGlyphImagePtr( int glyph){
	return getNativeGlyphImagePtr(nativeFont, glyph);
    }
    GeneralPath getGlyphVectorOutline( int[] glyphs, float x, float y){
        notImplemented("getGlyphVectorOutline(int[] glyphs, float x, float y)");
	return null;
    }
}
