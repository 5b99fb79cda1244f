package apple.awt;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;

/**
 * The surface of a printed page: drawing lands on the page of the printing context.
 */
public class CPrinterSurfaceData extends CPeerSurfaceData {
    private final GraphicsConfiguration fConfig;

    public CPrinterSurfaceData(GraphicsConfiguration gc, long printingContext) {
        // A printed page has no model; its pixels are the page of the printing context.
        super(null, _getPage(printingContext));
        fConfig = gc;
    }

    private static native BufferedImage _getPage(long printingContext);

    public GraphicsConfiguration getDeviceConfiguration() {
        // Without a configuration, the one of the underlying image surface is used.
        return (fConfig != null) ? fConfig : super.getDeviceConfiguration();
    }
}
