package unnamed;

public abstract interface Valued
{
  public abstract FormatDescriptor getFormat();

  public abstract String getName();

  public abstract Object getValue();
}
