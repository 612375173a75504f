/*
 * Exposes a named value together with its format options.
 */
package unnamed;

public abstract interface Valued
{
  public abstract OptionFlags getFormat();

  public abstract String getName();

  public abstract Object getValue();
}
