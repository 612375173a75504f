/*
 * Wraps an ObservableList; removeAt checks the index against size and calls
 * ObservableList.notifyChangedAt, throwing ArrayIndexOutOfBoundsException when the index is out of
 * range.
 */
package unnamed;

public final class IndexedRemover<E>
{
	private final ObservableList<E> list;

	public void removeAt(int index)
	{
		if (index < 0 || index >= list.size()) {
			throw new ArrayIndexOutOfBoundsException(PoseState.decodeString(""));
		} else {
			ObservableList.notifyChangedAt(list, index);
		}
	}

	public AuxList<E> getList()
	{
		return list;
	}

	public IndexedRemover(ObservableList<E> list)
	{
		this.list = list;
	}
}
