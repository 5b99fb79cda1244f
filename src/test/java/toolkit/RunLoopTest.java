/*
 * Checks a handler that is also a sun.awt.Mutex. Its enter runs a loop that blocks the calling
 * thread until another thread calls exit. Both enter and exit refuse a caller that does not hold
 * the mutex. The class, constructor and methods are reached by reflection, and the private
 * mediator field is read to know when the loop is running.
 */
package toolkit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

import sun.awt.Mutex;

class RunLoopTest {
    private final Mutex handler;
    private final Method enter, exit;

    RunLoopTest() throws Exception {
        Class<?> c = Class.forName("apple.awt.CToolkitThreadBlockedHandler");
        Constructor<?> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        handler = (Mutex)constructor.newInstance();
        enter = c.getMethod("enter");
        exit = c.getMethod("exit");
        // setAccessible lets the reflective calls go through whatever access the class itself has.
        enter.setAccessible(true);
        exit.setAccessible(true);
    }

    @Test
    void enterRunsTheLoopWithTheLockReleasedUntilExitStopsIt() throws Exception {
        AtomicBoolean ownedAfterEnter = new AtomicBoolean();
        // This thread takes the lock and then blocks in enter. Exit succeeds afterwards only if
        // enter returned with the lock held again.
        Thread blocked = new Thread(() -> {
            handler.lock();
            try {
                enter.invoke(handler);
                exit.invoke(handler);  // refused unless enter took the lock back
                ownedAfterEnter.set(true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                handler.unlock();
            }
        });
        blocked.start();
        Field mediator = handler.getClass().getDeclaredField("mediator");
        mediator.setAccessible(true);
        // Polls until enter has set mediator, so exit is not called before the loop is running.
        while (mediator.getLong(handler) == 0) {
            Thread.sleep(5);
        }
        // The test thread can lock here only because enter released the lock while it waits. Exit
        // is then called with the lock held, as it requires.
        handler.lock();
        exit.invoke(handler);
        handler.unlock();
        // Waits at most five seconds. isAlive being false then shows that enter returned.
        blocked.join(5000);
        assertFalse(blocked.isAlive());
        assertTrue(ownedAfterEnter.get());
    }

    @Test
    void aCallerWithoutTheLockIsRefused() {
        // The test thread never takes the lock, so each call fails with an
        // IllegalMonitorStateException wrapped by reflection.
        for (Method m : new Method[] {enter, exit}) {
            InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> m.invoke(handler));
            assertInstanceOf(IllegalMonitorStateException.class, e.getCause());
        }
    }
}
