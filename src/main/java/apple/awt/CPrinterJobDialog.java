/*
 * Printer dialog that holds the pageable document and whether printing to a file is permitted, and
 * leaves showing the dialog to a native showDialog.
 */
package apple.awt;

import java.awt.Frame;
import java.awt.print.Pageable;

public class CPrinterJobDialog extends CPrinterDialog {

private boolean fAllowPrintToFile;
private Pageable fPageable;


CPrinterJobDialog(final Frame parent, final CPrinterJob job, final Pageable doc, final boolean permitFileActivity) {
 super(parent, job);
 fPageable = doc;
 fAllowPrintToFile = permitFileActivity;
 }


@Override
protected native boolean showDialog();

}
