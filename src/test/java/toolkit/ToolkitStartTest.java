/*
 * Checks that the default toolkit and graphics environment are the project's classes, and that a
 * shown frame with one child of each kind gets a window view with its title, visibility and
 * bounds, and a child view for each component in the order added.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.List;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import apple.awt.CGraphicsEnvironment;
import apple.awt.CToolkit;
import windowserver.View;
import windowserver.Views;

class ToolkitStartTest {
    @Test
    void aFrameWithChildrenStartsOnTheProjectToolkit() throws Exception {
        assertEquals(CToolkit.class, Toolkit.getDefaultToolkit().getClass());
        assertEquals(CGraphicsEnvironment.class, GraphicsEnvironment.getLocalGraphicsEnvironment().getClass());

        Frame frame = new Frame("Start");
        // Two columns and as many rows as needed. The view order is checked against the order in
        // which the children are added.
        frame.setLayout(new java.awt.GridLayout(0, 2));
        frame.add(new Label("label"));
        frame.add(new List(3));
        frame.add(new TextField("field"));
        frame.add(new TextArea("area"));
        frame.add(new Scrollbar());
        frame.add(new ScrollPane());
        frame.setBounds(50, 60, 400, 300);
        frame.setVisible(true);
        // An empty runnable returns only after the events queued before it are handled, so the
        // views are built before they are read.
        EventQueue.invokeAndWait(() -> { });

        View window = Views.of(frame);
        assertEquals("window", window.kind);
        assertEquals("Start", window.title);
        assertTrue(window.visible);
        assertEquals(new java.awt.Rectangle(50, 60, 400, 300), window.bounds);
        assertEquals("label list textfield textarea scrollbar scrollpane",
                     window.children().stream().map(v -> v.kind).collect(Collectors.joining(" ")));
        frame.dispose();
    }
}
