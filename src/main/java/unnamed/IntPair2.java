/*
 * Sort key built from two integers, order and rank, handed to SortKey; describe renders both plus
 * their sum as text.
 */
package unnamed;

/**
 * A sort key that contains two integers.
 */
public final class IntPair2 extends SortKey {
    public IntPair2(int order, int rank) {
        super(order, rank);
    }

    public String describe(boolean lengthOnly) {
        // The last number appended is order + rank, so order 2 and rank 3 show 5.
        return new StringBuffer()
            .append(Strings.decodeText((Object) ""))
            .append(order)
            .append(Element2.decode((Object) ""))
            .append(rank)
            .append(Strings.decodeText((Object) ""))
            .append(order + rank)
            .append("")
            .toString();
    }

}
