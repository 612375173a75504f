package unnamed;

/**
 * Where {@link BitWriter2} writes its bytes, one at a time.
 */
public interface ByteSink {

    /**
     * Receives one byte per call, as an int.
     */
    void write(int b);
}
