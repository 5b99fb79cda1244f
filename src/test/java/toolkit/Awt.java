package toolkit;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;

import sun.awt.AWTAccessor;

/**
 * What the tests share: waiting for the event queue, and a component's peer.
 */
final class Awt {
    private Awt() {
    }

    // The event queue is empty and its last event dispatched; paint events come last in it
    static void idle() throws Exception {
        EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        do {
            EventQueue.invokeAndWait(() -> { });
        } while (queue.peekEvent() != null);
        // This last round trip lets an event taken just before the final check finish dispatching.
        EventQueue.invokeAndWait(() -> { });
    }

    @SuppressWarnings("unchecked")
    static <T> T peer(Component c) {
        // Unchecked: a wrong T fails at the caller's assignment, not here.
        return (T)AWTAccessor.getComponentAccessor().getPeer(c);
    }
}
