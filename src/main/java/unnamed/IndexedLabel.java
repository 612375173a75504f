/*
 * A CharUtil item that carries an index and a label. Each is stored in a public field and in a
 * private copy, and toString prints the private copies.
 */
package unnamed;

public final class IndexedLabel extends CharUtil
{
    public final int index;
    private final int position;
    private final String description;
    public final String label;    
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(IndexedValues3.decodeReversedString("")).append(Factory2.decodeString(""))
            .append(position);
        sb.append(IndexedValues3.decodeReversedString("")).append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public IndexedLabel(
            String source, String title, String tooltip, 
            ItemSource valueSource, int index, String s) {
        super(source, title, tooltip, valueSource);
        // Both pairs come from the same arguments and are final, so they always stay equal.
        this.index = this.position = index;
        this.label = this.description = s;
    }    
}
