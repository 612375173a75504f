/*
 * Contract for a named, labelled list of strings that has a size and a mode, with methods to
 * replace the items or append one.
 */
package unnamed;

public interface StringListConfig {
    int getSize();
    void setSize(int size);
    String[] getItems();
    void setItems(String[] items);
    void addItem(String item);
    String getName();
    int getMode();
    void setName(String name);
    String getLabel();
}
