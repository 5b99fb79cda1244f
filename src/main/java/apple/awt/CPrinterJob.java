/*
 * Prints through native page calls: the job keeps either one Printable with its PageFormat or a
 * Pageable, and print walks page indices, opening a native page sized to the format, wrapping it
 * in a printer surface and graphics, letting the painter draw, and closing the page as printed or
 * dropped. The print and page panels are modal CPrinterDialog windows whose peers store the user's
 * answer. Cancelling sets a volatile flag that is read before each page.
 */
package apple.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import sun.java2d.SunGraphics2D;

/**
 * A print job on the window system's printer: the print panel asks, and each page is drawn into
 * a page of the printer.
 */
public class CPrinterJob extends PrinterJob {
    private Printable fPrintable;
    private PageFormat fPageFormat = new PageFormat();
    /**
     * When set, it wins over fPrintable and fPageFormat; setPrintable clears it.
     */
    private Pageable fPageable;
    private int fCopies = 1;
    private String fJobName = "Java Printing";
    private volatile boolean fCancelled;

    public void setPrintable(Printable painter) {
        setPrintable(painter, defaultPage());
    }

    public void setPrintable(Printable painter, PageFormat format) {
        fPrintable = painter;
        fPageFormat = format;
        fPageable = null;
    }

    public void setPageable(Pageable document) {
        if (document == null) {
            throw new NullPointerException();
        }
        fPageable = document;
    }

    public boolean printDialog() {
        CPrinterJobDialog dialog = new CPrinterJobDialog(null, this, fPageable, true);
        return showPanel(dialog);
    }

    public PageFormat pageDialog(PageFormat page) {
        PageFormat result = (PageFormat)page.clone();
        // The panel edits a clone, so the caller's format comes back untouched when the panel is
        // dismissed.
        return showPanel(new CPrinterPageDialog(null, this, result, fPrintable)) ? result : page;
    }

    private static boolean showPanel(CPrinterDialog dialog) {
        // A modal dialog's setVisible blocks until it closes, so the answer is stored before
        // getRetVal reads it.
        dialog.setVisible(true);
        dialog.dispose();
        return dialog.getRetVal();
    }

    public PageFormat defaultPage(PageFormat page) {
        return (PageFormat)page.clone();
    }

    public PageFormat validatePage(PageFormat page) {
        return (PageFormat)page.clone();
    }

    /*
     * Pages are drawn until the Printable answers NO_SUCH_PAGE or the Pageable has no more.
     */
    public void print() throws PrinterException {
        fCancelled = false;
        for (int index = 0; !fCancelled; index++) {
            // With a Pageable of 3 pages, indices 0, 1 and 2 print and index 3 stops the loop.
            if (fPageable != null && index >= fPageable.getNumberOfPages()) {
                break;
            }
            Printable painter = (fPageable != null) ? fPageable.getPrintable(index) : fPrintable;
            PageFormat format = (fPageable != null) ? fPageable.getPageFormat(index) : fPageFormat;
            // Fractional sizes round up: a format 612.5 points wide opens a page 613 wide.
            long page = _beginPage((int)Math.ceil(format.getWidth()), (int)Math.ceil(format.getHeight()));
            Graphics2D g = new CPrinterGraphics(new SunGraphics2D(new CPrinterSurfaceData(null, page),
                    Color.black, Color.white, new Font(Font.DIALOG, Font.PLAIN, 12)), this);
            int result;
            try {
                result = painter.print(g, format, index);
            } finally {
                // Disposed even when the painter throws; in that case the page is not ended.
                g.dispose();
            }
            // The page that answers NO_SUCH_PAGE is still begun, and is ended as not printed.
            _endPage(page, result == Printable.PAGE_EXISTS);
            if (result != Printable.PAGE_EXISTS) {
                break;
            }
        }
    }

    // A page of the printer, and its end: printed or dropped
    private static native long _beginPage(int width, int height);
    private static native void _endPage(long page, boolean printed);

    public void setCopies(int copies) {
        fCopies = copies;
    }

    public int getCopies() {
        return fCopies;
    }

    public String getUserName() {
        return System.getProperty("user.name");
    }

    public void setJobName(String jobName) {
        fJobName = jobName;
    }

    public String getJobName() {
        return fJobName;
    }

    public void cancel() {
        // Read only before each page starts, so the page being drawn finishes first; print clears
        // it when it starts.
        fCancelled = true;
    }

    public boolean isCancelled() {
        return fCancelled;
    }
}
