/*
 * Item filter that returns false for the first limit calls to matches, counting each one, and true
 * for every call after that.
 */
package unnamed;

import com.drew.metadata.StringValue;

public class BoundedCounter implements ItemFilter {

    private final int limit;
    private int count = 0;

    public BoundedCounter(int maxMatching) {
        // A limit of zero or less is rejected when the filter is built.
        if (maxMatching <= 0) {
            throw new IllegalArgumentException(StringValue.F(""));
        }
        this.limit = maxMatching;
    }

    public boolean matches(ElementStack context) {
        if (count < limit) {
            count++;
            // Below the limit, the call is counted and does not match.
            return false;
        }
        return true;
    }

    public int getCount() {
        return count;
    }

}
