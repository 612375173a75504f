/*
 * Models an edge between two Node2 endpoints that also holds a list of attachments. detach removes
 * this edge from each attachment's edge list and from both endpoints' child lists, while attach
 * only appends to this edge's own list, so the two sides are kept in step by callers.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

import java.util.ArrayList;
import java.util.List;

public class Edge extends Connection
{
	public final int index;
	public List<Attachment> attachments = new ArrayList<Attachment>(2);

	public void detach()
	{
		for (Attachment i : this.attachments)
			i.edges.remove(this);

		((Node2) this.first).children.remove(this);
		((Node2) this.second).children.remove(this);
	}

	public List<Attachment> getAttachments()
	{
		return this.attachments;
	}

	public Edge(Node2 startPoint, Node2 endPoint, Attachment attachedPerpendicular, int index)
	{
		super(startPoint, endPoint);
		this.index = index;
		this.attach(attachedPerpendicular);
	}

	public Node2 getOpposite(Node2 node)
	{
		// Compares by reference; a node that is neither endpoint gets null, and when both
		// endpoints are the same node the second is returned.
		if (this.first == node)
			return (Node2) this.second;

		else if (this.second == node)
			return (Node2) this.first;

		return null;
	}

	public Edge attach(Attachment perpendicular)
	{
		this.attachments.add(perpendicular);

		return this;
	}

	@Override
	public String toString()
	{
		return DecodeException.F("") + this.index
				+ TextDecoder.decode("") + super.toString()
				+ DecodeException.F("") + this.attachments.size();
	}
}
