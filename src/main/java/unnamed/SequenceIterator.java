/*
 * Steps through indices 0 to size minus 1 over a DoubleArray. Each call returns the same
 * IndexedVariable, repositioned with setLevel, so a caller must read each element before calling
 * next again. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public class SequenceIterator implements Iterator<Level2>
{
  public SequenceIterator(final DoubleArray array, final int apiVersion)
  {
    super();
    source = array;
    size = apiVersion;
    index = 0;
    current = new IndexedVariable(source);
  }


  public boolean hasNext()
  {
    return index < size;
  }


  public Level2 next()
  {
    current.setLevel(index++);
    return current;
  }
  
  public void remove()
  {
    throw new LocalizedUnsupportedException();
  }

  public final DoubleArray source;

  private IndexedVariable current;

  private int index;
  
  public final int size;
}
