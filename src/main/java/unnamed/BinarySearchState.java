/*
 * Holds the open bounds of a binary search over indices: low starts at -1, high at the given
 * value, and mid proposes the index halfway between them.
 */
package unnamed;

public final class BinarySearchState {

    private int high;
    private int low = -1;

    public BinarySearchState(final int high) {
        this.high = high;
    }

    public int mid() {
        int span = high - low;
        // Returns -1 once low and high are adjacent, meaning no index lies between them. For
        // example, low -1 and high 4 give span 5 and mid 1.
        if (span < 2) {
            return (-1);
        }

        return (low + span / 2);
    }

    public int getLow() {
        return low;
    }

    public void update(final int value, final boolean isHigh) {
        if (isHigh) {
            high = value;
        } else {
            low = value;
        }
    }

    public int getHigh() {
        return high;
    }
}
