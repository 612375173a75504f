/*
 * Holds one List behind an enabled switch that starts off, so getValue, getType and both setters
 * throw UnsupportedOperationException until setEnabledState(true). Each state or value change goes
 * out through fireChange as an ExtendedTagEntry carrying the old and new values.
 */
package unnamed;

import java.util.List;

/**
 * Property that represents a List (java.util.List).
 *
 */
public class ListProperty<TS>
    extends PropertyAccessor<TS, List> implements TagContainer
{
	
	@Override
	public boolean isReadable(TS bean) {
		return this.enabled;
	}

	@Override
	public List getValue(TS bean)
	{
        if (!enabled)
            throw new UnsupportedOperationException(MessageCodec.decode(""));

        return value;
	}

    @Override
	public void setValue(TS bean, List value)
	{
		setValueInternal(bean, value, false);
	}

    @Override
	public Class<List> getType(TS bean)
	{
        if (!enabled)
            throw new UnsupportedOperationException(MessageCodec.decode(""));

		return List.class;
	}

	/**
	 * Does nothing if the state is unchanged. Disabling drops the value and reports old value to
	 * UNSET; enabling reports UNSET to null.
	 */
	public void setEnabledState(boolean enabled)
	{
        if (this.enabled == enabled)
			return;

		this.enabled = enabled;

		final CellChangeEvent event;

        if (enabled) { event = new ExtendedTagEntry(this, this, null, true, CellChangeEvent.UNSET, null, true, true, true); }
        else { Object oldValue = value; value = null; event = new ExtendedTagEntry(this, this, null, true, oldValue, CellChangeEvent.UNSET, true, false, true); }

        fireChange(event);
	}

    @Override
	public boolean isEnabledFor(TS bean)
	{
		return this.enabled;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setValueWithEvents(TS bean, List value)
	{
		setValueInternal(bean, value, true);
	}

    @Override
	public String toString()
	{
		return TextCodec.decode("");
	}

	/**
	 * Compares by reference, so an equal but distinct list still replaces the value and fires.
	 * fireEvents only sets a flag inside the event, which is sent either way.
	 */
	private void setValueInternal(TS bean, List value, boolean fireEvents)
	{
        if (!enabled)
            throw new UnsupportedOperationException(TextCodec.decode(""));

        if (this.value == value)
            return;
        List oldValue = this.value;
		this.value = value;

		final CellChangeEvent cellEvent = new ExtendedTagEntry(this, this, null, true, oldValue, value, false, true, fireEvents);

        fireChange(cellEvent);
	}

    private List value;
    private boolean enabled;

	
	public ListProperty()
	{
		super(true);
	}

}
