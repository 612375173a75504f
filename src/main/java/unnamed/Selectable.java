package unnamed;

/**
 * Selectable item.
 */
public interface Selectable {
	
	/** Returns the selectable item's label.
	 * @return {@link String} representing label */
	public String getLabel();
	
	/** Returns true if the selectable item is selected.
	 * @return true if the item is selected. */
	public boolean isSelected();
	
	
	/** Returns the style of the selectable item.
	 * @return {@link Style} representing style. */
	public Style getStyle();
	
	/** Returns array of items that are contained by the selectable item.
	 * @return items associated with selectable item. */
	public Item[] getItems();
	
	public boolean isReadOnly();
	
	/** Returns true if the selectable item is enabled.
	 * @return enabled state. */
	public boolean isEnabled();

}
