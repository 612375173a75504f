package unnamed;

import java.io.Serializable;

/**
 * A record that can be written out and read back ({@link Serializable}): {@link LegacyRecord} is one.
 */
public class SerializableBase implements Serializable {

    /**
     * A fixed version id; changing it stops objects written earlier from being read back.
     */
    private static final long serialVersionUID = 1L;
}
