/*
 * Singleton formatter for a two-operand less-than expression with opcode 9. render joins the first
 * two entries of code with a less-than sign, so {"a", "b"} gives a<b. The private constructor
 * makes INSTANCE the only instance.
 */
package unnamed;

public final class LessThanOperator extends FormatBase
{
    public int getArity() {
        return 2;
    }

    public String render(final String[] code) {
        final StringBuffer buf = new StringBuffer();
        buf.append(code[0]);
        buf.append(SEPARATOR);
        buf.append(code[1]);
        return buf.toString();
    }

    public byte getOpcode() {
        return OPCODE;
    }

    private LessThanOperator()
    {
        super();
    }

    public static final byte OPCODE = 9;

    private static final String SEPARATOR = "<";

    public static final FormatBase INSTANCE = new LessThanOperator();
}
