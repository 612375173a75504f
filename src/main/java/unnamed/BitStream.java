package unnamed;

import java.io.IOException;

/**
 * A stream read or written bit by bit.
 */
public interface BitStream {

    /** Moves to the next byte boundary. */
    void alignToByte() throws IOException;
}
