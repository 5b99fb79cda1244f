package apple.awt;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import sun.java2d.SurfaceData;

/**
 * An offscreen surface on a BufferedImage, and its exchange of pixels with native images.
 */
public class OSXOffScreenSurfaceData extends CPeerSurfaceData {
    private OSXOffScreenSurfaceData(BufferedImage image) {
        super(null, image);
    }

    /*
     * The surface works on premultiplied ARGB pixels; an image of another type is copied into one.
     */
    public static SurfaceData createData(BufferedImage image) {
        // An image that is already TYPE_INT_ARGB_PRE is drawn into directly; any other is copied,
        // and drawing then lands on the copy, not the caller's image.
        if (image.getType() != BufferedImage.TYPE_INT_ARGB_PRE) {
            BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
            Graphics2D g = copy.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            image = copy;
        }
        return new OSXOffScreenSurfaceData(image);
    }

    // A new native image holding these pixels
    long makeNSImage() {
        // The destination is the image in use, the copy if one was made.
        return _makeNSImage((BufferedImage)getDestination());
    }

    void copyNSImagePixels(long nsImage) {
        _copyNSImagePixels(nsImage, (BufferedImage)getDestination());
    }

    private static native long _makeNSImage(BufferedImage image);
    private static native void _copyNSImagePixels(long nsImage, BufferedImage image);
}
