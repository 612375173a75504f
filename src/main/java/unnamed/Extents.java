package unnamed;

/**
 * Rectangular extents: minimum and maximum in both x and y.
 */
public interface Extents {
    
    /**
     * return int to be minimum in x direction.
     */
    int getMinX();
    
    /**
     * return int to be minimum in y direction.
     */
    int getMinY();
    
    /**
     * return int to be maximum in x direction.
     */
    int getMaxX();
    
    /**
     * return int to be maximum in y direction.
     */
    int getMaxY();
}
