/*
 * Keeps two growable lists, primaries and secondaries, which the add methods fill and the getters
 * return as fresh arrays. The primaries can also be read filtered down to those that are not
 * flagged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class DualListHolder implements EstimationProblem {

    private final List<LabeledValue3> primaries;
    private final List<IntervalDistribution> secondaries;

    public DualListHolder() {
        this.primaries = new ArrayList<>();
        this.secondaries = new ArrayList<>();
    }

    /**
     * Items are appended in call order, and duplicates are kept.
     */
    public void addPrimary(final LabeledValue3 p) {
        primaries.add(p);
    }

    public void addSecondary(final IntervalDistribution p) {
        secondaries.add(p);
    }

    public LabeledValue3[] getPrimaries() {
        // toArray builds a new array on each call, so changing the returned array leaves the list
        // unchanged, though the elements themselves are shared.
        return primaries.toArray(new LabeledValue3[primaries.size()]);
    }

    /**
     * @return a non-null array of the primaries that are not flagged.
     */
    public LabeledValue3[] getActivePrimaries() {
        // The capacity uses all primaries as an upper bound. An empty or fully flagged list yields
        // an empty array.
        final List<LabeledValue3> actives = new ArrayList<>(primaries.size());
        Iterator<LabeledValue3> iterator = primaries.iterator();
        while (iterator.hasNext()) {
            final LabeledValue3 p = iterator.next();
            if (!p.isFlagged()) {
                actives.add(p);
            }
        }

        return actives.toArray(new LabeledValue3[actives.size()]);
    }


    public IntervalDistribution[] getSecondaries() {
        return secondaries.toArray(new IntervalDistribution[secondaries.size()]);
    }

}
