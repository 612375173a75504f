/*
 * A CellChangeEvent that also carries the TagContainer it belongs to and a boolean flag readable
 * through getFlagValue.
 */
package unnamed;

public class ExtendedTagEntry
  extends CellChangeEvent
{
  private boolean flagValue;
  public final TagContainer owner;
  
  public ExtendedTagEntry(TagContainer owner, PropertyAccessor accessor, Object source, boolean selected, Object oldValue, Object newValue, boolean notifying, boolean local)
  {
    // The shorter constructor delegates with the flag set to false, so callers that omit it get
    // false.
    this(owner, accessor, source, selected, oldValue, newValue, notifying, local, false);
  }
  
  public ExtendedTagEntry(TagContainer owner, PropertyAccessor accessor, Object source, boolean selected, Object oldValue, Object newValue, boolean notifying, boolean local, boolean flag)
  {
    super(accessor, source, selected, oldValue, newValue, notifying, local);
    this.owner = owner;
    this.flagValue = flag;
  }
  
  public boolean getFlagValue()
  {
    return this.flagValue;
  }
}
