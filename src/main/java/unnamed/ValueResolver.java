package unnamed;

public abstract interface ValueResolver
{
	public abstract String nameOf(MetadataKey metadataKey);

	public abstract ValueEntry entryAt(int entryIndex);

	public abstract String describe(Style kind);

	public abstract String labelFor(int entryIndex);
}
