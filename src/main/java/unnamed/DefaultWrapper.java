/*
 * Pattern argument exception fixed to the ZERO_VALUE pattern with argument 0; the no-argument
 * constructor passes a null pattern.
 */
package unnamed;

public class DefaultWrapper
  extends PatternArgumentException
{
  private static final long serialVersionUID = -1960874856936000015L;
  
  public DefaultWrapper(MessagePattern pattern)
  {
    super(pattern, StandardPatterns.ZERO_VALUE, Integer.valueOf(0));
  }
  
  public DefaultWrapper()
  {
    this(null);
  }
}
