/*
 * Printer dialog that holds the page format and Printable painter given at construction; a native
 * showDialog shows it and returns a boolean.
 */
package apple.awt;

import java.awt.Frame;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

public class CPrinterPageDialog extends CPrinterDialog {

private PageFormat fPage;
private Printable fPainter;


CPrinterPageDialog(final Frame parent, final CPrinterJob job, final PageFormat page, final Printable painter) {
	 super(parent, job);
	 fPage = page;
	 fPainter = painter;
	 }


@Override
protected native boolean showDialog();

}
