/*
 * OutOfRangeException for a number that always passes 0 and true as the remaining arguments.
 */
package unnamed;

public class NumericVariable extends OutOfRangeException {
    private static final long SERIAL_ID = -2250556892093726375L;

    public NumericVariable(Number v) {
        super(v, 0, true);
    }

    public NumericVariable(MessagePattern s, Number v) {
        super(s, v, 0, true);
    }
}
