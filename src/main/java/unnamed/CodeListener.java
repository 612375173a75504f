package unnamed;

/**
 * Listener of the codes of an LZW coder.
 */
public interface CodeListener {
    /**
     * Gives the two special code values, so onCode can tell them from data.
     */
    void initialize(int clearCode, int endCode);

    void onCode(int code);

    void onEnd(int endCode);
}
