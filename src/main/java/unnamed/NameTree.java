/*
 * Keeps a list of child entries alongside a set of their names so that names stay unique. addChild
 * rejects a name already present, and removeChild and renameChild change the set only when the
 * list or the name actually changes. encodeBody links the children into a tree around the middle
 * child in name order.
 */
package unnamed;

import com.twelvemonkeys.io.StringArrayReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NameTree
    extends DirectoryEntry
    implements ChildContainer
{
  private List<DirectoryEntry>         children;
  private Set<String>                  names;

  public boolean removeChild(DirectoryEntry child)
  {
    boolean rval = this.children.remove(child);

    if (rval)
    {
      // The name is dropped only if the child was in the list, which keeps the set in step with
      // it.
      this.names.remove(child.getName());
    }
    return rval;
  }

  @Override
  public void encodeBody()
  {
    if (this.children.size() > 0)
    {
      DirectoryEntry[] array = this.children
          .toArray(new DirectoryEntry[ 0 ]);

      Arrays.sort(array, new TagNameComparator());
      // For five sorted children a to e, halfway is 2, so c becomes the next link. b links back to
      // a by sibling, c links to b by sibling and to d by parent, and d links to e by parent.
      int halfway = array.length / 2;

      setNextLink(array[ halfway ].getIndex());
      array[ 0 ].setSibling(null);
      array[ 0 ].setParent((DirectoryNode) null);
      for (int j = 1; j < halfway; j++)
      {
        array[ j ].setSibling(array[ j - 1 ]);
        array[ j ].setParent((DirectoryNode) null);
      }
      if (halfway != 0)
      {
        array[ halfway ].setSibling(array[ halfway - 1 ]);
      }
      // With one child, halfway is 0 and is also the last index, so that child gets neither link.
      if (halfway != array.length - 1)
      {
        array[ halfway ].setParent(array[ halfway + 1 ]);
        for (int j = halfway + 1; j < array.length - 1; j++)
        {
          array[ j ].setSibling(null);
          array[ j ].setParent(array[ j + 1 ]);
        }
        array[ array.length - 1 ].setSibling(null);
        array[ array.length - 1 ].setParent((DirectoryNode) null);
      }
      else
      {
        array[ halfway ].setParent((DirectoryNode) null);
      }
    }
  }

  @Override
  public boolean isValid()
  {
    return true;
  }

  public Iterator<DirectoryEntry> childIterator2()
  {
    return this.children.iterator();
  }

  public void addChild(DirectoryEntry property)
      throws IOException
  {
    String name = property.getName();

    if (this.names.contains(name))
    {
      throw new IOException(
          StringArrayReader.F("") + name + "");
    }
    this.names.add(name);
    this.children.add(property);
  }

  public boolean renameChild(DirectoryEntry property, String newName)
  {
    String oldName = property.getName();
    property.setName(newName);
    // The check uses the name as read back after setName, not the argument passed in.
    String actualNewName = property.getName();
    boolean rval = false;

    // A name already in use, including the child's current name, restores the old name and returns
    // false.
    if (this.names.contains(actualNewName))
    {
      property.setName(oldName);
    }
    else
    {
      rval = true;
      this.names.add(actualNewName);
      this.names.remove(oldName);
    }
    return rval;
  }

  public NameTree(int index, byte[] name_size, int startBlock)
  {
    super(index, name_size, startBlock);
    this.children = new ArrayList<DirectoryEntry>();
    this.names = new HashSet<String>();
  }

  public NameTree(String string)
  {
    setName(string);
    setAttributes(0);
    setKind(( byte ) 1);
    setRecordSize(0);
    setVersion(( byte ) 1);
    this.children = new ArrayList<DirectoryEntry>();
    this.names = new HashSet<String>();
  }
}
