/*
 * Fixing serialVersionUID keeps serialized instances readable after recompiling.
 */
package unnamed;

public class SerialBase extends SerializableBase {
    private static final long serialVersionUID = 6357805620960118907L;
}
