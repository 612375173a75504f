/*
 * Follows PathProperty's property path from a source object and keeps the end value and its writer
 * up to date. values[0] holds the resolved source, and values[i] holds the property named by path
 * element i-1 of values[i-1]. A listener for path element i is attached to each link that holds a
 * usable object. Property-change, map and cell-change events find the link that fired, rebuild the
 * chain after it, re-read current and pending, and pass the earlier pending flag and current to
 * PathProperty.notifyChange. flush detaches everything and clears the state.
 */
package unnamed;

import com.drew.metadata.xmp.XmpWriter;
import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

public final class PropertyBinding2 implements PropertyChangeListener, MapListener, Constraint {
  private Object[] values;
  
  private Object initialValue;
  
  private Object current;
  
  private Object pending;
  
  /**
   * While this is set, property-change and map events are dropped; onUpdate does not check it.
   */
  private boolean suspended;
  
  private Object source;
  
  public final PathProperty owner;
  
  public void propertyChange(PropertyChangeEvent parm1) {
    onPropertyChange(parm1);
  }
  
  private void onPropertyChange(PropertyChangeEvent paramPropertyChangeEvent) {
    if (this.suspended)
      return; 
    int i = indexOfValue(paramPropertyChangeEvent.getSource());
    // Listeners are attached only to chain links, so an event from an object that matches no link
    // is treated as an impossible state.
    if (i == -1)
      throw new AssertionError(); 
    String str = paramPropertyChangeEvent.getPropertyName();
    // A null property name means any property may have changed. A change at link i alters link
    // i+1, so the rebuild starts there: with path [a,b,c], a change of a on values[0] calls
    // refresh(1), which recomputes values[1] and values[2].
    if (str == null || PathProperty.getPath(this.owner).get(i).equals(str))
      refresh(i + 1); 
  }
  
  public static boolean setSuspended(PropertyBinding2 paramPropertyBinding, boolean paramBoolean) {
    paramPropertyBinding.suspended = paramBoolean;
    // Returns the flag that was passed in, not the previous state.
    return paramBoolean;
  }
  
  public static boolean hasChanged(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.isChanged();
  }
  
  public static boolean hasPendingValue(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.hasPending();
  }
  
  public static Object getSource(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.source;
  }
  
  public static void flush(PropertyBinding2 paramPropertyBinding) {
    paramPropertyBinding.unbindAll();
  }
  
  public static void recompute(PropertyBinding2 paramPropertyBinding) {
    paramPropertyBinding.recomputeCurrent();
  }
  
  public static void refreshAt(PropertyBinding2 paramPropertyBinding, int paramInt) {
    paramPropertyBinding.ignoreIndex(paramInt);
  }
  
  public static Object[] getValues(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.values;
  }
  
  public void onUpdate(CellChangeEvent paramCellChangeEvent) {
    // Events that leave the value unchanged are ignored, so the chain is rebuilt only on a real
    // value change.
    if (!paramCellChangeEvent.isValueChanged())
      return; 
    refreshFrom(paramCellChangeEvent);
  }
  
  public void onAdded(ListenerMap paramListenerMap, Object paramObject1, Object paramObject2) {
    handleEvent(paramListenerMap, paramObject1);
  }
  
  public void onRemoved(ListenerMap paramListenerMap, Object paramObject1, Object paramObject2) {
    handleEvent(paramListenerMap, paramObject1);
  }
  
  public void notifyChanged(ListenerMap paramListenerMap, Object paramObject) {
    handleEvent(paramListenerMap, paramObject);
  }
  
  /**
   * Unlike refresh, this first resolves the source again and rebuilds from link 0. current and the
   * pending flag are captured before any of this, so notifyChange receives the state from before
   * the change.
   */
  private void refreshFrom(CellChangeEvent paramCellChangeEvent) {
    ignoreIndex(0);
    Object object = this.current;
    boolean bool = hasPending();
    loadInitial();
    applyFrom(0);
    recomputeCurrent();
    updatePending();
    PathProperty.notifyChange(this.owner, bool, object, this);
  }
  
  private PropertyBinding2(PathProperty paramOwner, Object paramObject) {
    this.owner = paramOwner;
    this.source = paramObject;
    this.values = new Object[PathProperty.getPath(paramOwner).size()];
    // Slot 0 starts as the unreadable marker, so the first applyFrom(0) treats a differently
    // resolved source as a change and attaches its listener.
    this.values[0] = PathProperty.unreadable();
    if (PathProperty.getSourceTracker(paramOwner) != null)
      PathProperty.getSourceTracker(paramOwner).addConstraint(paramObject, this); 
    // applyFrom must run before recomputeCurrent and updatePending, because both read the last
    // slot of values.
    loadInitial();
    applyFrom(0);
    recomputeCurrent();
    updatePending();
  }
  
  private void ignoreIndex(int paramInt) {}
  
  private void handleEvent(ListenerMap paramListenerMap, Object paramObject) {
    if (this.suspended)
      return; 
    // For map events a link is matched by identity only, since indexOfValue does not run its
    // observed-object search for Map arguments.
    int i = indexOfValue(paramListenerMap);
    if (i == -1)
      throw new AssertionError(); 
    // Only a key equal to this link's path element triggers a rebuild; paramObject must not be
    // null.
    if (paramObject.equals(PathProperty.getPath(this.owner).get(i)))
      refresh(i + 1); 
  }
  
  private void loadInitial() {
    this.initialValue = PathProperty.resolveSource(this.owner, this.source);
  }
  
  private void applyFrom(int paramInt) {
    // bool limits the log to one message per call, written for whichever link first turns null or
    // unreadable.
    boolean bool = false;
    if (paramInt == 0) {
      Object object = this.initialValue;
      // Identity, not equals, decides whether a link changed, so an equal but distinct object
      // still has its listener swapped.
      if (this.values[0] != object) {
        PathProperty.removeListener(this.owner, this.values[0], PathProperty.getPath(this.owner).get(0), this);
        this.values[0] = object;
        if (object == null) {
          bool = true;
          PathProperty.log(XmpWriter.F(""), InverseColorMapIndexColorModel.F(""));
        } else {
          PathProperty.addListener(this.owner, object, PathProperty.getPath(this.owner).get(0), this);
        } 
      } 
      // With slot 0 done, the loop continues at link 1.
      paramInt++;
    } 
    for (int i = paramInt; i < PathProperty.getPath(this.owner).size(); i++) {
      Object object1 = this.values[i];
      Object object2 = PathProperty.getProperty(this.owner, this.values[i - 1], PathProperty.getPath(this.owner).get(i - 1));
      // A link that is unchanged keeps its listener; a changed link first removes the listener
      // from its old object.
      if (object2 != object1) {
        PathProperty.removeListener(this.owner, object1, PathProperty.getPath(this.owner).get(i), this);
        this.values[i] = object2;
        if (object2 == null) {
          if (!bool) {
            bool = true;
            PathProperty.log(XmpWriter.F(""), InverseColorMapIndexColorModel.F(""));
          } 
          continue;
        } 
        // Null and unreadable links are stored but get no listener, so no events come from them
        // until an earlier link changes.
        if (object2 == PathProperty.unreadable()) {
          if (!bool) {
            bool = true;
            PathProperty.log(XmpWriter.F(""), InverseColorMapIndexColorModel.F(""));
          } 
          continue;
        } 
        PathProperty.addListener(this.owner, object2, PathProperty.getPath(this.owner).get(i), this);
      } 
    } 
  }
  
  private void refresh(int paramInt) {
    ignoreIndex(paramInt);
    // The state before the change is captured ahead of applyFrom so that notifyChange can report
    // it.
    boolean bool = hasPending();
    Object object = this.current;
    applyFrom(paramInt);
    recomputeCurrent();
    // When the rebuild starts past the last link, no slot changes, so the writer stays valid and
    // only current is read again. With a path of size 3, a change of the last property on
    // values[2] calls refresh(3).
    if (paramInt != PathProperty.getPath(this.owner).size())
      updatePending();
    PathProperty.notifyChange(this.owner, bool, object, this);
  }
  
  public static Object getCurrent(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.current;
  }
  
  public static Object getPending(PropertyBinding2 paramPropertyBinding) {
    return paramPropertyBinding.pending;
  }
  
  /**
   * Looks first for a link identical to the event source; for non-Map sources it then compares the
   * object PathProperty reports as observed for each non-null link.
   */
  private int indexOfValue(Object paramObject) {
    for (int b = 0; b < this.values.length; b++) {
      if (this.values[b] == paramObject)
        return b; 
    } 
    if (paramObject instanceof Map)
      return -1; 
    for (int b1 = 0; b1 < this.values.length; b1++) {
      if (this.values[b1] != null) {
        Object object = PathProperty.getObservedObject(this.owner, this.values[b1], PathProperty.getPath(this.owner).get(b1));
        if (object == paramObject)
          return b1; 
      } 
    } 
    return -1;
  }
  
  private boolean isChanged() {
    // True whenever current holds a readable value.
    return (this.current != PathProperty.unreadable());
  }
  
  private boolean hasPending() {
    return (this.pending != null);
  }
  
  private void recomputeCurrent() {
    Object object = this.values[PathProperty.getPath(this.owner).size() - 1];
    // A null or unreadable last link makes current the unreadable marker without calling
    // getProperty.
    if (object == null || object == PathProperty.unreadable()) {
      this.current = PathProperty.unreadable();
    } else {
      this.current = PathProperty.getProperty(this.owner, this.values[PathProperty.getPath(this.owner).size() - 1], PathProperty.getPath(this.owner).getLast());
      if (this.current == PathProperty.unreadable())
        PathProperty.log(XmpWriter.F(""), InverseColorMapIndexColorModel.F("")); 
    } 
  }
  
  private void updatePending() {
    Object object = this.values[PathProperty.getPath(this.owner).size() - 1];
    if (object == null || object == PathProperty.unreadable()) {
      this.pending = null;
    } else {
      // pending is the writer for the last path element on the last link; it is null when that
      // link is missing or has no writer.
      this.pending = PathProperty.getWriter(this.owner, object, PathProperty.getPath(this.owner).getLast());
      if (this.pending == null)
        PathProperty.log(XmpWriter.F(""), InverseColorMapIndexColorModel.F("")); 
    } 
  }
  
  private void unbindAll() {
    // removeListener is called for every slot, including null ones. values is null afterwards, so
    // the binding must not be refreshed after this.
    for (int b = 0; b < PathProperty.getPath(this.owner).size(); b++)
      PathProperty.removeListener(this.owner, this.values[b], PathProperty.getPath(this.owner).get(b), this); 
    if (PathProperty.getSourceTracker(this.owner) != null)
      PathProperty.getSourceTracker(this.owner).removeConstraint(this.source, this); 
    this.initialValue = null;
    this.values = null;
    this.current = null;
    this.pending = null;
  }
  
  public PropertyBinding2(PathProperty paramOwner, Object paramObject, BindingAccess paramAccess) {
    this(paramOwner, paramObject);
  }
}
