/*
 * Stand-in for the window system's printer and print panels. The print panel and the page setup
 * answer from the setting windowserver.printPanel ("confirm", the default, or "cancel"); a confirmed
 * page setup takes the orientation of the setting windowserver.pageOrientation ("portrait" or
 * "landscape") if one is set. Printed pages are kept, and saved as PNG files into the folder of the
 * setting windowserver.printDir if one is set.
 */
package windowserver;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class Printer {
    private Printer() {
    }

    private static final List<BufferedImage> sPrinted = new ArrayList<>();

    public static synchronized List<BufferedImage> printedPages() {
        return new ArrayList<>(sPrinted);
    }

    // CPrinterJob, CPrinterSurfaceData: a page is white until drawn on
    static long beginPage(int width, int height) {
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return WindowServer.newHandle(page);
    }

    static BufferedImage getPage(long printingContext) {
        return Images.image(printingContext);
    }

    static void endPage(long page, boolean printed) throws IOException {
        BufferedImage image = Images.image(page);
        WindowServer.release(page);
        if (!printed) {
            return;
        }
        int number;
        synchronized (Printer.class) {
            sPrinted.add(image);
            number = sPrinted.size();
        }
        String folder = System.getProperty("windowserver.printDir");
        if (folder != null) {
            new File(folder).mkdirs();
            ImageIO.write(image, "png", new File(folder, "page-" + number + ".png"));
        }
    }

    /*
     * CPrinterJobDialog, CPrinterPageDialog: the panel is a sheet of the dialog's modal session,
     * and answers once that session runs.
     */
    static boolean showDialog(Object dialog) throws InterruptedException {
        while (WindowServer.field(dialog, Dialog.class, "secondaryLoop") == null) {
            Thread.sleep(10);
        }
        boolean confirmed = !"cancel".equals(System.getProperty("windowserver.printPanel"));
        String orientation = System.getProperty("windowserver.pageOrientation");
        if (confirmed && orientation != null && dialog instanceof apple.awt.CPrinterPageDialog) {
            PageFormat page = (PageFormat)WindowServer.field(dialog, apple.awt.CPrinterPageDialog.class, "fPage");
            page.setOrientation(orientation.equals("landscape") ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
        }
        return confirmed;
    }

    /*
     * The window system prints a view: the component draws on a page of its size.
     */
    public static BufferedImage printView(Component c) throws IOException {
        long page = beginPage(c.getWidth(), c.getHeight());
        BufferedImage image = Images.image(page);
        WindowServer.call(Input.peer(c), "handlePrinting", page, 0, 0, c.getWidth(), c.getHeight());
        endPage(page, true);
        return image;
    }
}
