/*
 * Abstract base holding an immutable numeric code and name, with subclass-defined validity.
 */
package unnamed;

public abstract class FormatInfo
{
  public final int code;
  public final String name;

  public abstract boolean isValid();

  public FormatInfo(int code, String name)
  {
    this.code = code;
    this.name = name;
  }
}
