/*
 * Pairs a name with the ComponentInfo that owns it; getOwnerKey reads the owner's name, and a
 * shared comparator is provided for sorting.
 */
package unnamed;

import java.util.Comparator;

public class NamedRef {
    public final ComponentInfo owner;
    public final String name;

    public NamedRef(ComponentInfo cmpRs, String name) {
        this.owner = cmpRs;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getOwnerKey() {
        // Reads the owner's field directly, so a NamedRef built with a null owner throws
        // NullPointerException here.
        return owner.name;
    }

    public static final Comparator NAME_COMPARATOR =
            new IfdEntryComparator();
}
