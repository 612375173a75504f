package unnamed;

import java.util.Iterator;

/**
 * Walks the corners of a {@link Triad}; it cannot remove them.
 */
public class TriadIterator implements Iterator<Coord> {
    private final Iterator<?> corners;

    public TriadIterator(Triad triad) {
        this.corners = Triad.superIterator(triad);
    }

    public boolean hasNext() {
        return corners.hasNext();
    }

    public Coord next() {
        // A corner that is not a Coord throws ClassCastException here.
        return (Coord) corners.next();
    }
}
