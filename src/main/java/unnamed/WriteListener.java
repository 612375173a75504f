package unnamed;

/**
 * Told before and after a record of the {@link Messages2} kind writes itself into a byte array.
 */
public interface WriteListener {

    void beforeWrite(int offset, short recordId, Messages2 record);

    /**
     * Called once the record is written, with size as its byte count.
     */
    void afterWrite(int offset, short recordId, int size, Messages2 record);
}
