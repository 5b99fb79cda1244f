/*
 * Stand-in for the JDK's sun.print.PlatformPrinterJobProxy, where JDK 17 picks its printer job
 * (JDK 6 read the property java.awt.printerjob): the job is the one this project's graphics
 * environment makes.
 */
package sun.print;

import java.awt.GraphicsEnvironment;
import java.awt.print.PrinterJob;

public class PlatformPrinterJobProxy {

    public static PrinterJob getPrinterJob() {
        // The JDK's Unix version returns a new PSPrinterJob instead.
        return ((apple.awt.CGraphicsEnvironment)GraphicsEnvironment.getLocalGraphicsEnvironment()).getPrinterJob();
    }
}
