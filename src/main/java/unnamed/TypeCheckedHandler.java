package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

/**
 * Base class for a handler which performs type checking
 * then invokes a subclass method with the proper cast type assigned.
 */
public abstract class TypeCheckedHandler<T> extends PredicateBase<T> {
	private final Class<?> type;
	private static final MethodLocator DEFAULT_DESCRIPTOR=new MethodLocator(CorruptDocumentException.F(""),1,0);

	/** Implemented by subclasses */
	public abstract boolean validate(T value);

	public TypeCheckedHandler(Class<?> type) {
		this.type=type;
	}

	public TypeCheckedHandler(MethodLocator desc) {
		this.type=desc.findMethodType(getClass());
	}

	/**
	 * Subclasses typically wish to override this method, which is guaranteed by
	 * the type check to be the proper method type, so they avoid the overhead
	 * of doing a downcast.
	 * @param value the non-null value to be written
	 * @param out the output
	 */
	public void writeNonNull(T value,Consumer out) {
		super.write(value,out);
	}

	public TypeCheckedHandler() {
		this(DEFAULT_DESCRIPTOR);
	}

	public final boolean matches(Object value) {
		return value!=null && type.isInstance(value) && validate((T) value);
	}

	@Override public final void write(Object value,Consumer out) {
		if (value==null) {
			super.write(value,out);
		} else if (!type.isInstance(value)) {
			out.write(ResourceText.decodeString("")).
			write(value.getClass().getName()).write(CorruptDocumentException.F("")).
			write(value).write(ResourceText.decodeString(""));
		} else {
			writeNonNull((T) value,out);
		}
	}
}
