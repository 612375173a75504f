package unnamed;

/**
 * An answer that a {@link BlockingResult} waits for: its status code.
 */
public interface Response {

    /**
     * The status code of this answer; the interface sets no range.
     */
    int getStatus();
}
