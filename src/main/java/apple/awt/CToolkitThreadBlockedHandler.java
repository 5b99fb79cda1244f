/*
 * Mutex that lets its owner run a nested AWT run loop. enter releases the lock for the length of
 * the loop and takes it back afterwards, and exit stops that loop.
 */
package apple.awt;

import sun.awt.Mutex;
import sun.awt.datatransfer.ToolkitThreadBlockedHandler;

final class CToolkitThreadBlockedHandler extends Mutex implements ToolkitThreadBlockedHandler {
    long mediator = 0L;

    CToolkitThreadBlockedHandler() {
        super();
    }

    public void enter() {
        if (!isOwned()) {
            throw new IllegalMonitorStateException();
        }

        // The mediator is stored before unlocking so that exit can find and stop this loop.
        mediator = CToolkit.createAWTRunLoopMediator();
        unlock();
        CToolkit.doAWTRunLoop(mediator);
        lock();
    }

    public void exit() {
        if (!isOwned()) {
            throw new IllegalMonitorStateException();
        }

        // Stops the loop started by the most recent enter(), identified by mediator, only once.
        if (mediator != 0L) {
            CToolkit.stopAWTRunLoop(mediator);
            mediator = 0L;
        }
    }
}
