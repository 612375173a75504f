/*
 * A format filter whose isValid always returns true.
 */
package unnamed;

public class ConstantTrueFilter extends FormatInfo {
    public ConstantTrueFilter(int filterID, String filterName) {
        super(filterID, filterName);
    }

    public boolean isValid() {
        return true;
    }
}
