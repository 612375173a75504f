package unnamed;

/**
 * A token of an operator, one byte: the binary ones from addition (0x03) to not-equal (0x0E), unary
 * plus (0x12) and minus (0x13), percent (0x14) and parentheses (0x15).
 */
public final class OperatorItem extends Item {
    public static final byte ADD = 0x03;
    public static final byte SUBTRACT = 0x04;
    public static final byte MULTIPLY = 0x05;
    public static final byte DIVIDE = 0x06;
    public static final byte POWER = 0x07;
    public static final byte CONCAT = 0x08;
    public static final byte LESS = 0x09;
    public static final byte LESS_EQUAL = 0x0A;
    public static final byte EQUAL = 0x0B;
    public static final byte GREATER_EQUAL = 0x0C;
    public static final byte GREATER = 0x0D;
    public static final byte NOT_EQUAL = 0x0E;
    public static final byte PLUS = 0x12;
    public static final byte MINUS = 0x13;
    public static final byte PERCENT = 0x14;
    public static final byte PARENTHESES = 0x15;

    /**
     * Indexed by code. Null marks a code with no operator, which the constructor rejects.
     */
    private static final String[] SYMBOLS = {
        null, null, null, "+", "-", "*", "/", "^", "&", "<", "<=", "=", ">=", ">", "<>",
        null, null, null, "+", "-", "%", "()"
    };

    private final byte code;

    public OperatorItem(byte code) {
        // The bounds are checked before the table is indexed. Negative bytes and codes past 0x15
        // fail here.
        if (code < 0 || code >= SYMBOLS.length || SYMBOLS[code] == null) {
            throw new IllegalArgumentException("No operator of code " + code);
        }
        this.code = code;
    }

    /** The number of operands: 1 for the unary operators, percent and parentheses; else 2. */
    public int getOperandCount() {
        // This relies on every one-operand code being at or above PLUS (0x12), and every binary
        // one below it.
        return code >= PLUS ? 1 : 2;
    }

    /** The formula text of the operator applied to its operands' texts. */
    public String apply(String[] operands) {
        switch (code) {
        case PLUS:
        case MINUS:
            // Signs go before the operand, percent after it and parentheses around it; MINUS on
            // "A1" gives "-A1".
            return SYMBOLS[code] + operands[0];
        case PERCENT:
            return operands[0] + SYMBOLS[code];
        case PARENTHESES:
            return '(' + operands[0] + ')';
        default:
            // Binary operators join both operands with no spaces: ADD on "A1" and "B1" gives
            // "A1+B1".
            return operands[0] + SYMBOLS[code] + operands[1];
        }
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeByte(code);
    }

    @Override
    public String describe() {
        return SYMBOLS[code];
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public byte getDefaultByte() {
        return 32;
    }
}
