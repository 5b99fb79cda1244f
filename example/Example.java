import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.File;

import windowserver.Views;

/**
 * A Frame with a label, a list, a text field, a text area, a scrollbar and a scroll pane, shown on
 * this toolkit: prints what the window server holds for the window and its views, and saves the
 * window as a PNG when the setting windowserver.png names a folder.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Frame frame = new Frame("Example");
        // Zero rows lets the grid add rows as needed: two columns with 8-pixel gaps, so the six
        // widgets fill three rows.
        Panel widgets = new Panel(new GridLayout(0, 2, 8, 8));
        widgets.add(new Label("A label", Label.CENTER));
        List list = new List(4);
        list.add("One");
        list.add("Two");
        list.add("Three");
        // Indices start at zero, so "Two" is the selected item.
        list.select(1);
        widgets.add(list);
        widgets.add(new TextField("A text field", 20));
        widgets.add(new TextArea("A text area\nwith two lines", 3, 20, TextArea.SCROLLBARS_NONE));
        // Value 30 with a visible amount of 10 in 0..100: the thumb covers 30 to 40, and the value
        // can reach at most 90.
        widgets.add(new Scrollbar(Scrollbar.HORIZONTAL, 30, 10, 0, 100));
        ScrollPane scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
        scrollPane.add(new Canvas() {
            public void paint(Graphics g) {
                g.setColor(Color.blue);
                g.fillOval(10, 10, 80, 40);
            }
        });
        widgets.add(scrollPane);
        frame.add(widgets, BorderLayout.CENTER);
        frame.setBounds(100, 100, 480, 320);
        frame.setVisible(true);
        // Paint events come last in the event queue: wait until it is empty
        EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        do {
            EventQueue.invokeAndWait(() -> { });
        } while (queue.peekEvent() != null);
        // peekEvent sees only queued events; this last round trip lets an event taken just before
        // the final check finish dispatching.
        EventQueue.invokeAndWait(() -> { });

        System.out.print(Views.describe(frame));
        // A null file means no PNG was written.
        File png = Views.save(frame);
        if (png != null) {
            System.out.println("saved " + png);
        }
        frame.dispose();
        System.exit(0);
    }
}
