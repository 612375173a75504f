/*
 * Holder that groups a ConfigBlock key, iv and tag byte arrays, and ImageReader2 parameters. The
 * fields are final, but the arrays are kept as passed, not copied.
 */
package unnamed;

public class KeyBundle {

    public final ConfigBlock key;
    public final byte[] iv;
    public final byte[] tag;
    public final ImageReader2 params;

    public KeyBundle(final ConfigBlock _Key, final byte[] _IV, final byte[] _tag,
            final ImageReader2 _ekp) {
        key = _Key;
        iv = _IV;
        tag = _tag;
        params = _ekp;
    }
}
