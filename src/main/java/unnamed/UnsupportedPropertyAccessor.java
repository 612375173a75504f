/*
 * A read-only accessor for a wrapped data source. Value reads and writes, hasValue, and each
 * constraint method throw UnsupportedOperationException. getType answers Object and isReadOnly
 * answers true, so callers can query those two without an exception.
 */
package unnamed;

public final class UnsupportedPropertyAccessor extends PropertyAccessor{

	public final DataSource wrapped;

	public UnsupportedPropertyAccessor(DataSource wrapped)
	{
		this.wrapped = wrapped;
	}

	@Override
	public void setValue(Object bean, Object loadedObject) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getValue(Object key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasValue(Object key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Class<Object> getType(Object key) {
		// Reports Object for every key, whatever the key is.
		return(Object.class);
	}

	@Override
	public Constraint[] getConstraints(Object key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeConstraint(Object key, Constraint constraint) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isReadOnly(Object key) {
		return(true);
	}

	@Override
	public void addConstraint(Object key, Constraint constraint) {
		throw new UnsupportedOperationException();
	}

}
