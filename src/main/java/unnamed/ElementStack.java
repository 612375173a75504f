/*
 * A stack of Metric elements that can be iterated, sized and copied.
 */
package unnamed;

public interface ElementStack extends Iterable<Metric> {

    public int size();

    public int depth();

    public void push(Metric element);

    public Metric pop();

    public ElementStack copy();
}
