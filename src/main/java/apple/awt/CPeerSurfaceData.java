package apple.awt;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import sun.awt.image.BufImgSurfaceData;
import sun.awt.image.IntegerComponentRaster;
import sun.java2d.SurfaceData;
import sun.java2d.loops.SurfaceType;

/**
 * The surface of a view: drawing lands in the premultiplied ARGB backing image that the window
 * system keeps for the view, and is drawn with the JDK's own loops.
 */
public class CPeerSurfaceData extends BufImgSurfaceData {
    final ComponentModel fModel;

    CPeerSurfaceData(ComponentModel model, BufferedImage image) {
        super(image.getRaster().getDataBuffer(), image, SurfaceType.IntArgbPre, 1, 1);
        IntegerComponentRaster raster = (IntegerComponentRaster)image.getRaster();
        // initRaster takes bytes, but the raster counts ints, so the offset and strides are
        // multiplied by 4: a scanline of 100 ints is 400 bytes. The raster must be an
        // IntegerComponentRaster.
        initRaster(raster.getDataStorage(), raster.getDataOffset(0) * 4, 0,
                   raster.getWidth(), raster.getHeight(),
                   raster.getPixelStride() * 4, raster.getScanlineStride() * 4, null);
        initSolidLoops();
        fModel = model;
    }

    static CPeerSurfaceData createData(ComponentModel model, Rectangle bounds) {
        // Only the width and height are used; the origin of the bounds is ignored.
        return new CPeerSurfaceData(model, _getBackingImage(model.getViewPtr(), bounds.width, bounds.height));
    }

    // The view's backing image, made anew by the window system when the size changes
    private static native BufferedImage _getBackingImage(long viewPtr, int width, int height);

    public SurfaceData getReplacement() {
        // The bounds are read again, so a resized view gets a backing image of its new size.
        return createData(fModel, fModel.getSurfaceBounds());
    }

    /*
     * The view shows what was drawn on the window's next flush.
     */
    void finishLazyDrawing() {
        _setNeedsDisplay(fModel.getViewPtr());
    }

    private static native void _setNeedsDisplay(long viewPtr);

    void canDrawDuringLiveResize(boolean canDraw) {
        _canDrawDuringLiveResize(fModel.getViewPtr(), canDraw);
    }

    private static native void _canDrawDuringLiveResize(long viewPtr, boolean canDraw);

    void disableFlushing() {
        fModel.getCWindowContainer().disableFlushing();
    }

    void enableFlushing() {
        fModel.getCWindowContainer().enableFlushing();
    }
}
