/*
 * Wraps a Graphics2D for a printer job through ProxyGraphics2D and overrides the three drawImage
 * overloads that take a background colour. Each override passes the call straight to the wrapped
 * delegate with the same arguments and returns its result.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.awt.print.PrinterJob;

import sun.print.ProxyGraphics2D;

public class CPrinterGraphics extends ProxyGraphics2D {

	public CPrinterGraphics(final Graphics2D graphics, final PrinterJob job) {
		super(graphics, job);
		}


	@Override
public boolean drawImage(final Image image, final int x, final int y, final Color bgcolor, final ImageObserver observer) {
		return getDelegate().drawImage(image, x, y, bgcolor, observer);
		}

	@Override
public boolean drawImage(final Image image, final int x, final int y, final int width, final int height, final Color bgcolor, final ImageObserver observer) {
		return getDelegate().drawImage(image, x, y, width, height, bgcolor, observer);
		}

	/**
	 * The source rectangle from sx1,sy1 to sx2,sy2 is scaled into the destination rectangle from
	 * dx1,dy1 to dx2,dy2, as the Graphics contract defines.
	 */
	@Override
public boolean drawImage(final Image image, final int dx1, final int dy1, final int dx2, final int dy2, final int sx1, final int sy1, final int sx2, final int sy2, final Color bgcolor, final ImageObserver observer) {
		return getDelegate().drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
		}

	}
