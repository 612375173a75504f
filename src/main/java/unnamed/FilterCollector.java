package unnamed;

/**
 * Item set that keeps only the items accepted by a filter. 
 */
public class FilterCollector extends ItemSet {

    /** 
     * Filter being decorated.
     */
    public final BoundingBox3 filter;
    
    @Override
    public ItemSet copy() {
        // Clear all current values
        clear();
        
        // Process all possible source objects
        for(final Triangle s : owner.getTriangles()) {
            if(filter.contains(s)) {
                items.add(s);
            }
        }
        
        return this;
    }

    /**
     * @param filter2 Filter to be decorated.
     */
    public FilterCollector(final TriangleSink set, final BoundingBox3 filter2) {
        super(set);
        filter = filter2;
    }

}
