/*
 * Factory contract that builds a StringListConfig for each kind of UI component from ids and
 * configuration strings. createGroup takes a string array instead. createBinding links a
 * StringListConfig to a ChangeHandler and returns a ComponentBinding.
 */
package unnamed;

public interface ComponentFactory {
    public StringListConfig createPanel(final int id, final String config, final String params);
    public StringListConfig createLabel(final int id, final String config, final String config2);
	public StringListConfig createButton(final String config);
	public StringListConfig createMenu(final String config);
	public StringListConfig createField(final int id, final String config, final String config2, final String config3);
	public StringListConfig createSpinner(final int id, final String config, final String config2);
	public StringListConfig createGrid(final int id, final int id2, final String config1, final String config2);
	public StringListConfig createCheck(final int id, final String config, final String params);
	public StringListConfig createGroup(String[] group);
	public ComponentBinding createBinding(final StringListConfig m, final ChangeHandler change);
}
