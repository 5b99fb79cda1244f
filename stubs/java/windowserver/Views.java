/*
 * Stand-in for the window system's windows and views: the native side of the component peers'
 * methods, computed from the views' state, and what a person sees of them: a window drawn as an
 * image (saved as PNG into the folder of the setting windowserver.png) or told in words.
 */
package windowserver;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import sun.awt.AWTAccessor;

public final class Views {
    private Views() {
    }

    // Windows from back to front
    private static final List<View> sOrder = new ArrayList<>();

    // Calls on a view that does not exist (handle 0) land on a view of their own and change nothing
    static View view(long handle) {
        View v = WindowServer.get(handle, View.class);
        return (v != null) ? v : new View("none", null, null, new Rectangle());
    }

    public static View of(Component c) {
        for (Object o : WindowServer.all()) {
            if (o instanceof View && ((View)o).target == c) {
                return (View)o;
            }
        }
        return null;
    }

    static View ofImage(Object image) {
        for (Object o : WindowServer.all()) {
            if (o instanceof View && ((View)o).backing == image) {
                return (View)o;
            }
        }
        return null;
    }

    public static synchronized List<View> windowOrder() {
        return new ArrayList<>(sOrder);
    }

    /**
     * Only the order set by toFront and toBack counts here. A window with alwaysOnTop set gets no
     * place above the others, unlike the window system, which keeps such windows above ordinary
     * ones.
     */
    static synchronized View windowAt(Point p) {
        for (int i = sOrder.size() - 1; i >= 0; i--) {
            View w = sOrder.get(i);
            if (w.visible && w.bounds.contains(p)) {
                return w;
            }
        }
        return null;
    }

    private static synchronized void order(View window, boolean front) {
        sOrder.remove(window);
        sOrder.add(front ? sOrder.size() : 0, window);
    }

    private static View create(String kind, Object peer, long parentPtr, int x, int y, int w, int h,
                               boolean enabled, boolean visible, Font font, Color bg, boolean bgSet,
                               Color fg, boolean fgSet, Cursor cursor) {
        View v = new View(kind, peer, (parentPtr != 0) ? view(parentPtr) : null, new Rectangle(x, y, w, h));
        v.enabled = enabled;
        v.visible = visible;
        v.font = font;
        v.background = bgSet ? bg : null;
        v.foreground = fgSet ? fg : null;
        v.cursor = cursor;
        return v;
    }

    // ComponentModel
    static void disposeImpl(Object peer, long modelPtr) {
        View v = view(modelPtr);
        WindowServer.release(modelPtr);
        if (v.parent != null) {
            v.parent.children.remove(v);
        }
        synchronized (Views.class) {
            sOrder.remove(v);
        }
    }

    static void setVisible(Object peer, long modelPtr, boolean visible) {
        view(modelPtr).visible = visible;
    }

    static void setEnabled(Object peer, long modelPtr, boolean enabled) {
        view(modelPtr).enabled = enabled;
    }

    // A view whose size changes in a shown window is asked to display
    static void setBounds(Object peer, long modelPtr, int x, int y, int w, int h) {
        View v = view(modelPtr);
        boolean resized = v.bounds.width != w || v.bounds.height != h;
        v.bounds = new Rectangle(x, y, w, h);
        if (resized && v.window().visible) {
            display(v);
        }
    }

    static void setForeground(Object peer, long modelPtr, Color c) {
        view(modelPtr).foreground = c;
    }

    static void setBackground(Object peer, long modelPtr, Color c) {
        view(modelPtr).background = c;
    }

    static void setFont(Object peer, long modelPtr, Font f) {
        view(modelPtr).font = f;
    }

    static void handleEvent(Object peer, long modelPtr, AWTEvent e) {
        view(modelPtr).lastEvent = e;
    }

    // A view exists once its window has been shown
    static long getViewPtr(Object peer, long modelPtr) {
        View v = view(modelPtr);
        return v.window().realized ? v.handle : 0;
    }

    // CPeerSurfaceData
    static BufferedImage getBackingImage(long viewPtr, int width, int height) {
        View v = view(viewPtr);
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        if (v.backing == null || v.backing.getWidth() != width || v.backing.getHeight() != height) {
            v.backing = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        }
        return v.backing;
    }

    static void setNeedsDisplay(long viewPtr) {
        view(viewPtr).needsDisplay = true;
    }

    static void canDrawDuringLiveResize(long viewPtr, boolean canDraw) {
        view(viewPtr).canDrawDuringLiveResize = canDraw;
    }

    // CWindow
    static long createNativeWindow(Object peer, long ownerPtr, int x, int y, int w, int h,
                                   boolean enabled, boolean visible, Font font,
                                   Color bg, boolean bgSet, Color fg, boolean fgSet,
                                   boolean isEmbeddedFrame, String title, int state, long screenPtr,
                                   boolean isDialog, boolean isUndecorated, boolean isResizable,
                                   boolean isFocusableWindow, boolean isModal, boolean isAlwaysOnTop,
                                   boolean isPopup, ByteBuffer parameters) {
        View v = create("window", peer, 0, x, y, w, h, enabled, visible, font, bg, bgSet, fg, fgSet, null);
        v.owner = (ownerPtr != 0) ? view(ownerPtr) : null;
        v.title = title;
        v.state = state;
        v.screen = (int)screenPtr - 1;
        v.dialog = isDialog;
        v.decorated = !isUndecorated;
        v.resizable = isResizable;
        v.focusable = isFocusableWindow;
        v.modal = isModal;
        v.alwaysOnTop = isAlwaysOnTop;
        v.popup = isPopup;
        v.parameters = parameters;
        return v.handle;
    }

    static void toFront(Object peer, long modelPtr, boolean isFocusable) {
        order(view(modelPtr), true);
    }

    static void toBack(Object peer, long modelPtr) {
        order(view(modelPtr), false);
    }

    static void setAlwaysOnTop(Object peer, long modelPtr, boolean isAlwaysOnTop) {
        view(modelPtr).alwaysOnTop = isAlwaysOnTop;
    }

    static void setTitle(Object peer, long modelPtr, String title) {
        view(modelPtr).title = title;
    }

    static void setResizable(Object peer, long modelPtr, boolean resizable) {
        view(modelPtr).resizable = resizable;
    }

    static void setState(Object peer, long modelPtr, int state) {
        view(modelPtr).state = state;
    }

    static int getState(Object peer, long modelPtr) {
        return view(modelPtr).state;
    }

    static void resetMaxBounds(Object peer, long modelPtr) {
        view(modelPtr).maximizedBounds = null;
    }

    static void setMaximizeBounds(Object peer, long modelPtr, int x, int y, int w, int h) {
        view(modelPtr).maximizedBounds = new Rectangle(x, y, w, h);
    }

    /*
     * A decorated window has a title bar; a scroll view gives room to its scrollbars.
     */
    static Insets getInsets(Object peer, long modelPtr) {
        View v = view(modelPtr);
        if (v.kind.equals("scrollpane")) {
            return new Insets(0, 0, v.hScrollbarHeight(), v.vScrollbarWidth());
        }
        return new Insets(v.decorated ? 22 : 0, 0, 0, 0);
    }

    static void setVisible(Object peer, long modelPtr, boolean visible, boolean isFocusableWindow,
                           boolean isModal, boolean isAlwaysOnTop) {
        View v = view(modelPtr);
        v.visible = visible;
        if (visible) {
            v.realized = true;
            order(v, true);
            display(v);
        }
    }

    // A window shown asks each of its views to display, off the main thread
    private static void display(View v) {
        WindowServer.call(v.peer, "handlePaint", false, 0, 0, v.bounds.width, v.bounds.height);
        for (View child : v.children) {
            display(child);
        }
    }

    static Point getLocationOnScreen(Object peer, long modelPtr) {
        return view(modelPtr).bounds.getLocation();
    }

    // The target takes the configuration of its window's screen
    static void resetGraphicsConfiguration(Object peer, long modelPtr, Component target) {
        View v = view(modelPtr);
        v.screen = WindowServer.screenAt(v.bounds);
        AWTAccessor.getComponentAccessor().setGraphicsConfiguration(target,
            GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[v.screen].getDefaultConfiguration());
    }

    /**
     * The value is only kept. render draws the window fully opaque, unlike the window system,
     * which shows the window at this opacity.
     */
    static void setAlpha(Object peer, long modelPtr, float alpha) {
        view(modelPtr).alpha = alpha;
    }

    static void setDocumentEdited(Object peer, long modelPtr, boolean edited) {
        view(modelPtr).documentEdited = edited;
    }

    static int getScreenIndex(Object peer, long modelPtr) {
        return WindowServer.screenAt(view(modelPtr).bounds);
    }

    // The window shows what its views drew
    static void flush(Object peer, long modelPtr) {
        View v = view(modelPtr);
        v.flushCount++;
        clearNeedsDisplay(v);
    }

    private static void clearNeedsDisplay(View v) {
        v.needsDisplay = false;
        for (View child : v.children) {
            clearNeedsDisplay(child);
        }
    }

    // CLabel
    static long createNativeLabel(Object peer, long parentPtr, int x, int y, int w, int h,
                                  boolean enabled, boolean visible, Font f, Color bg, boolean bgSet,
                                  Color fg, boolean fgSet, Cursor c, String title, int alignment) {
        View v = create("label", peer, parentPtr, x, y, w, h, enabled, visible, f, bg, bgSet, fg, fgSet, c);
        v.text = (title != null) ? title : "";
        v.alignment = alignment;
        return v.handle;
    }

    static void setAlignment(Object peer, long ptr, int alignment) {
        view(ptr).alignment = alignment;
    }

    static Dimension getMinimumSize(Object peer, long ptr) {
        View v = view(ptr);
        if (v.kind.equals("scrollbar")) {
            return v.vertical ? new Dimension(View.kScrollbarWidth, 3 * View.kScrollbarWidth)
                              : new Dimension(3 * View.kScrollbarWidth, View.kScrollbarWidth);
        }
        FontMetrics fm = v.metrics();
        return new Dimension(fm.stringWidth(v.text) + 2 * View.kInset, fm.getHeight() + View.kInset);
    }

    // CList
    static long createNativeList(Object peer, long parentPtr, int x, int y, int w, int h,
                                 boolean enabled, boolean visible, Font f, Color bg, boolean bgSet,
                                 Color fg, boolean fgSet, Cursor c) {
        return create("list", peer, parentPtr, x, y, w, h, enabled, visible, f, bg, bgSet, fg, fgSet, c).handle;
    }

    static int[] getSelectedIndexes(Object peer, long ptr) {
        return view(ptr).selection.stream().mapToInt(Integer::intValue).toArray();
    }

    // An index out of the list adds at its end
    static void add(Object peer, long ptr, String item, int index) {
        View v = view(ptr);
        if (index < 0 || index > v.items.size()) {
            index = v.items.size();
        }
        v.items.add(index, item);
        List<Integer> moved = new ArrayList<>(v.selection.tailSet(index));
        v.selection.removeAll(moved);
        moved.forEach(i -> v.selection.add(i + 1));
    }

    static void delItems(Object peer, long ptr, int start, int end) {
        View v = view(ptr);
        int count = end - start + 1;
        v.items.subList(start, end + 1).clear();
        List<Integer> kept = new ArrayList<>();
        for (int i : v.selection) {
            if (i < start) {
                kept.add(i);
            } else if (i > end) {
                kept.add(i - count);
            }
        }
        v.selection.clear();
        v.selection.addAll(kept);
    }

    static void removeAll(Object peer, long ptr) {
        view(ptr).items.clear();
        view(ptr).selection.clear();
    }

    static void select(Object peer, long ptr, int index) {
        View v = view(ptr);
        if (!v.multiple) {
            v.selection.clear();
        }
        v.selection.add(index);
    }

    static void deselect(Object peer, long ptr, int index) {
        view(ptr).selection.remove(index);
    }

    static void makeVisible(Object peer, long ptr, int index) {
        view(ptr).visibleIndex = index;
    }

    static void setMultipleMode(Object peer, long ptr, boolean multiple) {
        view(ptr).multiple = multiple;
    }

    /*
     * Rows of a list, or columns of a text field.
     */
    static Dimension getPreferredSize(Object peer, long ptr, int count) {
        View v = view(ptr);
        if (v.kind.equals("list")) {
            return v.listSize(count);
        }
        FontMetrics fm = v.metrics();
        return new Dimension(count * fm.charWidth('0') + 2 * View.kInset, fm.getHeight() + 2 * View.kInset);
    }

    static Dimension getMinimumSize(Object peer, long ptr, int rows) {
        return view(ptr).listSize(rows);
    }

    // CTextField, CTextArea
    static long createNativeTextField(Object peer, long parentPtr, int x, int y, int w, int h,
                                      boolean enabled, boolean visible, Font f, Color bg, boolean bgSet,
                                      Color fg, boolean fgSet, Cursor c, String text, boolean editable, char echoChar) {
        View v = create("textfield", peer, parentPtr, x, y, w, h, enabled, visible, f, bg, bgSet, fg, fgSet, c);
        v.text = text;
        v.editable = editable;
        v.echoChar = echoChar;
        return v.handle;
    }

    static long createNativeTextArea(Object peer, long parentPtr, int x, int y, int w, int h,
                                     boolean enabled, boolean visible, Font f, Color bg, boolean bgSet,
                                     Color fg, boolean fgSet, Cursor c, String text, boolean editable,
                                     int scrollbarVisibility, int selectionStart, int selectionEnd) {
        View v = create("textarea", peer, parentPtr, x, y, w, h, enabled, visible, f, bg, bgSet, fg, fgSet, c);
        v.text = text;
        v.editable = editable;
        v.scrollbarVisibility = scrollbarVisibility;
        v.selectionStart = selectionStart;
        v.selectionEnd = selectionEnd;
        v.clampSelection();
        return v.handle;
    }

    static void setEditable(Object peer, long ptr, boolean editable) {
        view(ptr).editable = editable;
    }

    static String getText(Object peer, long ptr) {
        return view(ptr).text;
    }

    static void setText(Object peer, long ptr, String text) {
        View v = view(ptr);
        v.text = (text != null) ? text : "";
        v.clampSelection();
    }

    static int getSelectionStart(Object peer, long ptr) {
        return view(ptr).selectionStart;
    }

    static int getSelectionEnd(Object peer, long ptr) {
        return view(ptr).selectionEnd;
    }

    static void nSelect(Object peer, long ptr, int start, int end) {
        select(peer, ptr, start, end);
    }

    static void select(Object peer, long ptr, int start, int end) {
        View v = view(ptr);
        v.selectionStart = start;
        v.selectionEnd = end;
        v.clampSelection();
    }

    static void setEchoChar(Object peer, long ptr, char c) {
        view(ptr).echoChar = c;
    }

    static void setCaretPosition(Object peer, long ptr, int pos) {
        select(peer, ptr, pos, pos);
    }

    static int getCaretPosition(Object peer, long ptr) {
        return view(ptr).selectionEnd;
    }

    static int getIndexAtPoint(Object peer, long ptr, int x, int y) {
        return view(ptr).indexAtPoint(x, y);
    }

    static Rectangle getCharacterBounds(Object peer, long ptr, int i) {
        return view(ptr).characterBounds(i);
    }

    // Input method events pass unfiltered
    static long filterEvents(Object peer, long ptr, long filter) {
        return filter;
    }

    static void insert(Object peer, long ptr, String text, int pos) {
        replaceRange(peer, ptr, text, pos, pos);
    }

    static void replaceRange(Object peer, long ptr, String text, int start, int end) {
        View v = view(ptr);
        if (start < 0 || end > v.text.length() || start > end) {
            throw new IndexOutOfBoundsException("Invalid range " + start + ".." + end + " in text of length " + v.text.length());
        }
        v.text = v.text.substring(0, start) + text + v.text.substring(end);
        v.selectionStart = v.selectionEnd = start + text.length();
    }

    static Dimension getPreferredSize(Object peer, long ptr, int rows, int columns) {
        return view(ptr).textSize(rows, columns);
    }

    static Dimension getMinimumSize(Object peer, long ptr, int rows, int columns) {
        return view(ptr).textSize(rows, columns);
    }

    // CScrollbar
    static long createNativeScrollbar(Object peer, long parentPtr, int x, int y, int w, int h,
                                      boolean enabled, boolean visible, Color bg, boolean bgSet,
                                      Color fg, boolean fgSet, Cursor c, boolean vertical, int minimum,
                                      int maximum, int value, int visibleAmount, int lineIncrement, int pageIncrement) {
        View v = create("scrollbar", peer, parentPtr, x, y, w, h, enabled, visible, null, bg, bgSet, fg, fgSet, c);
        v.vertical = vertical;
        setValues(peer, v.handle, value, visibleAmount, minimum, maximum);
        v.unitIncrement = lineIncrement;
        v.blockIncrement = pageIncrement;
        return v.handle;
    }

    static void setValues(Object peer, long ptr, int value, int visibleAmount, int minimum, int maximum) {
        View v = view(ptr);
        v.value = value;
        v.visibleAmount = visibleAmount;
        v.minimum = minimum;
        v.maximum = maximum;
    }

    static void setLineIncrement(Object peer, long ptr, int increment) {
        view(ptr).unitIncrement = increment;
    }

    static void setPageIncrement(Object peer, long ptr, int increment) {
        view(ptr).blockIncrement = increment;
    }

    // CScrollPane
    static long createNativeScrollPane(Object peer, long parentPtr, int x, int y, int w, int h,
                                       boolean enabled, boolean visible, Font f, Color bg, boolean bgSet,
                                       Color fg, boolean fgSet, Cursor c, int policy, int hUnit, int vUnit) {
        View v = create("scrollpane", peer, parentPtr, x, y, w, h, enabled, visible, f, bg, bgSet, fg, fgSet, c);
        v.policy = policy;
        v.hUnitIncrement = hUnit;
        v.vUnitIncrement = vUnit;
        return v.handle;
    }

    // The size a bar has, whether it shows or not
    static int getHScrollbarHeight(Object peer, long ptr) {
        return View.kScrollbarWidth;
    }

    static int getVScrollbarWidth(Object peer, long ptr) {
        return View.kScrollbarWidth;
    }

    // The scroll position stays within the child
    static void setScrollPosition(Object peer, long ptr, int x, int y) {
        View v = view(ptr);
        v.scrollPosition.setLocation(Math.max(0, Math.min(x, v.childSize.width - v.bounds.width + v.vScrollbarWidth())),
                                     Math.max(0, Math.min(y, v.childSize.height - v.bounds.height + v.hScrollbarHeight())));
    }

    static void childResized(Object peer, long ptr, int w, int h) {
        view(ptr).childSize.setSize(w, h);
    }

    static void setUnitIncrement(Object peer, long ptr, Adjustable adj, int u) {
        if (adj.getOrientation() == Adjustable.HORIZONTAL) {
            view(ptr).hUnitIncrement = u;
        } else {
            view(ptr).vUnitIncrement = u;
        }
    }

    static void setValue(Object peer, long ptr, Adjustable adj, int v) {
        Point p = view(ptr).scrollPosition;
        if (adj.getOrientation() == Adjustable.HORIZONTAL) {
            setScrollPosition(peer, ptr, v, p.y);
        } else {
            setScrollPosition(peer, ptr, p.x, v);
        }
    }

    // What a person sees
    public static String describe(Component window) {
        StringBuilder sb = new StringBuilder();
        describe(of(window), "", sb);
        return sb.toString();
    }

    private static void describe(View v, String indent, StringBuilder sb) {
        Rectangle b = v.bounds;
        sb.append(indent).append(v.kind).append(" [").append(b.x).append(',').append(b.y).append(' ')
          .append(b.width).append('x').append(b.height).append("] visible=").append(v.visible);
        switch (v.kind) {
        case "window":
            sb.append(" title=\"").append(v.title).append("\" state=").append(v.state);
            break;
        case "label":
            sb.append(" text=\"").append(v.text).append("\" alignment=").append(v.alignment);
            break;
        case "list":
            sb.append(" items=").append(v.items).append(" selected=").append(v.selection).append(" multiple=").append(v.multiple);
            break;
        case "textfield":
        case "textarea":
            sb.append(" text=\"").append(v.shownText().replace("\n", "\\n")).append("\" editable=").append(v.editable)
              .append(" selection=").append(v.selectionStart).append("..").append(v.selectionEnd);
            break;
        case "scrollbar":
            sb.append(v.vertical ? " vertical" : " horizontal").append(" value=").append(v.value).append(" range=")
              .append(v.minimum).append("..").append(v.maximum).append(" visibleAmount=").append(v.visibleAmount);
            break;
        case "scrollpane":
            sb.append(" policy=").append(v.policy).append(" position=").append(v.scrollPosition.x).append(',')
              .append(v.scrollPosition.y).append(" child=").append(v.childSize.width).append('x').append(v.childSize.height);
            break;
        default:
        }
        sb.append('\n');
        for (View child : v.children) {
            describe(child, indent + "  ", sb);
        }
    }

    /*
     * What a window shows: its backing image, and each view drawn plainly over it with its own
     * backing image on top.
     */
    public static BufferedImage render(Component window) {
        View w = of(window);
        BufferedImage image = new BufferedImage(w.bounds.width, w.bounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor((w.background != null) ? w.background : Color.white);
        g.fillRect(0, 0, w.bounds.width, w.bounds.height);
        g.drawImage(w.backing, 0, 0, null);
        if (w.decorated) {
            FontMetrics fm = w.metrics();
            g.setColor(Color.lightGray);
            g.fillRect(0, 0, w.bounds.width, 22);
            g.setColor(Color.black);
            g.setFont(fm.getFont());
            g.drawString(String.valueOf(w.title), (w.bounds.width - fm.stringWidth(String.valueOf(w.title))) / 2, 16);
        }
        for (View child : w.children) {
            render(child, g);
        }
        g.dispose();
        return image;
    }

    private static void render(View v, Graphics2D parent) {
        if (!v.visible) {
            return;
        }
        Rectangle b = v.bounds;
        Graphics2D g = (Graphics2D)parent.create(b.x, b.y, b.width, b.height);
        FontMetrics fm = v.metrics();
        g.setFont(fm.getFont());
        Color fg = (v.foreground != null) ? v.foreground : Color.black;
        if (v.background != null || !v.kind.equals("label")) {
            g.setColor((v.background != null) ? v.background : Color.white);
            g.fillRect(0, 0, b.width, b.height);
        }
        // What Java drew lies under the control's own drawing
        g.drawImage(v.backing, 0, 0, null);
        int baseline = View.kInset + fm.getAscent();
        switch (v.kind) {
        case "label":
            g.setColor(fg);
            int x = (v.alignment == 0) ? View.kInset : (v.alignment == 1) ? (b.width - fm.stringWidth(v.text)) / 2
                    : b.width - View.kInset - fm.stringWidth(v.text);
            g.drawString(v.text, x, (b.height + fm.getAscent() - fm.getDescent()) / 2);
            break;
        case "list":
            for (int i = 0; i < v.items.size(); i++) {
                if (v.selection.contains(i)) {
                    g.setColor(new Color(0x3875d7));
                    g.fillRect(0, View.kInset + i * fm.getHeight(), b.width, fm.getHeight());
                }
                g.setColor(v.selection.contains(i) ? Color.white : fg);
                g.drawString(v.items.get(i), View.kInset, baseline + i * fm.getHeight());
            }
            break;
        case "textfield":
        case "textarea":
            g.setColor(fg);
            String[] lines = v.shownText().split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                g.drawString(lines[i], View.kInset, baseline + i * fm.getHeight());
            }
            break;
        case "scrollbar":
            drawScrollbar(g, v.vertical, new Rectangle(b.getSize()), v.value - v.minimum, v.visibleAmount, v.maximum - v.minimum);
            break;
        case "scrollpane":
            int h = v.hScrollbarHeight(), w = v.vScrollbarWidth();
            if (h > 0) {
                drawScrollbar(g, false, new Rectangle(0, b.height - h, b.width - w, h), v.scrollPosition.x, b.width - w, v.childSize.width);
            }
            if (w > 0) {
                drawScrollbar(g, true, new Rectangle(b.width - w, 0, w, b.height - h), v.scrollPosition.y, b.height - h, v.childSize.height);
            }
            break;
        default:
        }
        for (View child : v.children) {
            render(child, g);
        }
        g.setColor(Color.gray);
        if (!v.kind.equals("label")) {
            g.drawRect(0, 0, b.width - 1, b.height - 1);
        }
        g.dispose();
    }

    private static void drawScrollbar(Graphics2D g, boolean vertical, Rectangle r, int value, int visible, int range) {
        g.setColor(Color.lightGray);
        g.fill(r);
        int length = vertical ? r.height : r.width;
        range = Math.max(range, Math.max(visible, 1));
        int start = length * value / range;
        int size = Math.max(View.kInset, length * visible / range);
        g.setColor(Color.gray);
        if (vertical) {
            g.fillRect(r.x + 2, r.y + start, r.width - 4, size);
        } else {
            g.fillRect(r.x + start, r.y + 2, size, r.height - 4);
        }
    }

    /*
     * Saves what the window shows into the folder of the setting windowserver.png, if one is set.
     */
    public static File save(Component window) throws IOException {
        String folder = System.getProperty("windowserver.png");
        if (folder == null) {
            return null;
        }
        File file = new File(folder, "window-" + of(window).handle + ".png");
        file.getParentFile().mkdirs();
        ImageIO.write(render(window), "png", file);
        return file;
    }
}
