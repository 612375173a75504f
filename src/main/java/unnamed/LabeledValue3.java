/*
 * Mutable, serializable record of a fixed label, a double value and a boolean flag. The
 * two-argument constructor leaves the flag false, and the copy constructor takes all three fields
 * from another instance, so later changes to either do not reach the other.
 */
package unnamed;

import java.io.Serializable;

@Deprecated
public class LabeledValue3 implements Serializable {
    /**
     * Changing this number makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -555440800213416949L;
    private final String label;
    public double value;
    private boolean flagged;

    public String getLabel() {
        return this.label;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public LabeledValue3(String label, double value, boolean flagged) {
        this.label = label;
        this.value = value;
        this.flagged = flagged;
    }

    public LabeledValue3(String label, double value) {
        this.label = label;
        this.value = value;
        this.flagged = false;
    }

    public double getValue() {
        return this.value;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public LabeledValue3(LabeledValue3 copy) {
        this.label = copy.label;
        this.value = copy.value;
        this.flagged = copy.flagged;
    }
}
