/*
 * Keeps the Java-side state of a peer that is backed by a native model pointer, and forwards
 * visibility, enablement, bounds, colours, fonts and unhandled events to native methods keyed by
 * that pointer. PAINT and UPDATE events are merged into a RepaintArea and painted on the event
 * thread, unless a layout is running or a paint is pending. A native paint request either runs
 * update synchronously on a CPeerSurfaceData or posts a PAINT event, depending on the thread.
 * Drawing surfaces are created lazily. Until a view pointer exists, a temporary surface whose
 * pipes draw nothing stands in for the native surface.
 */
package apple.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.SystemColor;
import java.awt.event.PaintEvent;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.Raster;
import java.awt.image.VolatileImage;
import java.awt.peer.ComponentPeer;
import java.lang.reflect.InvocationTargetException;

import sun.awt.AWTAccessor;
import sun.awt.RepaintArea;
import sun.java2d.InvalidPipeException;
import sun.java2d.SunGraphics2D;
import sun.java2d.SurfaceData;
import sun.java2d.loops.SurfaceType;
import sun.java2d.pipe.DrawImagePipe;
import sun.java2d.pipe.PixelDrawPipe;
import sun.java2d.pipe.PixelFillPipe;
import sun.java2d.pipe.ShapeDrawPipe;
import sun.java2d.pipe.TextPipe;

/**
 * NSView/NSWindow peer interface
 */
public abstract class ComponentModel extends CComponent {
    /*
     * This is a component default font
     */
    static Font sDefaultFont = new Font("Lucida Grande", Font.PLAIN, 13);
    /**
     * Fallback foreground and background used by getGraphicsForSurface when the target reports no
     * colour of its own.
     */
    static Color sDefaultFColor = Color.black;
    static Color sDefaultBColor = Color.white;

    /*
     * Layout state for component
     */
    boolean isLayouting = false;
    /**
     * Set by setBounds when the size changes and by handlePaint around a direct paint; while it is
     * true, handleEvent drops UPDATE events.
     */
    boolean paintPending = false;

    /*
     * Old size of component
     */
    int oldWidth = -1, oldHeight = -1;

    /*
     * Damager.
     * This class is used for lazy drawing cycles
     */
    protected RepaintArea paintArea;

    /*
     * GraphicsConfiguration for this peer
     */
    protected GraphicsConfiguration fGraphicsConfiguration;

    /*
     * Pointer to native context
     */
    protected long fModelPtr;

    /*
     * Pointer to NSView
     */
    long fNSView;

    /*
     * SurfaceData for root component 
     */
    protected SurfaceData fSurfaceData;

    /**
     * The graphics configuration is read once here and then returned as is by
     * getGraphicsConfiguration.
     */
    public ComponentModel(Component target) {
        this.fTarget = target;
        this.fGraphicsConfiguration = fTarget.getGraphicsConfiguration();
        this.paintArea = new RepaintArea();
    }

    protected void initPeer() {
        // A subclass calls this after construction. The parent model pointer is read from the
        // parent's field, so it is 0 if no ancestor peer has run initPeer yet.
        this.fModelPtr = initPeer(findParentModel(fTarget));
    }

    protected abstract long initPeer(long parentModelPtr);

    protected void disposeImpl() {
        CToolkit.targetDisposedPeer(fTarget, this);

        // The field is zeroed before the native release, so any later Java call passes 0 instead
        // of the freed pointer.
        long modelPtr = this.fModelPtr;
        this.fModelPtr = 0;
        _disposeImpl(modelPtr);
    }

    private native void _disposeImpl(long modelPtr);

    /**
     * Walks up the ancestors and skips parents whose peer is not a ComponentModel. It returns the
     * pointer of the nearest one that is, or 0 when none exists.
     */
    static long findParentModel(Component target) {
        Component parent = target.getParent();
        while (parent != null) {
            ComponentPeer peer = AWTAccessor.getComponentAccessor().getPeer(parent);
            if (peer instanceof ComponentModel) {
                return ((ComponentModel)peer).fModelPtr;
            }
            parent = parent.getParent();
        }
        return 0;
    }

    /*
     * Returns pointer to native context
     */
    long getModelPtr() {
        return fModelPtr;
    }

	public final GraphicsConfiguration getGraphicsConfiguration() {
		return this.fGraphicsConfiguration;
	}

	public final VolatileImage createVolatileImage(int width, int height) {
		return new OSXVolatileImage(fTarget, width, height);
	}

	/*
	 * Sets visible state for this component
	 */
    public void setVisible(boolean visible) {
        // The size is recorded only when showing, so the first setBounds after showing sets
        // paintPending only if the size differs from what it was when shown.
        if (visible) {
            Dimension bounds = fTarget.getSize();

            // remember current size
            oldHeight = bounds.height;
            oldWidth = bounds.width;
        }
        _setVisible(fModelPtr, visible);
    }

    protected native void _setVisible(long modelPtr, boolean visible);

    /*
     * Method for right component enabling/disabling
     */
    public void setEnabled(boolean enabled) {
        _setEnabled(fModelPtr, enabled);
    }

    private native void _setEnabled(long modelPtr, boolean enabled);

    /*
     * Method for right component repainting during resize
     */
    public void setBounds(int x, int y, int width, int height, int op) {
        // For example, with a recorded size of 100x50, a call with 120x50 sets paintPending and
        // records 120x50, and a second identical call clears it.
        paintPending = (width != oldWidth) || (height != oldHeight);
        _setBounds(fModelPtr, x, y, width, height);

        // be sure that this code will call once
        if ((width != oldWidth) || (height != oldHeight)) {
            oldWidth = width; oldHeight = height;
        }
    }

    private native void _setBounds(long modelPtr, int x, int y, int width, int height);

	public void updateCursorImmediately() {
		CGlobalCursorManager.getCursorManager().updateCursorImmediately();
	}

    /*
     * Returns location of this component on screen
     */
    public Point getLocationOnScreen() {
		// Adds each component's offset within its parent, from the target up to the component
		// whose peer is the window container, onto the window's screen location. For example, a
		// window at (100,200), a panel at (20,30) and a target at (10,5) in that panel give
		// (130,235).
		CWindow cWindowContainer = getCWindowContainer();
        Point p = cWindowContainer.getLocationOnScreen();
		Component currentTarget = fTarget;
		while (AWTAccessor.getComponentAccessor().getPeer(currentTarget) != cWindowContainer) {
			Rectangle r = currentTarget.getBounds();
			p.x += r.x;
			p.y += r.y;
			currentTarget = currentTarget.getParent();
		}
        return p;
    }

    /*
     * Given foreground storage
     */
    Color fLastFColor = null;

    /*
     * Sets given foreground for this peer
     */
    public void setForeground(Color c) {
        // The native call is made only when the colour changes. CColorPaint and SystemColor values
        // are compared by identity and other colours by RGB value, so a new Color(255,0,0)
        // replacing an equal one is skipped. A null arriving when nothing is stored is also
        // skipped.
        boolean needRefresh = false;

        if (fLastFColor == null && c != null) {
            needRefresh = true;
        } else if (c instanceof CColorPaint || c instanceof SystemColor) {
            if (fLastFColor != c) {
                needRefresh = true;
            }
        } else if (c instanceof Color) {
            if (fLastFColor.getRGB() != c.getRGB()) {
                needRefresh = true;
            }
        } else {
            if (fLastFColor != c) {
                needRefresh = true;
            }
        }
        
        if (needRefresh) {
            fLastFColor = c;
            _setForeground(fModelPtr, c);
        }
    }

    /*
     * Given background storage
     */
    Color fLastBColor = null;

    /*
     * Sets given background for this peer
     */
    public void setBackground(Color c) {
        // Same change test as setForeground, applied to the stored background. A null after a
        // stored colour takes the else branch and is forwarded.
        boolean needRefresh = false;

        if (fLastBColor == null && c != null) {
            needRefresh = true;
        } else if (c instanceof CColorPaint || c instanceof SystemColor) {
            if (fLastBColor != c) {
                needRefresh = true;
            }
        } else if (c instanceof Color) {
            if (fLastBColor.getRGB() != c.getRGB()) {
                needRefresh = true;
            }
        } else {
            if (fLastBColor != c) {
                needRefresh = true;
            }
        }

        if (needRefresh) {
            fLastBColor = c;
            _setBackground(fModelPtr, c);
        }
    }

    private native void _setForeground(long modelPtr, Color c);
    private native void _setBackground(long modelPtr, Color c);

    /*
     * Sets given font for this peer
     */
    public void setFont(Font f) {
        _setFont(fModelPtr, f);
    }

    private native void _setFont(long modelPtr, Font f);

    /*
     * Component paints differently before and after component created
     */
    protected boolean firstPaint = true;

    /*
     * Event handler for AWT events that concern about visual state
     */
    public void handleEvent(AWTEvent e) {
        // The pointer is copied into a local so the default branch uses one value even if
        // disposeImpl zeroes the field meanwhile.
        final long modelPtr = fModelPtr;

        switch (e.getID()) {
        case PaintEvent.PAINT:
            // PAINT clears the pending flag and then falls through into the UPDATE handling, so
            // both paint the accumulated area.
            paintPending = false;
        case PaintEvent.UPDATE:
            if (isLayouting || paintPending) {
                return;
            }
            try {
                // Window flushing stays off while the area is painted, and finishLazyDrawing runs
                // before flushing is turned back on, even if painting throws.
                getCWindowContainer().disableFlushing();
                paintArea.paint(fTarget, shouldClearRectBeforePaint());
            } finally {
                finishLazyDrawing();
                // Re-enable flushing of the window
                getCWindowContainer().enableFlushing();
            }
            firstPaint = false;
            break;
        default:
        	_handleEvent(modelPtr, e);
        }
    }

    private native void _handleEvent(long modelPtr, AWTEvent e);

    /*
     * Methods for layout state switching
     */
    public boolean isPaintPending() {
        // True only while a layout is running and a size change or direct paint has not yet been
        // painted.
        return paintPending && isLayouting;
    }

    public void beginLayout() {
        isLayouting = true;
    }

    public void endLayout() {
        // The layout ends before the PAINT is posted, so the event dispatch thread cannot drop
        // it as one that arrived during layout.
        isLayouting = false;
        // Posts a PAINT with an empty rectangle so the area collected during layout gets painted.
        // Nothing is posted when the area is empty, when a paint is still pending, or when the
        // target ignores repaint.
        if (!paintArea.isEmpty() && !paintPending
			&& !fTarget.getIgnoreRepaint()) {
			postEvent(new PaintEvent(fTarget, PaintEvent.PAINT,
				new Rectangle()));
        }
    }

    public final void coalescePaintEvent(PaintEvent e) {
		// Merges the event's rectangle into the repaint area, tagged with its PAINT or UPDATE id.
		Rectangle r = e.getUpdateRect();
		paintArea.add(r, e.getID());
    }

    void handlePaint(boolean isOnMainThread, int x, int y, int width, int height) {
		// Obey setIgnoreRepaint flag
		if (fTarget.getIgnoreRepaint()) {
			return;
		}
		// Set before painting so that PAINT and UPDATE events arriving meanwhile are skipped, and
		// cleared once the direct paint has returned or failed.
		paintPending = true;
		// On the main thread, update runs synchronously through invokeAndWait, and the pending
		// flag is cleared in finally. On other threads, a PAINT for the requested rectangle is
		// queued instead.
		if (isOnMainThread) {
			try {
			    CToolkit.invokeAndWait(doCocoaPaint, fTarget);
			} catch (InterruptedException e) {
			    // Restores the interrupt flag that was cleared when InterruptedException was
			    // thrown.
			    Thread.currentThread().interrupt();
			} catch (InvocationTargetException e2) {
			    e2.getCause().printStackTrace();
			} finally {
			    paintPending = false;
			}
		} else {
			postEvent(new PaintEvent(fTarget, PaintEvent.PAINT,
				new Rectangle(x, y, width, height)));
		}
    }

    final Runnable doCocoaPaint = new Runnable() {
        public void run() {
            // Only a CPeerSurfaceData is painted directly; any other surface, including a
            // temporary one, makes this a no-op.
            SurfaceData surfaceData = getSurface();
			// Paint directly only on CPeerSurfaceData-based Graphics
			if (surfaceData != null && surfaceData instanceof CPeerSurfaceData) {
				CPeerSurfaceData d = (CPeerSurfaceData)surfaceData;
				// Live-resize drawing is allowed and flushing is held off during update, and both
				// are restored in reverse order in finally.
				d.canDrawDuringLiveResize(true);
				d.disableFlushing();
				try {
					fTarget.update(getGraphics());
				} finally {
					d.enableFlushing();
					d.canDrawDuringLiveResize(false);
				}
			}
        }
    };
    
    /**
     * Passes the printing context from handlePrinting to doCocoaPrinting, which reads it on the
     * thread that invokeAndWait uses.
     */
    long fPrintingContext;

    void handlePrinting(long printingContext, int x, int y, int width, int height) {
      // The context is stored before invokeAndWait so the runnable sees it when update draws onto
      // a printer surface built from it.
      fPrintingContext = printingContext;
			try {
			    CToolkit.invokeAndWait(doCocoaPrinting, fTarget);
			} catch (InterruptedException e) {
			    Thread.currentThread().interrupt();
			} catch (InvocationTargetException e2) {
			    e2.getCause().printStackTrace();
			}
    }

    final Runnable doCocoaPrinting = new Runnable() {
        public void run() {
            fTarget.update(getCocoaPrintingGraphics(fPrintingContext));
        }
    };


    /*
     * Finalizes drawing cycle
     */
    public void finishLazyDrawing() {
		// Finalize lazy drawing
        if (fSurfaceData instanceof CPeerSurfaceData) {
            ((CPeerSurfaceData)fSurfaceData).finishLazyDrawing();
        }
    }

    protected Rectangle getSurfaceBounds() {
		// Keeps the peer's width and height but moves the origin to (0,0), because surfaces are
		// addressed in local coordinates.
		Rectangle r = getBounds();
		return new Rectangle(0, 0, r.width, r.height);
    }

	/*
	 * Returns NSView handle
	 */
	public long getViewPtr() {
		// A positive handle is cached, while zero or a negative value is fetched again from native
		// code on every call until a view exists.
		if (fNSView > 0) {
			return fNSView;
		}
		fNSView = _getViewPtr(fModelPtr);
		return fNSView;
	}

	private native long _getViewPtr(long modelPtr);

    /*
     * Returns Graphics for given SurfaceData
     */
    public synchronized Graphics getGraphicsForSurface(SurfaceData surfaceData) {
		// Each of font, foreground and background falls back to the static default on its own, so
		// a target with only a font set still gets black on white.
		Font defaultFont = sDefaultFont;
		Color defaultFColor = sDefaultFColor;
		Color defaultBColor = sDefaultBColor;

		Font f = fTarget.getFont();
		Color fg = fTarget.getForeground();
		Color bg = fTarget.getBackground();

		if (f != null) {
			defaultFont = f;
		}

		if (fg != null) {
			defaultFColor = fg;
		}

		if (bg != null) {
			defaultBColor = bg;
		}

        return new SunGraphics2D(surfaceData,
                                 defaultFColor,
                                 defaultBColor,
                                 defaultFont);
    }

    /*
     * Returns valid graphics for component
     */
    public synchronized Graphics getGraphics() {
        return getGraphicsForSurface(getSurface());
    }

    /*
     * Returns valid SurfaceData object for drawing on components
     */
    public synchronized SurfaceData getSurface() {
		// The first call creates a CPeerSurfaceData when a view exists, or else a
		// TemporarySurfaceData. Later calls ask for a replacement when the width or height differs
		// from the surface's bounds.
		if (fSurfaceData == null) {
			if(getViewPtr() > 0) {
				fSurfaceData = CPeerSurfaceData.createData(this, getSurfaceBounds());
			} else {
				fSurfaceData = new TemporarySurfaceData(this);
			}
		} else {
			final Rectangle bounds = getSurfaceBounds();
			final Rectangle surfaceBounds = fSurfaceData.getBounds();
			if (bounds.width != surfaceBounds.width
				|| bounds.height != surfaceBounds.height) {
				// A temporary surface reports empty bounds, so any component with a non-empty size
				// reaches this line each time. Its replacement stays itself until a view pointer
				// appears.
				fSurfaceData = fSurfaceData.getReplacement();
			}
		}
        
		return fSurfaceData;
    }

    /*
     * Returns valid graphics for component
     */
    public synchronized Graphics getCocoaPrintingGraphics(long printingContext) {
        return getGraphicsForSurface(getCocoaPrintingSurface(printingContext));
    }

    public synchronized SurfaceData getCocoaPrintingSurface(long printingContext) {
        // A new printer surface is built for every call from the peer's graphics configuration and
        // the given context.
        return new CPrinterSurfaceData(getGraphicsConfiguration(), printingContext);
    }


    /**
     * A drawing pipe for every primitive, used while no native view exists. Each operation draws
     * nothing and only checks whether a view has appeared since.
     */
    class TempPipe implements PixelDrawPipe, PixelFillPipe,
							  ShapeDrawPipe, TextPipe,
							  DrawImagePipe {

        private ComponentModel model;

        public TempPipe(ComponentModel model) {
            this.model = model;
        }

        void validate() {
            // Once the model has a view, the exception reports the pipe as invalid so the graphics
            // can be validated again against the real surface.
            if (model.getViewPtr() > 0) {
                throw new InvalidPipeException();
            }
        }

        public void drawLine(SunGraphics2D d, int x1, int y1, int x2, int y2) {
            validate();
        }

        public void drawRect(SunGraphics2D d, int x, int y, int w, int h) {
            validate();
        }

        public void fillRect(SunGraphics2D d, int x, int y, int w, int h) {
            validate();
        }

        public void drawRoundRect(SunGraphics2D d,
				  int x, int y, int w, int h, int arcW, int arcH) {
            validate();
        }

        public void fillRoundRect(SunGraphics2D d,
				  int x, int y, int w, int h, int arcW, int arcH) {
            validate();
        }

        public void drawOval(SunGraphics2D d, int x, int y, int w, int h) {
            validate();
        }

        public void fillOval(SunGraphics2D d, int x, int y, int w, int h) {
            validate();
        }

        public void drawArc(SunGraphics2D d,
			    int x, int y, int w, int h, int ang1, int ang2) {
            validate();
        }

        public void fillArc(SunGraphics2D d,
			    int x, int y, int w, int h, int ang1, int ang2) {
            validate();
        }

        public void drawPolyline(SunGraphics2D d,
			      int[] xPoints, int[] yPoints, int nPoints) {
            validate();
        }

        public void drawPolygon(SunGraphics2D d,
			      int[] xPoints, int[] yPoints, int nPoints) {
            validate();
        }

        public void fillPolygon(SunGraphics2D d,
			      int[] xPoints, int[] yPoints, int nPoints) {
            validate();
        }

        public void draw(SunGraphics2D sg, Shape s) {
            validate();
        }

        public void fill(SunGraphics2D sg, Shape s) {
            validate();
        }

        public void drawString(SunGraphics2D d,
			       String s, double x, double y) {
            validate();
        }

        public void drawGlyphVector(SunGraphics2D d,
				    GlyphVector g, float x, float y) {
            validate();
        }

        public void drawChars(SunGraphics2D d,
			      char[] data, int offset, int length, int x, int y){
            validate();
        }

        public void drawBytes(SunGraphics2D d,
			      byte[] data, int offset, int length, int x, int y) {
            validate();
        }

        public boolean copyImage(SunGraphics2D d,
				 Image img, int x, int y, Color bgColor,
				 ImageObserver imageobserver) {
            validate();
		// Reports the image as not drawn.
		return false;
        }

        public boolean copyImage(SunGraphics2D d,
				 Image img, int x, int y,
				 int dx, int dy, int w, int h,
				 Color bgColor, ImageObserver imageobserver) {
            validate();
		return false;
        }

        public boolean scaleImage(SunGraphics2D d,
				  Image img, int x, int y, int width, int height,
				  Color bgColor, ImageObserver imageobserver) {
            validate();
		return false;
        }

        public boolean scaleImage(SunGraphics2D d,
				  Image img, int dx1, int dy1, int dx2, int dy2,
				  int sx1, int sy1, int sx2, int sy2,
				  Color bgColor, ImageObserver imageobserver) {
            validate();
		return false;
        }

        public boolean transformImage(SunGraphics2D d,
				      Image img, AffineTransform atfm,
				      ImageObserver imageobserver) {
            validate();
		return false;
        }

        public void transformImage(SunGraphics2D d, BufferedImage img,
				   BufferedImageOp op, int x, int y) {
            validate();
        }
    }

    class TemporarySurfaceData extends SurfaceData {
        private ComponentModel model;

        private TemporarySurfaceData(ComponentModel model) {
            super(SurfaceType.Any, ColorModel.getRGBdefault() );
            this.model = model;
        }

        public void invalidate() {
        }

        public SurfaceData getReplacement() {
            // Switches to a real CPeerSurfaceData sized from the current bounds as soon as a view
            // pointer is available, and otherwise keeps using this surface.
            if (model.getViewPtr() > 0) {
                return CPeerSurfaceData.createData(model, getSurfaceBounds());
            }
            return this;
        }

        public void validatePipe(SunGraphics2D sg) {
            // A single pipe object serves all five pipe roles of the graphics.
            TempPipe pipe = new TempPipe(model);
            sg.drawpipe = pipe;
            sg.fillpipe = pipe;
            sg.shapepipe = pipe;
            sg.textpipe = pipe;
            sg.imagepipe = pipe;
        }

        public void lock() throws InvalidPipeException {
        }

        public void unlock() {
        }

        public GraphicsConfiguration getDeviceConfiguration() {
            return null;
        }

        public Raster getRaster(int x, int y, int w, int h) {
            // Raster access is not supported on this surface and fails with InternalError.
            throw new InternalError("obsolete interface used");
        }

        public boolean useTightBBoxes() {return false;}
        public int pixelFor(int rgb) {return rgb;}
        public int rgbFor(int pixel) {return pixel;}

        public Rectangle getBounds() {
			return new Rectangle();
		}

        public Object getDestination() {
            return model.fTarget;
        }

        protected void checkCustomComposite() {}

        public boolean copyArea(SunGraphics2D sg,
				int x, int y, int w, int h, int dx, int dy)
        {
            // Reports the copy as handled, so no pixels are moved on this surface.
            return true;
        }
    }
}
