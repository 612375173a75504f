/*
 * Base for processors over an array of SpanEntry items: subclasses implement check and process,
 * and visited, sized to count at construction, holds one flag per item that reset clears.
 */
package unnamed;

public abstract class ChannelProcessor
{
	public SpanEntry[] items;
	public int count;
	public boolean done;
	public boolean[] visited;

	public SpanEntry[] getItems()
	{
		return items;
	}

	public abstract boolean check(IntArrayMatrix matrix, QuadNode list, int dx, int dy);

	public abstract void process(QuadNode list, int dx, int dy);

	public ChannelProcessor(SpanEntry[] items, int count)
	{
		this.items = items;
		this.count = count;
		visited = new boolean[count];
	}

	public void reset()
	{
		for (int i = 0; i < count; i++) {
			visited[i] = false;
		}
	}
}
