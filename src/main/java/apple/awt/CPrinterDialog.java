package apple.awt;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * A modal dialog that stands for a native print panel; its peer runs the panel and stores its
 * answer.
 */
public abstract class CPrinterDialog extends Dialog {
    private final CPrinterJob fPrinterJob;
    /**
     * Written by the peer and read after the modal dialog closes; volatile so the reading thread
     * sees the last write.
     */
    private volatile boolean fRetVal;

    CPrinterDialog(Frame parent, CPrinterJob printerJob) {
        // Modal, so setVisible(true) returns only when the panel has closed.
        super(parent, true);
        fPrinterJob = printerJob;
    }

    protected abstract boolean showDialog();

    void setRetVal(boolean retVal) {
        fRetVal = retVal;
    }

    boolean getRetVal() {
        return fRetVal;
    }
}
