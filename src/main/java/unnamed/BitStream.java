package unnamed;

import java.io.IOException;

/**
 * A stream read or written bit by bit.
 */
public interface BitStream {

    /**
     * Moves to the next byte boundary. The default does nothing: only some implementers
     * (BitOutputStream, BitInputStream3) have a byte to finish or drop.
     */
    default void alignToByte() throws IOException {
    }
}
