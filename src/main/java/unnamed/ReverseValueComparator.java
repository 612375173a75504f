package unnamed;

import java.util.Comparator;

/** Compares Edges by their value in reversed order. **/
public class ReverseValueComparator implements Comparator<Edge> {

    @Override
    public int compare(Edge edge, Edge mst) {
        return (int) (mst.getWeight() - edge.getWeight());
    }
}
