package unnamed;

public abstract interface ValueResolver
{
	public abstract String nameOf(MetadataKey metadataKey);

	public abstract ValueEntry entryAt(int entryIndex);

	public abstract String describe(Style kind);

	public abstract String labelFor(int entryIndex);

	/**
	 * The single value an argument gives for the cell at the given row and column.
	 */
	public static ColorValue resolve(final ColorValue value, final int row, final int column) throws CodeException
	{
		return Blend.resolve(value, row, column);
	}

	/**
	 * A single value as a truth value: null for a blank (and for a text where texts count as blanks),
	 * numbers other than 0 true, texts as the truth value they name.
	 */
	public static Boolean toBoolean(final ColorValue value, final boolean textAsBlank) throws CodeException
	{
		if (value == null || value == EmptyItem.INSTANCE || value == BlankValue.INSTANCE)
		{
			return null;
		}
		if (value instanceof ColorConstants)
		{
			return Boolean.valueOf(((ColorConstants) value).isTrue());
		}
		if (value instanceof StringValue2)
		{
			if (textAsBlank)
			{
				return null;
			}
			final String s = ((StringValue2) value).getLabel();
			if (Boolean.toString(true).equalsIgnoreCase(s))
			{
				return Boolean.TRUE;
			}
			if (Boolean.toString(false).equalsIgnoreCase(s))
			{
				return Boolean.FALSE;
			}
			throw CodeException.unsupported();
		}
		final double d = Blend.toDouble(value);
		if (Double.isNaN(d))
		{
			throw CodeException.unsupported();
		}
		return Boolean.valueOf(d != 0.0);
	}
}
