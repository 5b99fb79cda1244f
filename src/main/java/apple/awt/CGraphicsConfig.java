/*
 * Describes a screen for Java2D: its bounds come natively by screen index, colour is 32-bit ARGB,
 * and user space is points with an identity default transform.
 */
package apple.awt;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;

/**
 * The one configuration of a screen: 32-bit colour, in points.
 */
public class CGraphicsConfig extends GraphicsConfiguration {
    private final CGraphicsDevice fDevice;

    CGraphicsConfig(CGraphicsDevice device) {
        fDevice = device;
    }

    public GraphicsDevice getDevice() {
        return fDevice;
    }

    String getIDString() {
        return "CGraphicsConfig[dev=" + fDevice.getScreen() + "]";
    }

    public Rectangle getBounds() {
        return _getBounds(fDevice.getScreen());
    }

    private static native Rectangle _getBounds(int screenIndex);

    public ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    /**
     * An opaque request gets a 24-bit model with only red, green and blue masks; any other
     * transparency gets the default ARGB model.
     */
    public ColorModel getColorModel(int transparency) {
        if (transparency == Transparency.OPAQUE) {
            return new DirectColorModel(24, 0xff0000, 0xff00, 0xff);
        }
        return getColorModel();
    }

    public AffineTransform getDefaultTransform() {
        return new AffineTransform();
    }

    public AffineTransform getNormalizingTransform() {
        // Scales points to device dots: a screen of 144 dots per inch gives 144 / 72 = 2.0 on both
        // axes.
        double scale = fDevice.getScreenResolution() / 72.0;
        return AffineTransform.getScaleInstance(scale, scale);
    }
}
