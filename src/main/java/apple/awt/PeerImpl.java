package apple.awt;

/**
 * A peer of this toolkit, as handed to the peers that a peer creates.
 */
public interface PeerImpl {
}
