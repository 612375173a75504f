/*
 * Labelled integer value whose value 3 is always the single shared instance. Every other value
 * gets a new instance on each call to of(), so identity comparison works only for 3.
 */
package unnamed;

import com.twelvemonkeys.imageio.util.IIOUtil;

public class TagValue extends LabeledValue2 {

    public static final TagValue SHARED = new TagValue(3, StringLookup.decodeString(""));

    public static TagValue of(int a) {

        if (a == 3) {

            return SHARED;
        } else {

            return new TagValue(a, IIOUtil.F(""));
        }
    }

    private TagValue(int value, String label) {

        super(value, label);
    }

}
