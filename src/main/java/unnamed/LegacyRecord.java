/*
 * SerializableBase subclass that adds nothing except a fixed serialVersionUID.
 */
package unnamed;

public class LegacyRecord extends SerializableBase {

    private static final long serialVersionUID = 2304803943960118907L;
}
