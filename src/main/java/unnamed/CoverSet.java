/*
 * Keeps a set of Triad objects as the nodes of a graph whose edges join neighboring triads, and
 * grows it one coordinate at a time. ensureContains finds a starting triad with findUnblocked,
 * which walks from root through nextCandidate. It then gathers connected triads with
 * collectReachable, and mergeGroups replaces them with new triads joined to the coordinate and
 * relinks the graph. The root field is the shared start for walks and moves to a new triad after
 * each merge. size, contains and iteration read the graph's nodes directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class CoverSet extends AbstractSet<Triad> {
    private Triad root = null;

    /**
     * An edge is added between two triads only when differsByOne holds for them.
     */
    private Graph<Triad> family = new Graph<Triad>();

    public CoverSet(Triad triad) {
        family.add(triad);
        root = triad;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + size() + TextDecoder.decode("");
    }

    /**
     * Each step moves to the neighbor that lacks other, the coordinate just left behind. other
     * then becomes the coordinate of the previous triad that is neither coord nor the old other.
     * The loop stops only on returning to the starting triad.
     */
    public List<Triad> walkChain(Coord coord, Triad current) {
        if (!current.contains(coord)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        List<Triad> list = new ArrayList<Triad>();
        Triad start = current;
        Coord other = current.firstNotIn(new Coord[]{coord});
        do {
            list.add(current);
            Triad triad = current;
            current = nextCandidate(other, current);
            other = triad.firstNotIn(coord, other);
        } while (current != start);
        return list;
    }

    public Triad findUnblocked(Coord coord) {
        Triad curr = root;
        // A root that is no longer a node of the graph is dropped, so the walk is skipped and only
        // the full scan below runs.
        if (!contains(curr)) {
            curr = null;
        }
        Set<Triad> set = new HashSet<Triad>();
        Coord op;
        while (curr != null) {
            // A triad seen twice means the walk has cycled. It stops and falls back to checking
            // every triad in turn, returning null if none gives a null selectFrom.
            if (set.contains(curr)) {
                System.out.println(TextDecoder.decode(""));
                break;
            }
            set.add(curr);
            op = coord.selectFrom(curr.toArray(new Coord[0]));
            if (op == null) return curr;
            curr = nextCandidate(op, curr);
        }
        System.out.println(StringDecoder.decode("") + coord);
        for (Triad t2 : this) {
            if (coord.selectFrom(t2.toArray(new Coord[0])) == null) {
                return t2;
            }
        }
        System.out.println(TextDecoder.decode("") + coord);
        return null;
    }

    public Set<Triad> neighborsOf(Triad triad) {
        return family.neighbors(triad);
    }

    @Override
    public Iterator<Triad> iterator() {
        return family.nodes().iterator();
    }

    // Faces shared by two of the merged triads cancel out; each remaining face is joined with t
    private Triad mergeGroups(Coord t, Set<Triad> set) {
        Set<UniqueArrayList> faces = new HashSet<UniqueArrayList>();
        Set<Triad> neighbors = new HashSet<Triad>();
        for (Triad triad : set) {
            neighbors.addAll(neighborsOf(triad));
            for (Coord coord : triad) {
                UniqueArrayList face = triad.without(coord);
                if (faces.contains(face)) {
                    faces.remove(face);
                    continue;
                }
                faces.add(face);
            }
        }
        // Triads being removed are dropped from the neighbor pool, so new triads link only to
        // surviving outside triads and to each other. Which new triad is returned as the next root
        // depends on HashSet order.
        neighbors.removeAll(set);
        for (Triad triad : set) {
            family.remove(triad);
        }
        Set<Triad> created = new HashSet<Triad>();
        for (UniqueArrayList face : faces) {
            face.add(t);
            Triad triad = new Triad(face);
            family.add(triad);
            created.add(triad);
        }
        neighbors.addAll(created);
        for (Triad triad : created) {
            for (Triad other : neighbors) {
                if (!triad.differsByOne(other)) continue;
                family.link(triad, other);
            }
        }
        return created.iterator().next();
    }

    /**
     * Returns the first neighbor, in the graph's iteration order, that lacks coord, or null when
     * every neighbor has it. It throws if triad itself lacks coord.
     */
    public Triad nextCandidate(Coord coord, Triad triad) {
        if (!triad.contains(coord)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        for (Triad neighbor : family.neighbors(triad)) {
            if (neighbor.contains(coord)) continue;
            return neighbor;
        }
        return null;
    }

    public void ensureContains(Coord t) {
        Triad found = findUnblocked(t);
        if (found == null) {
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }
        if (found.contains(t)) {
            return;
        }
        Set<Triad> set = collectReachable(t, found);
        root = mergeGroups(t, set);
    }

    @Override
    public int size() {
        return family.nodes().size();
    }

    private Set<Triad> collectReachable(Coord coord, Triad start) {
        Set<Triad> set = new HashSet<Triad>();
        Queue<Triad> queue = new LinkedList<Triad>();
        Set<Triad> visited = new HashSet<Triad>();
        queue.add(start);
        visited.add(start);
        while (!queue.isEmpty()) {
            start = queue.remove();
            // A triad for which countIn returns 1 is neither collected nor expanded, so the search
            // does not pass through it.
            if (coord.countIn(start.toArray(new Coord[0])) == 1) continue;
            set.add(start);
            for (Triad neighbor : family.neighbors(start)) {
                if (visited.contains(neighbor)) continue;
                visited.add(neighbor);
                queue.add(neighbor);
            }
        }
        return set;
    }

    @Override
    public boolean contains(Object o) {
        return family.nodes().contains(o);
    }
}
