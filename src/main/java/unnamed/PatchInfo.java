/*
 * Holds a patch's start and end row and column plus a count.
 */
package unnamed;

public class PatchInfo {

    public int startColumn;
    public int count;
    private final Renderer renderer;
    public int startRow;
    public int endColumn;
    public int endRow;

    /**
     * Builds three lines of text with decoded labels: start row and column, then end row and
     * column, then count, followed by a blank line.
     */
    public String toString() {
        String str = "";
        str += TextDecoder.decode((Object) "") + startRow + LabelDecoder.decode("");
        str += TextDecoder.decode((Object) "") + startColumn + "\n";
        str += LabelDecoder.decode("") + endRow + TextDecoder.decode((Object) "");
        str += LabelDecoder.decode("") + endColumn + "\n";
        str += TextDecoder.decode((Object) "") + count + "\n";
        return str + "\n";
    }

    public PatchInfo(Renderer renderer) {
        this.renderer = renderer;
    }
}
