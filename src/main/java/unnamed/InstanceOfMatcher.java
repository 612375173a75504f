/*
 * Matches a value when it is an instance of a given class and writes a text describing any
 * mismatch to the consumer. The constructor keeps the requested class for descriptions and a boxed
 * form for testing, so a primitive class such as int.class matches Integer values. The two static
 * factories build the same matcher and differ only in how the type parameter is bound.
 */
package unnamed;

import com.drew.lang.StringUtil;

public class InstanceOfMatcher extends AbstractMatcher<Object>
{
	private final Class<?> type;
	private final Class<?> wrapperType;

	@Override
	public boolean acceptWith(Object item, Consumer consumer)
	{
		// Null never matches, because isInstance would be false for it anyway, so a separate
		// message is appended.
		if (null == item)
		{
			consumer.append(StringUtil.F((Object) ""));
			return false;
		}
		// The mismatch text carries the item and its runtime class name.
		if (!this.type.isInstance(item))
		{
			consumer.append(item).append(
					ChainBuilder.decodeText("") + item.getClass().getName());

			return false;
		}
		return true;
	}

	/**
	 * wrapperType keeps the class as given for describeTo, while type holds the boxed class used
	 * by acceptWith.
	 */
	public InstanceOfMatcher(Class<?> type)
	{
		this.wrapperType = type;
		this.type = wrapPrimitive(type);
	}

	@Factory
	public static <T> Predicate<T> instanceOfClass(Class<T> type)
	{
		return (Predicate<T>) new InstanceOfMatcher(type);
	}

	public void describeTo(Consumer description)
	{
		description.append(StringUtil.F((Object) "")).append(this.wrapperType.getName());
	}

	@Factory
	public static <T> Predicate<T> instanceOf(Class<?> type)
	{
		return (Predicate<T>) new InstanceOfMatcher(type);
	}

	/**
	 * Class.isInstance on a primitive class is false for every object, so each of the eight
	 * primitives is swapped for its wrapper; any other class, including void.class, is returned
	 * unchanged.
	 */
	private static Class<?> wrapPrimitive(Class<?> type)
	{
		if (boolean.class.equals(type))
		{
			return Boolean.class;
		}
		if (byte.class.equals(type))
		{
			return Byte.class;
		}
		if (char.class.equals(type))
		{
			return Character.class;
		}
		if (double.class.equals(type))
		{
			return Double.class;
		}
		if (float.class.equals(type))
		{
			return Float.class;
		}
		if (int.class.equals(type))
		{
			return Integer.class;
		}
		if (long.class.equals(type))
		{
			return Long.class;
		}
		if (short.class.equals(type))
		{
			return Short.class;
		}
		return type;
	}
}
