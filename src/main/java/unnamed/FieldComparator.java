/*
 * Comparator for SortEntry objects that subtracts the key chosen by field. Field values 0 to 3
 * pick the first to fourth key, and any other value reports every pair as equal.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares entries by one of four integer keys, chosen by the mode.
 */
public class FieldComparator implements Comparator
{
    private final EntryList source;
    private final int field;
    
    public FieldComparator (final EntryList fileList,
                            final int field)
    {
        this.source = fileList;
        this.field = field;
    }
    
    public int compare (final Object obj1, final Object obj2)
    {
        // These casts throw ClassCastException for anything other than a SortEntry.
        final SortEntry info1 = (SortEntry)obj1;
        final SortEntry info2 = (SortEntry)obj2;
        
        switch (this.field)
        {
        case 0:
            // For keys 5 and 3 the result is 2, so the first entry sorts after the second.
            return info1.firstKey - info2.firstKey;
        case 1:
            return info1.secondKey - info2.secondKey;
        case 2:
            return info1.thirdKey - info2.thirdKey;
        case 3:
            return info1.fourthKey - info2.fourthKey;
        }
        
        return 0;
    }
}
