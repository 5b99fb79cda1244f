package apple.awt;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.security.AccessController;


/**
 * A CImage wraps a native NSImage.
 */
public class CImage extends Image {
    int w = -1;
    int h = -1;
    long fNSImage = 0;
    BufferedImage fConvertedBI = null;

    static {
        java.security.AccessController.doPrivileged(
            (java.security.PrivilegedAction<Void>) () -> { System.loadLibrary("awt"); return null; });
    }

    public CImage(long nsImage) {
        setNSImage(nsImage);
    }

    public CImage(Image image) {
        // without an image, no NSImage is created
        if (image == null) {
            return;
        }
        BufferedImage bimg = null;
        // convert the image to a BufferedImage only if we don't already have one
        if (image instanceof BufferedImage) {
            bimg = (BufferedImage) image;
        } else {
            // wait until the image is fully loaded
            Canvas canvas = new Canvas();
            MediaTracker imgTracker = new MediaTracker(canvas);
            imgTracker.addImage(image, 0);
            try {
                // Waiting until the image is fully loaded ensures its width and height are known
                // before the copy.
                imgTracker.waitForAll();
            } catch (InterruptedException e) {
                System.err.println("ImageTracker interrupted.");
                Thread.dumpStack();
                // On interrupt the constructor returns with no NSImage, and the interrupt status
                // is restored.
                Thread.currentThread().interrupt();
                return;
            }

            // create a BufferedImage the same size as the specified Image
            // and draw the Image in the BufferedImage
            int width = Math.max(image.getWidth(canvas), 1);
            int height = Math.max(image.getHeight(canvas), 1);
            // Premultiplied ARGB is the same pixel format that getBufferedImage() uses.
            bimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            Graphics g = bimg.getGraphics();
            try {
                g.drawImage(image, 0, 0,
                            width, height, null);
            } finally {
                g.dispose();
            }
        }

        setNSImage(bimg);
    }

    public CImage(String name) {
        setNSImage(icon(name));
    }

    public CImage(int /*NSImageName*/ name) {
        setNSImage(imageFromIconSelector(name));
    }

    private void setNSImage(BufferedImage image) {
        setNSImage(makeNSImage(image));
    }

    private native void _release(long pImage);

    private synchronized void setNSImage(long pNSImage) {
        // Any previous native image is released before it is replaced, so that a handle is never
        // leaked.
        if (fNSImage != 0) {
            _release(fNSImage);
        }

        fNSImage = pNSImage;
    }

    // explicit disposal
    public synchronized void dispose() {
        if (fNSImage != 0) {
            _release(fNSImage);
            // Zeroing the handle makes dispose() idempotent, so a later finalize() does not
            // release it twice.
            fNSImage = 0;
        }
    }

    synchronized long getNSImage() {
        return fNSImage;
    }

    // must call the release selector on the NSImage
    protected void finalize() {
        dispose();
    }

    private native int width(long image);
    private native int height(long image);
    private native long icon(String name);
    private native long imageFromIconSelector(int /*NSImageName*/ name);
    public synchronized int getWidth(ImageObserver observer) {
        // A value of -1 marks the size as not yet fetched; it is read from the native side once
        // and then cached, even after dispose().
        if (w == -1) w = width(fNSImage);
        return w;
    }
    public synchronized int getHeight(ImageObserver observer) {
        if (h == -1) h = height(fNSImage);
        return h;
    }

    public ImageProducer getSource() {
        throw new IllegalAccessError("getSource() not valid for CImage");
    }
    public Graphics getGraphics() {
        throw new IllegalAccessError("getGraphics() not valid for CImage");
    }
    public Object getProperty(String str, ImageObserver observer) {
        return UndefinedProperty;
    }
    public void flush() {
    }

    private long makeNSImage(BufferedImage image) {
        OSXOffScreenSurfaceData osxsd = (OSXOffScreenSurfaceData) OSXOffScreenSurfaceData.createData(image);
        return osxsd.makeNSImage();
    }

    // returns a cached BufferedImage copy of the NSImage's pixels
    synchronized BufferedImage getBufferedImage() {
        // The pixel copy is made once; if the NSImage is replaced later, this cached copy becomes
        // stale.
        if (fConvertedBI == null) {
            int width = getWidth(null);
            int height = getHeight(null);
            fConvertedBI = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            OSXOffScreenSurfaceData osxsd = (OSXOffScreenSurfaceData) OSXOffScreenSurfaceData.createData(fConvertedBI);
            osxsd.copyNSImagePixels(fNSImage);
        }

        return fConvertedBI;
    }
}
