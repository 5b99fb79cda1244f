/*
 * Gives a component's volatile image a BufImgVolatileSurfaceManager, so its surface is an ordinary
 * buffered image rather than an accelerated one.
 */
package apple.awt;

import java.awt.Component;
import java.awt.ImageCapabilities;

import sun.awt.image.BufImgVolatileSurfaceManager;
import sun.awt.image.SunVolatileImage;
import sun.awt.image.VolatileSurfaceManager;

/**
 * A volatile image of a component, kept in system memory.
 */
public class OSXVolatileImage extends SunVolatileImage {
    public OSXVolatileImage(Component c, int width, int height) {
        super(c, width, height);
    }

    protected VolatileSurfaceManager createSurfaceManager(Object context, ImageCapabilities caps) {
        return new BufImgVolatileSurfaceManager(this, context);
    }
}
