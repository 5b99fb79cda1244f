/*
 * Checks printing through the toolkit's printer job and the simulated printer: a Printable's pages
 * drawn through printer graphics, print and page panels that answer from system properties, and a
 * view printed by the window server. Printer.printedPages keeps the page images of every job, so
 * the first test counts from its size before printing.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import windowserver.Printer;

class PrintTest {
    private final PrinterJob job = PrinterJob.getPrinterJob();

    @Test
    void aJobPrintsEachPageThroughThePrinterGraphics() throws Exception {
        assertEquals("CPrinterJob", job.getClass().getSimpleName());
        // Red left of x=10, green right of it
        BufferedImage twoColours = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
        // Columns 0 to 9 are red and columns 10 to 19 are green.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                twoColours.setRGB(x, y, (x < 10 ? Color.red : Color.green).getRGB());
            }
        }
        List<String> graphics = new ArrayList<>();
        job.setPrintable((g, format, index) -> {
            // Pages 0 and 1 exist, and index 2 ends the job, so exactly two pages print.
            if (index > 1) {
                return Printable.NO_SUCH_PAGE;
            }
            graphics.add(g.getClass().getSimpleName());
            g.setColor(index == 0 ? Color.red : Color.blue);
            g.fillRect(0, 0, 100, 100);
            // An image with a background colour is drawn by the delegate, from the right source x
            g.drawImage(twoColours, 200, 200, 210, 210, 10, 0, 20, 10, Color.white, null);
            return Printable.PAGE_EXISTS;
        });
        assertTrue(job.printDialog());
        // Taken before printing because the list also holds pages from earlier jobs.
        int before = Printer.printedPages().size();
        job.print();
        List<BufferedImage> pages = Printer.printedPages();
        assertEquals(before + 2, pages.size());
        assertEquals(List.of("CPrinterGraphics", "CPrinterGraphics"), graphics);
        assertEquals(Color.red.getRGB(), pages.get(before).getRGB(50, 50));
        assertEquals(Color.blue.getRGB(), pages.get(before + 1).getRGB(50, 50));
        assertEquals(Color.green.getRGB(), pages.get(before).getRGB(201, 205));
        // The fills covered only 0 to 99, so (300, 300) shows the untouched page is white.
        assertEquals(Color.white.getRGB(), pages.get(before).getRGB(300, 300));
    }

    @Test
    void thePanelsGiveTheirAnswer() {
        PageFormat page = new PageFormat();
        // With cancel, printDialog returns false and pageDialog hands back the very same
        // PageFormat.
        System.setProperty("windowserver.printPanel", "cancel");
        assertFalse(job.printDialog());
        assertSame(page, job.pageDialog(page));
        System.setProperty("windowserver.printPanel", "confirm");
        System.setProperty("windowserver.pageOrientation", "landscape");
        // With confirm and landscape, pageDialog returns a new landscape format and leaves the one
        // passed in as portrait.
        PageFormat set = job.pageDialog(page);
        assertNotSame(page, set);
        assertEquals(PageFormat.LANDSCAPE, set.getOrientation());
        assertEquals(PageFormat.PORTRAIT, page.getOrientation());
    }

    @Test
    void theWindowServerPrintsAView() throws Exception {
        Frame frame = new Frame() {
            public void paint(Graphics g) {
                g.setColor(Color.orange);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        frame.setBounds(0, 0, 40, 30);
        frame.setVisible(true);
        BufferedImage page = Printer.printView(frame);
        // The printed page takes the frame's width of 40, and its inside shows the frame's orange
        // paint.
        assertEquals(40, page.getWidth());
        assertEquals(Color.orange.getRGB(), page.getRGB(20, 20));
        frame.dispose();
    }
}
