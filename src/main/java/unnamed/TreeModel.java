/*
 * Contract for a mutable collection of TreeElement nodes, with lookups by element for records,
 * parents and positions, and a full reset.
 */
package unnamed;

public interface TreeModel
{

    public void insert(TreeElement element);

    public void remove(TreeElement element);

    public ElementRecord find(TreeElement element);

    public TreeElement getParent(TreeElement element);

    public void update(TreeElement element);

    public int indexOf(TreeElement element);

    public void clear();

}
