/*
 * Stand-in for the window system's image library: a handle table of premultiplied ARGB pixel
 * buffers. A named image file is read with ImageIO (TIFF included), an absolute path resolved under
 * the folder of the setting windowserver.root (default /); system images chosen by a selector are
 * blank placeholders.
 */
package windowserver;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class Images {
    private Images() {
    }

    static final int kPlaceholderSize = 32;

    public static BufferedImage image(long handle) {
        return WindowServer.get(handle, BufferedImage.class);
    }

    private static BufferedImage copy(BufferedImage source, BufferedImage target) {
        Graphics2D g = target.createGraphics();
        g.setComposite(AlphaComposite.Src);
        g.drawImage(source, 0, 0, null);
        g.dispose();
        return target;
    }

    // OSXOffScreenSurfaceData
    static long makeNSImage(BufferedImage pixels) {
        return WindowServer.newHandle(copy(pixels, new BufferedImage(pixels.getWidth(), pixels.getHeight(),
                                                                     BufferedImage.TYPE_INT_ARGB_PRE)));
    }

    static void copyNSImagePixels(long handle, BufferedImage target) {
        copy(image(handle), target);
    }

    // CImage
    static void release(Object cimage, long handle) {
        WindowServer.release(handle);
    }

    // No image has no size
    static int width(Object cimage, long handle) {
        return (image(handle) != null) ? image(handle).getWidth() : 0;
    }

    static int height(Object cimage, long handle) {
        return (image(handle) != null) ? image(handle).getHeight() : 0;
    }

    // A file that cannot be read gives no image
    static long icon(Object cimage, String name) {
        try {
            BufferedImage read = ImageIO.read(new File(System.getProperty("windowserver.root", "/"), name));
            return (read != null) ? makeNSImage(read) : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    static long imageFromIconSelector(Object cimage, int selector) {
        // Ignores the selector. Every selector gives a blank 32 by 32 image, where the real
        // library gives the named system image.
        return WindowServer.newHandle(new BufferedImage(kPlaceholderSize, kPlaceholderSize, BufferedImage.TYPE_INT_ARGB_PRE));
    }
}
