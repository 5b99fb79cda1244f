/*
 * Adds insets to a component peer: they start at zero and are returned as the very object held,
 * while validation and restacking calls are accepted and ignored.
 */
package apple.awt;

import java.awt.Component;
import java.awt.Insets;
import java.awt.peer.ContainerPeer;

/**
 * Peer of a container: its insets, and no native restacking.
 */
public abstract class ContainerModel extends ComponentModel implements ContainerPeer {
    /**
     * Shared with callers of getInsets, so changing the returned object changes this peer's
     * insets.
     */
    Insets fInsets = new Insets(0, 0, 0, 0);

    public ContainerModel(Component target) {
        super(target);
    }

    void initContainer() {
    }

    public Insets getInsets() {
        return fInsets;
    }

    public void beginValidate() {
    }

    public void endValidate() {
    }

    public boolean isRestackSupported() {
        return false;
    }

    public void restack() {
    }
}
