/*
 * Checks how images pass between Java and the simulated window server's native images, how images
 * are loaded from the toolkit, from files and from named resources, and how a shown component
 * makes volatile images. The helpers reach private CImage methods by reflection and build solid
 * single-colour test images. The second test sets the windowserver.root system property, and the
 * image paths it uses are read relative to that directory.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import apple.awt.CImage;
import com.apple.eawt.ApplicationBeanInfo;
import windowserver.Images;

class ImageTest {
    /**
     * Looks up a no-argument method declared on CImage itself, not an inherited one, makes it
     * accessible and invokes it.
     */
    private static Object call(CImage image, String name) throws Exception {
        Method m = CImage.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(image);
    }

    /**
     * Unboxes the result of getNSImage as a Long, so a null result would throw
     * NullPointerException here.
     */
    private static long handle(CImage image) throws Exception {
        return (Long)call(image, "getNSImage");
    }

    private static BufferedImage pixels(int w, int h, Color c) {
        // TYPE_INT_RGB has no alpha, so getRGB returns the colour with full alpha and can be
        // compared directly with Color.getRGB().
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return image;
    }

    @Test
    void aBufferedImageBecomesANativeImageAndComesBack() throws Exception {
        // A 7x5 red image. Its width of 7 is checked both through the window server's image for
        // the handle and through CImage itself.
        CImage image = new CImage(pixels(7, 5, Color.red));
        long handle = handle(image);
        assertEquals(7, Images.image(handle).getWidth());
        assertEquals(7, image.getWidth(null));
        assertEquals(5, image.getHeight(null));
        BufferedImage back = (BufferedImage)call(image, "getBufferedImage");
        assertEquals(Color.red.getRGB(), back.getRGB(3, 3));
        // The second call returns the same object, so the converted BufferedImage is kept after
        // the first call.
        assertSame(back, call(image, "getBufferedImage"));
        assertThrows(IllegalAccessError.class, image::getSource);
        assertThrows(IllegalAccessError.class, image::getGraphics);

        // A second CImage built on the same handle reads its width of 7 from the native image.
        assertEquals(7, new CImage(handle).getWidth(null));
        // After dispose the window server no longer has an image for the handle and the handle
        // reads 0. The second dispose must not throw.
        image.dispose();
        assertNull(Images.image(handle));
        assertEquals(0, handle(image));
        image.dispose();
        // The size was read once, and stays
        assertEquals(7, image.getWidth(null));
        // Wrapping a null Image gives handle 0 rather than an exception.
        assertEquals(0, handle(new CImage((Image)null)));
    }

    @Test
    void aToolkitImageIsWaitedForAndImagesComeFromFilesAndSelectors() throws Exception {
        Path root = Files.createTempDirectory("root");
        System.setProperty("windowserver.root", root.toString());
        File png = root.resolve("image.png").toFile();
        ImageIO.write(pixels(9, 4, Color.blue), "png", png);
        // A toolkit image loads asynchronously, yet its width of 9 is right on the first read, so
        // CImage must wait for the load to finish.
        CImage fromToolkit = new CImage(Toolkit.getDefaultToolkit().createImage(png.getPath()));
        assertEquals(9, fromToolkit.getWidth(null));
        assertEquals(Color.blue.getRGB(), ((BufferedImage)call(fromToolkit, "getBufferedImage")).getRGB(1, 1));

        File tiff = root.resolve("Developer/Applications/Interface Builder.app/Contents/Resources/application_nib.tiff").toFile();
        tiff.getParentFile().mkdirs();
        ImageIO.write(pixels(16, 12, Color.green), "tiff", tiff);
        assertEquals(4, new CImage("/image.png").getHeight(null));
        // A missing file gives width 0 rather than an exception.
        assertEquals(0, new CImage("/missing.tiff").getWidth(null));
        Image icon = new ApplicationBeanInfo().getIcon(ApplicationBeanInfo.ICON_COLOR_16x16);
        assertEquals(16, icon.getWidth(null));
        assertEquals(12, icon.getHeight(null));

        assertNotNull(Images.image(handle(new CImage(3))));
    }

    @Test
    void aComponentMakesVolatileImagesToDrawInto() throws Exception {
        Frame frame = new Frame();
        frame.setBounds(0, 0, 50, 50);
        // The frame must be showing first, because Component.createVolatileImage returns null for
        // a component that is not displayable.
        frame.setVisible(true);
        VolatileImage image = frame.createVolatileImage(20, 10);
        assertEquals("OSXVolatileImage", image.getClass().getSimpleName());
        Graphics2D g = image.createGraphics();
        g.setColor(Color.magenta);
        g.fillRect(0, 0, 20, 10);
        g.dispose();
        // The centre pixel (10, 5) of the snapshot is magenta, so the fill reached the image.
        assertEquals(Color.magenta.getRGB(), image.getSnapshot().getRGB(10, 5));
        frame.dispose();
    }
}
