/*
 * Binding element whose reaction to cell events depends on a fixed BindingMode. READ_ONCE reads
 * the right side at start and ignores later events. READ re-reads the right side when the value
 * changes or the cell becomes writable. READ_WRITE also reads the left side, through resolve
 * helpers that treat a null read result as success.
 */
package unnamed;

public class StateMachineNode<SS, SV, TS, TV>
  extends Element2<SS, SV, TS, TV>
{
  private BindingMode state;
  
  /**
   * Reads the left side first: null resolves, and an ERROR or VALUE kind fails with it. Any other
   * kind falls back to reading the right side, which resolves on null and otherwise fails with the
   * left result.
   */
  private final void resolveFromLeft()
  {
    Result leftResult = readLeft();
    
    if (leftResult == null)
    {
      notifyResolved();
    }
    else if ((leftResult.getKind() == ResultKind.ERROR) || (leftResult.getKind() == ResultKind.VALUE))
    {
      notifyFailed(leftResult);
    }
    else
    {
      Result rightResult = readRight();
      
      if (rightResult == null)
      {
        notifyResolved();
      }
      else
      {
        notifyFailed(leftResult);
      }
    }
  }
  
  public StateMachineNode(BindingMode mode, SS source, PropertyAccessor<SS, SV> sourceAccessor, TS target, PropertyAccessor<TS, TV> targetAccessor, String name)
  {
    super(source, sourceAccessor, target, targetAccessor, name);
    // Rejecting null here means state is never null in the handlers.
    if (mode == null) {
      throw new IllegalArgumentException(KeyValue.decode(""));
    }
    state = mode;
  }
  
  @Override
  public void onUpdate(CellChangeEvent event)
  {
    if (state == BindingMode.READ_ONCE) {}
    else if (state == BindingMode.READ)
    {
      if (event.isValueChanged()) {
        readRightAndNotify();
      }
    }
    else if (state == BindingMode.READ_WRITE) {
      if (event.isValueChanged()) {
        resolveFromRight();
      } else if (event.isWritable()) {
        readLeftAndNotify();
      }
    }
  }
  
  @Override
  public String describe()
  {
    Object description = super.describe();
    return (String)description + ByteArrayBuffer.decode("") + getState();
  }
  
  public final BindingMode getState()
  {
    return state;
  }
  
  @Override
  public void onReset() {}
  
  @Override
  public void onStart()
  {
    BindingMode mode = getState();
    if (mode == BindingMode.READ_ONCE) {
      readRightAndNotify();
    } else if (mode == BindingMode.READ) {
      readRightAndNotify();
    } else {
      resolveFromRight();
    }
  }
  
  @Override
  public void onChange(CellChangeEvent event)
  {
    if (state == BindingMode.READ_ONCE) {}
    else if (state == BindingMode.READ)
    {
      if ((event.isWritableChanged()) && (event.isWritable())) {
        readRightAndNotify();
      }
    }
    else if (state == BindingMode.READ_WRITE) {
      // Becoming writable re-syncs from the right, resolving both sides if the value also changed;
      // a value change on its own resolves from the left.
      if ((event.isWritableChanged()) && (event.isWritable()))
      {
        if (event.isValueChanged()) {
          resolveFromRight();
        } else {
          readRightAndNotify();
        }
      }
      else if (event.isValueChanged()) {
        resolveFromLeft();
      }
    }
  }
  
  /**
   * Mirrors resolveFromLeft without the kind check: it reads the right side first, then the left,
   * and a failure reports the right result.
   */
  private final void resolveFromRight()
  {
    Result rightResult = readRight();
    
    if (rightResult == null)
    {
      notifyResolved();
    }
    else
    {
      Result leftResult = readLeft();
      
      if (leftResult == null)
      {
        notifyResolved();
      }
      else
      {
        notifyFailed(rightResult);
      }
    }
  }
}
