/*
 * Orders LiteralsB objects by value() using Double.compare. The order is ascending when order is
 * SampleBuffer.ASCENDING and descending for any other value.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator3 implements Comparator<LiteralsB> {
    public final Metric2 metric;
    public final SampleBuffer order;

    public ValueComparator3(Metric2 metric, SampleBuffer order) {
        this.metric = metric;
        this.order = order;
    }

    /**
     * Double.compare puts NaN after every number and -0.0 before 0.0, and the descending branch
     * reverses both.
     */
    public int compare(LiteralsB one, LiteralsB two) {
        double oneVal = one.value();
        double twoVal = two.value();
        if (order == SampleBuffer.ASCENDING) {
            return Double.compare(oneVal, twoVal);
        } else {
            return Double.compare(twoVal, oneVal);
        }
    }
}
