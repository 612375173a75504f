/*
 * Abstract comparable value that computes evaluate lazily and caches the result, with
 * Double.MIN_VALUE marking an empty cache. refreshFrom can instead copy the value of the first
 * accepted Metric in an ElementStack, and compareTo orders metrics by these values.
 */
package unnamed;

import java.util.Iterator;

public abstract class Metric implements Comparable<Metric>, Evaluable {
    private double cachedValue;

    public Metric()
    {
        super();
        cachedValue = Double.MIN_VALUE;
    }

    public void refreshFrom(ElementStack st) {
        Metric en = findMatch(st);
        if (en != null) {
            cachedValue = en.getValue();
        }
    }

    public Metric findMatch(ElementStack st)
    {
        Iterator iter = st.iterator();
        while (iter.hasNext()) {
            Metric en  = (Metric)iter.next();
            if (accepts(en)) {
                return en;
            }
        }
        return null;
    }

    /**
     * Rejects every candidate, so unless a subclass overrides this, findMatch returns null and
     * refreshFrom changes nothing.
     */
    public boolean accepts(Metric other)
    {
        return false;
    }

    public double getValue()
    {
        if (cachedValue == Double.MIN_VALUE) {
            cachedValue = evaluate();
        }
        return cachedValue;
    }

    public int compareTo(Metric other)
    {
        return Double.valueOf(getValue()).compareTo(Double.valueOf(other.getValue()));
    }

}
