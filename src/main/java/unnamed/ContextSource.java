/*
 * Lookups into a context: its index, root, table, named nodes and numbered entries.
 */
package unnamed;

public interface ContextSource {
	Metrics getIndex();
	Header2 getRoot();
	Node3 getByName(String name);
	TreeModel getTable();
	Entry getEntry(int index);
}
