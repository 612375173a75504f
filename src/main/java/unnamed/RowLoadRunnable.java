package unnamed;

/**
 * Something that can write a description of itself to a {@link Consumer}.
 */
public interface RowLoadRunnable {

    /**
     * Writes the description of this object.
     *
     * @param description the consumer that receives the description
     */
    void describeTo(Consumer description);
}
