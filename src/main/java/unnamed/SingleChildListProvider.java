/*
 * Groups a sample into a new one-element list holding only the shape returned by its getShape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SingleChildListProvider extends BaseValue {

    @Override
    public List<CircleShape> group(Sample3 value) {
        List list = new ArrayList(1);
        list.add(value.getShape());
        return list;
    }
}
