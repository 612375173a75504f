/*
 * Mutable labelled bounds; limits default to zero, label to null.
 */
package unnamed;

public class BoundsRecord
{
        public int xMin = 0;
        public String label = null;
        public int yMin = 0;
        public int yMax = 0;
        public int xMax = 0;
}
