/*
 * A graph node that keeps its incident edges in a list and reaches neighbours by asking each edge
 * for its other end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Node2
    extends GraphNode
{
    public List<Edge> children;

    public Node2( Vector32 start, int index )
    {
        super( start, index );
        children = new ArrayList<Edge>( 4 );
    }

    /**
     * Keeps the neighbour whose edge point is most similar to vec and strictly above 1 minus
     * closeness, or returns null if there is none; with closeness 0.2 and similarities 0.7, 0.9
     * and 0.85, the result is the 0.9 neighbour.
     */
    public Node2 findClosest( InterpolatablePoint vec, float closeness )
    {
        float min = 1f - closeness;
        Node2 closestNode = null;

        for ( Node2 n : getNeighbors() )
        {
            // The edge is looked up from the neighbour's side, so each neighbour must list an edge
            // back to this node.
            Edge e = n.edgeTo( this );
            InterpolatablePoint vi = e.getPoint();

            float sim = vi.similarity( vec );

            if ( sim > min )
            {
                min = sim;
                closestNode = n;
            }
        }

        return closestNode;
    }

    public void addChild( Edge e )
    {
        children.add( e );
    }

    @Override
    public String toString()
    {
        return name + Labels.decodeString( "" ) + x + "," + y + "," + z + "}";
    }

    /**
     * Linear scan that returns the first edge whose other end is other by identity, or null.
     */
    public Edge edgeTo( Node2 other )
    {
        for ( Edge e : children )
        {
            if ( e.getOpposite( this ) == other )
            {
                return e;
            }
        }

        return null;
    }

    public void removeChild( Edge e )
    {
        children.remove( e );
    }

    /**
     * One entry per edge, in edge order.
     */
    public List<Node2> getNeighbors()
    {
        List<Node2> neighbors = new ArrayList<Node2>( children.size() );

        for ( Edge e : children )
        {
            neighbors.add( e.getOpposite( this ) );
        }

        return neighbors;
    }
}
