package toolkit;

import java.awt.Component;
import java.awt.EventQueue;

import sun.awt.AWTAccessor;

/**
 * What the tests share: waiting for the event queue, and a component's peer.
 */
final class Awt {
    private Awt() {
    }

    // Events posted before now have been dispatched
    static void idle() throws Exception {
        EventQueue.invokeAndWait(() -> { });
        EventQueue.invokeAndWait(() -> { });
    }

    @SuppressWarnings("unchecked")
    static <T> T peer(Component c) {
        return (T)AWTAccessor.getComponentAccessor().getPeer(c);
    }
}
