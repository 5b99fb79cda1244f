package apple.awt;

import java.awt.Color;

/**
 * A colour of the window system; each one is a single instance.
 */
public class CColorPaint extends Color {
    /**
     * With hasalpha true the top byte of argb is the alpha: 0x80FF0000 is red at about half
     * opacity.
     */
    CColorPaint(int argb) {
        super(argb, true);
    }
}
