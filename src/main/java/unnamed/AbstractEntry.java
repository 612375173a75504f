/*
 * Base for entry items that report type code 32 and count as terminal; toString prints the class
 * name, then getDescription(), each part wrapped in decoded text.
 */
package unnamed;

public abstract class AbstractEntry extends Item {
    @Override
	public final byte getTypeCode() {
        return 32;
    }

    @Override
	public final String toString() {
        final StringBuffer buffer = new StringBuffer(64);
        buffer.append(this.getClass().getName()).append(QuadNode.decodeText(""));
        buffer.append(getDescription());
        buffer.append(SectionTable.xorDecode(""));
        return buffer.toString();
    }

    @Override
	public final boolean isTerminal() {
        return true;
    }
}
