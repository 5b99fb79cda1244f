/*
 * Checks that AWT widgets shown in a frame hand their state to the native View that Views.of
 * returns, and that input simulated through Input comes back as AWT events and model changes. Each
 * test builds widgets, shows them through show, then compares View fields with the widget's
 * getters. Every listener appends to the shared events list, so tests check both which events
 * arrive and in what order.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import apple.awt.CTextArea;
import windowserver.Input;
import windowserver.View;
import windowserver.Views;

class WidgetTest {
    /**
     * JUnit Jupiter makes a new instance per test method by default, so each test gets its own
     * frame and an empty events list.
     */
    private final Frame frame = new Frame("Widgets");
    private final java.util.List<AWTEvent> events = new ArrayList<>();

    @AfterEach
    void dispose() {
        frame.dispose();
    }

    /**
     * One column with any number of rows, so widgets added earlier stack above c.
     * Frame.setVisible(true) creates the peers, so the View is looked up only afterwards, once
     * Awt.idle returns.
     */
    private View show(Component c) throws Exception {
        frame.setLayout(new GridLayout(0, 1));
        frame.add(c);
        frame.setBounds(0, 0, 300, 300);
        frame.setVisible(true);
        Awt.idle();
        return Views.of(c);
    }

    @Test
    void label() throws Exception {
        Label label = new Label("Hi", Label.RIGHT);
        TextField field = new TextField();
        frame.add(field);
        View v = show(label);
        assertEquals("Hi", v.text);
        assertEquals(Label.RIGHT, v.alignment);
        // Taken before the text changes; the later comparison shows the minimum is measured from
        // the current text.
        Dimension small = label.getMinimumSize();
        // The peer exists now, and the view takes the new text and alignment with no Awt.idle in
        // between.
        label.setText("A longer text");
        label.setAlignment(Label.CENTER);
        assertEquals("A longer text", v.text);
        assertEquals(Label.CENTER, v.alignment);
        assertTrue(label.getMinimumSize().width > small.width);
        // The label takes no focus: traversal passes it by
        assertSame(field, frame.getFocusTraversalPolicy().getFirstComponent(frame));
    }

    @Test
    void list() throws Exception {
        // Four visible rows in multiple mode, so selecting rows 0 and 2 keeps both.
        List list = new List(4, true);
        list.add("a");
        list.add("b");
        list.add("c");
        list.select(0);
        list.select(2);
        // Set before any peer exists; the view still reports visibleIndex 2, so early state is
        // carried into the view when it is made.
        list.makeVisible(2);
        View v = show(list);
        assertEquals(java.util.List.of("a", "b", "c"), v.items);
        assertTrue(v.multiple);
        assertEquals(2, v.visibleIndex);
        assertArrayEquals(new int[] {0, 2}, list.getSelectedIndexes());

        // Items become a, d, b, c: the selected "c" moves from 2 to 3, so the selection follows
        // its item, giving {0, 3}.
        list.add("d", 1);
        assertArrayEquals(new int[] {0, 3}, list.getSelectedIndexes());
        list.deselect(0);
        list.select(1);
        assertArrayEquals(new int[] {1, 3}, list.getSelectedIndexes());
        // Both ends are inclusive: "a" and "d" go, the selected "c" moves from 3 to 1, and the
        // selection of "d" leaves with its row, giving {1}.
        list.delItems(0, 1);
        assertEquals(java.util.List.of("b", "c"), v.items);
        assertArrayEquals(new int[] {1}, list.getSelectedIndexes());
        list.makeVisible(0);
        assertEquals(0, v.visibleIndex);
        assertTrue(list.getPreferredSize(6).height > list.getPreferredSize(3).height);
        // For the same row count the minimum equals the preferred size.
        assertEquals(list.getPreferredSize(3), list.getMinimumSize(3));
        list.removeAll();
        assertTrue(v.items.isEmpty() && v.selection.isEmpty());
    }

    @Test
    void aClickOnAListRowPostsItsIndexAndADoubleClickItsText() throws Exception {
        // Single mode: per Input.clickListRow the click selects row 1 alone and reports it as
        // selected, giving a SELECTED ItemEvent with item Integer 1; the double click selects row
        // 0 and posts an ActionEvent carrying the row's text.
        List list = new List(4, false);
        list.add("one");
        list.add("two");
        list.addItemListener(events::add);
        list.addActionListener(events::add);
        show(list);
        Input.clickListRow(list, 1);
        Input.doubleClickListRow(list, 0);
        // AWT listeners run on the event dispatch thread, so events is read only after Awt.idle.
        Awt.idle();
        ItemEvent item = (ItemEvent)events.get(0);
        assertEquals(Integer.valueOf(1), item.getItem());
        assertEquals(ItemEvent.SELECTED, item.getStateChange());
        assertEquals("one", ((ActionEvent)events.get(1)).getActionCommand());
        assertArrayEquals(new int[] {0}, list.getSelectedIndexes());
    }

    @Test
    void textField() throws Exception {
        TextField field = new TextField("abc", 10);
        field.addActionListener(events::add);
        field.addTextListener(events::add);
        View v = show(field);
        assertEquals("abc", v.text);
        field.setText("hello");
        field.select(1, 3);
        assertEquals(1, field.getSelectionStart());
        assertEquals(3, field.getSelectionEnd());
        field.setEditable(false);
        assertFalse(v.editable);
        assertTrue(field.getPreferredSize(20).width > field.getPreferredSize(10).width);
        assertEquals(field.getPreferredSize(10), field.getMinimumSize(10));

        field.setEditable(true);
        // Input.type replaces the view's selectionStart..selectionEnd, so "hello!" means that
        // range is empty at 5 here and the earlier select(1, 3) no longer applies.
        field.setCaretPosition(5);
        Input.type(field, "!");
        Input.pressEnter(field);
        Awt.idle();
        assertEquals("hello!", field.getText());
        // The text event comes first; Enter then posts an ActionEvent whose command is the current
        // text.
        assertEquals(TextEvent.TEXT_VALUE_CHANGED, events.get(0).getID());
        assertEquals("hello!", ((ActionEvent)events.get(1)).getActionCommand());
    }

    @Test
    void theEchoCharacterChangesAndFocusStays() throws Exception {
        TextField field = new TextField("secret");
        View v = show(field);
        field.requestFocus();
        // requestFocus can complete asynchronously, so Awt.idle runs until the field has focus,
        // for at most 100 rounds.
        for (int i = 0; i < 100 && !field.hasFocus(); i++) {
            Awt.idle();
        }
        assertTrue(field.hasFocus());
        field.setEchoChar('*');
        Awt.idle();
        assertEquals('*', v.echoChar);
        assertTrue(field.hasFocus());
    }

    @Test
    void textArea() throws Exception {
        TextArea area = new TextArea("hello", 3, 20);
        View v = show(area);
        assertEquals("hello", v.text);
        area.setCaretPosition(2);
        assertEquals(2, area.getCaretPosition());
        // "h" + "XY" + "ello" = "hXYello"; replacing 0..3 then swaps "hXY" for "Z", giving
        // "Zello".
        area.insert("XY", 1);
        assertEquals("hXYello", area.getText());
        area.replaceRange("Z", 0, 3);
        assertEquals("Zello", area.getText());
        area.setText("ab\ncd");
        // Index 2 is the newline, so 1..4 spans both lines.
        area.select(1, 4);
        assertEquals(1, area.getSelectionStart());
        assertEquals(4, area.getSelectionEnd());
        assertTrue(area.getPreferredSize(6, 20).height > area.getPreferredSize(3, 20).height);
        assertEquals(area.getPreferredSize(3, 20), area.getMinimumSize(3, 20));

        CTextArea peer = Awt.peer(area);
        // Index 4 is "d" on the second line, index 1 is "b" on the first, so the box of 4 lies
        // lower; one pixel inside it maps back to 4.
        Rectangle d = peer.getCharacterBounds(4);
        assertTrue(d.y > peer.getCharacterBounds(1).y);
        assertEquals(4, peer.getIndexAtPoint(d.x + 1, d.y + 1));
    }

    @Test
    void textAreaRules() throws Exception {
        TextArea area = new TextArea("hello");
        show(area);
        // A start past the end collapses to the end
        ((CTextArea)Awt.peer(area)).select(8, 9);
        assertEquals(5, area.getSelectionStart());
        assertEquals(5, area.getSelectionEnd());
        // A bad position becomes IllegalArgumentException
        assertThrows(IllegalArgumentException.class, () -> area.insert("x", 9));
        assertThrows(IllegalArgumentException.class, () -> area.replaceRange("x", 3, 9));
        assertEquals("hello", area.getText());
        // Without rows and columns the minimum is 10 rows by 60 columns
        TextArea empty = new TextArea();
        // The frame is already displayable, so adding empty creates its peer before its minimum
        // size is read.
        frame.add(empty);
        frame.validate();
        assertEquals(empty.getMinimumSize(10, 60), empty.getMinimumSize());
    }

    @Test
    void scrollbar() throws Exception {
        ArrayList<Integer> set = new ArrayList<>();
        // The override records every setValue, showing which values the peer writes into the
        // model.
        Scrollbar bar = new Scrollbar(Scrollbar.VERTICAL, 10, 5, 0, 100) {
            public void setValue(int value) {
                set.add(value);
                super.setValue(value);
            }
        };
        bar.setUnitIncrement(2);
        bar.setBlockIncrement(7);
        bar.addAdjustmentListener(events::add);
        View v = show(bar);
        assertTrue(v.vertical);
        assertEquals(10, v.value);
        assertEquals(5, v.visibleAmount);
        assertEquals(100, v.maximum);
        assertEquals(2, v.unitIncrement);
        assertEquals(7, v.blockIncrement);
        assertEquals(new Dimension(15, 45), bar.getMinimumSize());
        bar.setUnitIncrement(3);
        bar.setBlockIncrement(9);
        assertEquals(3, v.unitIncrement);
        assertEquals(9, v.blockIncrement);

        // Values from Java are ignored while the value is adjusting
        bar.setValueIsAdjusting(true);
        bar.setValues(60, 5, 0, 100);
        assertEquals(10, v.value);
        bar.setValueIsAdjusting(false);

        // A drag: the last event only touches the model when its value differs
        Input.dragScrollbar(bar, 20, 30, 30);
        Awt.idle();
        assertEquals(java.util.List.of(20, 30), set);
        Input.dragScrollbar(bar, 40, 45);
        Awt.idle();
        assertEquals(java.util.List.of(20, 30, 40, 45), set);
        assertEquals(45, bar.getValue());
        assertEquals(5, events.size());
        AdjustmentEvent last = (AdjustmentEvent)events.get(4);
        assertEquals(45, last.getValue());
        assertFalse(last.getValueIsAdjusting());
    }

    @Test
    void scrollPane() throws Exception {
        // Both bars show, each 15 pixels, taking the bottom and right insets.
        ScrollPane pane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
        pane.getHAdjustable().setUnitIncrement(5);
        Label child = new Label("child");
        child.setPreferredSize(new Dimension(600, 500));
        pane.add(child);
        View v = show(pane);
        assertEquals(ScrollPane.SCROLLBARS_ALWAYS, v.policy);
        assertEquals(5, v.hUnitIncrement);
        assertEquals(new Dimension(600, 500), v.childSize);
        assertEquals(new Dimension(600, 500), child.getSize());
        assertEquals(15, pane.getHScrollbarHeight());
        assertEquals(15, pane.getVScrollbarWidth());
        assertEquals(new Insets(0, 0, 15, 15), pane.getInsets());

        pane.setScrollPosition(30, 40);
        assertEquals(new Point(30, 40), v.scrollPosition);
        pane.getVAdjustable().setUnitIncrement(7);
        assertEquals(7, v.vUnitIncrement);

        // As needed, a bar takes its room only when it shows
        ScrollPane needed = new ScrollPane();
        // As needed by default. The 300-wide child overflows 100, so the horizontal bar takes 15
        // of 80, leaving 65; its 60 height fits, so no vertical bar shows and the child is
        // stretched to 300x65.
        needed.setBounds(0, 0, 100, 80);
        child.setPreferredSize(new Dimension(300, 60));
        // Adding child here takes it out of pane, as an AWT component has one parent.
        needed.add(child);
        frame.setLayout(null);
        frame.add(needed);
        frame.validate();
        assertEquals(new Dimension(300, 65), child.getSize());
    }
}
