/*
 * Orders Block objects ascending by formatId, breaking ties by getIndex(); non-Block arguments
 * throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class NodeComparator
	implements Comparator
{
	private final Table graph;
	
	public NodeComparator(Table graph)
	{
		this.graph = graph;
	}
	
	public int compare(Object ot, Object ou)
	{
		Block t = (Block) ot;
		Block u = (Block) ou;
		
		if (t.formatId != u.formatId)
			return t.formatId - u.formatId;

		return t.getIndex() - u.getIndex();
	}
}
