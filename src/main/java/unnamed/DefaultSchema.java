/*
 * Exception carrying a fixed default-schema message and no state of its own.
 */
package unnamed;

public class DefaultSchema extends BaseException {
    private static final long SERIAL_VERSION = 4122929125438624648L;
    
    public DefaultSchema() {
        super(Messages4.DEFAULT_SCHEMA_MESSAGE);
    }
}
