/*
 * Represents an abstract exception carrying a message, plus a timestamp and an arbitrary value
 * fixed at construction.
 */
package unnamed;

public abstract class TimedValue extends BaseException2 {

    private long timestamp;
    private Object value;

	public TimedValue( long ts, Object value, String msg ) {
		super(msg);
		this.timestamp = ts;
        this.value = value;
	}

    public long getTimestamp() { return timestamp; }

    public Object getValue() { return value; }
}
