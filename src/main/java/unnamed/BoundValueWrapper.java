package unnamed;

/**
 * A reference value that keeps the view it was created from.
 */
public class BoundValueWrapper extends ReferenceValue {

	public BoundValueWrapper(final KeySetView source, final int initialIndex) {
		super(source.backingMap, initialIndex);
		owner = source;
	}

	@Override
	public Object getValue() {
		return container.getAt(ValueSlot.CURRENT);
	}

	public final KeySetView owner;
}
