/*
 * Keeps a list of lazily created wrappers parallel to the owner's items, one slot per item, with
 * null meaning not yet created. initialize must run before any other call, and after dispose the
 * list must be initialized again. The static helpers let other classes keep slots aligned as owner
 * rows are inserted, cleared or removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyItemList2
{
  public final TableModelBase owner;
  private final BaseNode itemFactory;
  private List<LazyItem> items;

  public void initialize()
  {
    int s = TableModelBase.itemsOf(this.owner).size();
    this.items = new ArrayList(s);
    for (int i = 0; i < s; i++) this.items.add(null);
  }

  private void disposeAt(int i) {
    LazyItem j = (LazyItem)this.items.get(i);
    if (j != null) j.dispose();
    // The slot is set to null rather than removed, so later indices still match the owner's items.
    this.items.set(i, null);
  }

  private void insertNulls(int i, int count) {
    for (int j = 0; j < count; j++) this.items.add(i, null);
  }

  private void removeRange(int i, int length) {
    while (length-- > 0) {
      LazyItem j = (LazyItem)this.items.remove(i);
      if (j != null) j.dispose();
    }
  }

  public LazyItemList2(TableModelBase owner, BaseNode itemFactory) {
    this.owner = owner;
    this.itemFactory = itemFactory;
  }

  public void removeItem(LazyItem i)
  {
    int l = this.items.indexOf(i);
    this.owner.setRangeImpl(l, this.itemFactory.getLevel());
  }

  /**
   * Creates a wrapper only for an empty slot, so repeated calls keep the first wrapper.
   */
  public void createItem(int i) {
    if (this.items.get(i) == null) {
      LazyItem item = new LazyItem(this, this.owner.getItem(i));
      this.items.set(i, item);
    }
  }

  public void dispose() {
    Iterator it = this.items.iterator();
    while (it.hasNext()) {
      LazyItem item = (LazyItem)it.next();
      if (item != null) item.dispose();
    }
    this.items = null;
  }

  public static BaseNode getFactory(LazyItemList2 from) {
    return from.itemFactory;
  }

  public static void insertAt(LazyItemList2 list, int i, int length) {
    list.insertNulls(i, length);
  }

  public static void clearAt(LazyItemList2 list, int i) {
    list.disposeAt(i);
  }

  public static void removeRangeOf(LazyItemList2 list, int from, int to) {
    list.removeRange(from, to);
  }
}
