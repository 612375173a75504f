package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The values an evaluation failed for, given as one message argument.
 */
public class ArrayArgument implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double[] values;

    public ArrayArgument(double[] values) {
        // Copied, so later changes to the caller's array do not change the message.
        this.values = values.clone();
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
