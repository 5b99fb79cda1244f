/*
 * Stand-in for a native view of the window system (a window, or a label, list, text field, text
 * area, scrollbar or scroll view in one): the state it holds, and the sizes it measures with the
 * JDK's font metrics.
 */
package windowserver;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import sun.font.FontDesignMetrics;

public final class View {
    static final int kInset = 4, kScrollbarWidth = 15;

    public final long handle;
    public final String kind;
    public final Component target;
    final Object peer;
    public final View parent;
    final List<View> children = new CopyOnWriteArrayList<>();
    public Rectangle bounds;
    public boolean visible, enabled;
    public Color foreground, background;
    public Font font;
    public Cursor cursor;
    BufferedImage backing;
    public boolean needsDisplay, canDrawDuringLiveResize;
    public AWTEvent lastEvent;

    // A window
    public String title;
    public int state, screen, flushCount;
    public Rectangle maximizedBounds;
    public boolean resizable, decorated, dialog, modal, popup, focusable, alwaysOnTop, documentEdited, realized;
    public float alpha = 1;
    public View owner;
    public ByteBuffer parameters;

    // A widget
    public String text = "";
    public int alignment;
    public final List<String> items = new ArrayList<>();
    public final TreeSet<Integer> selection = new TreeSet<>();
    public boolean multiple, editable, vertical;
    public int visibleIndex = -1, selectionStart, selectionEnd, scrollbarVisibility, policy;
    public int minimum, maximum, value, visibleAmount, unitIncrement, blockIncrement;
    public char echoChar;
    public final Point scrollPosition = new Point();
    public int hUnitIncrement, vUnitIncrement;
    public final Dimension childSize = new Dimension();

    View(String kind, Object peer, View parent, Rectangle bounds) {
        this.kind = kind;
        this.peer = peer;
        this.target = (peer != null) ? (Component)WindowServer.field(peer, apple.awt.CComponent.class, "fTarget") : null;
        this.parent = parent;
        this.bounds = bounds;
        this.handle = (peer != null) ? WindowServer.newHandle(this) : 0;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public View window() {
        return (parent == null) ? this : parent.window();
    }

    public List<View> children() {
        return new ArrayList<>(children);
    }

    FontMetrics metrics() {
        return FontDesignMetrics.getMetrics((font != null) ? font : new Font(Font.DIALOG, Font.PLAIN, 12));
    }

    void clampSelection() {
        selectionEnd = Math.max(0, Math.min(selectionEnd, text.length()));
        selectionStart = Math.max(0, Math.min(selectionStart, selectionEnd));
    }

    // The text of a field as it is shown
    String shownText() {
        return (echoChar != 0) ? String.valueOf(echoChar).repeat(text.length()) : text;
    }

    Dimension listSize(int rows) {
        FontMetrics fm = metrics();
        int width = 0;
        for (String item : items) {
            width = Math.max(width, fm.stringWidth(item));
        }
        return new Dimension(width + 2 * kInset + kScrollbarWidth, rows * fm.getHeight() + 2 * kInset);
    }

    Dimension textSize(int rows, int columns) {
        FontMetrics fm = metrics();
        boolean both = scrollbarVisibility == 0;
        int vbar = (both || scrollbarVisibility == 1) ? kScrollbarWidth : 0;
        int hbar = (both || scrollbarVisibility == 2) ? kScrollbarWidth : 0;
        return new Dimension(columns * fm.charWidth('0') + 2 * kInset + vbar, rows * fm.getHeight() + 2 * kInset + hbar);
    }

    // A scroll view's scrollbars show by its policy: as needed, always or never
    int hScrollbarHeight() {
        return (policy == 1 || (policy == 0 && childSize.width > bounds.width)) ? kScrollbarWidth : 0;
    }

    int vScrollbarWidth() {
        return (policy == 1 || (policy == 0 && childSize.height > bounds.height)) ? kScrollbarWidth : 0;
    }

    String[] lines() {
        return text.split("\n", -1);
    }

    int indexAtPoint(int x, int y) {
        FontMetrics fm = metrics();
        String[] lines = lines();
        int line = Math.max(0, Math.min((y - kInset) / fm.getHeight(), lines.length - 1));
        int index = 0;
        for (int i = 0; i < line; i++) {
            index += lines[i].length() + 1;
        }
        int column = 0;
        while (column < lines[line].length()
               && kInset + fm.stringWidth(lines[line].substring(0, column + 1)) <= x) {
            column++;
        }
        return index + column;
    }

    Rectangle characterBounds(int index) {
        if (index < 0 || index >= text.length()) {
            return null;
        }
        FontMetrics fm = metrics();
        int lineStart = text.lastIndexOf('\n', index - 1) + 1;
        int line = (int)text.substring(0, lineStart).chars().filter(c -> c == '\n').count();
        return new Rectangle(kInset + fm.stringWidth(text.substring(lineStart, index)), kInset + line * fm.getHeight(),
                             fm.charWidth(text.charAt(index)), fm.getHeight());
    }
}
