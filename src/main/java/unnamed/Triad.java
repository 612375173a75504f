/*
 * Represents a group of exactly three coordinates, numbered from a static counter at construction
 * and equal only to itself. add is disabled, iteration goes through TriadIterator, and getJoined
 * caches the joined coordinate on first use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import solvazo.photo.StringDecoder;

public class Triad
  extends UniqueArrayList<Coord>
{
  private int id;
  private Coord joined = null;

  private static int nextId = 0;
  public static boolean verbose = false;

  @Override
  public String toString() { return 
      !verbose ? StringDecoder.decode("") + this.id : TriadText.lookup("") + this.id + super.toString(); } 

  @Override
  public boolean add(Coord coord) {
    throw new UnsupportedOperationException();
  }

  // Gives TriadIterator access to the list's own iterator
  public static Iterator superIterator(Triad triad) {
    return triad.baseIterator();
  }

  public Coord getJoined() {
    if (this.joined == null) {
      // Computed from the coordinates on the first call and returned from the cache afterwards.
      this.joined = Coord.join(toArray(new Coord[0]));
    }
    return this.joined;
  }

  @Override
  public int hashCode() {
    return this.id ^ this.id >>> 32;
  }

  /**
   * Returns the first coordinate in iteration order not listed in excluded, and throws
   * NoSuchElementException when all three are excluded.
   */
  public Coord firstNotIn(Coord... excluded) {
    Collection<Coord> collection = Arrays.asList(excluded);
    for (Coord coord : this) {
      if (!collection.contains(coord)) {
        return coord;
      }
    }
    throw new NoSuchElementException(StringDecoder.decode(""));
  }

  @Override
  public boolean equals(Object other) {
    return this == other;
  }

  public Triad(Collection<? extends Coord> coords) {
    super(coords);
    this.id = nextId++;
    // The check runs after the parent has taken coords, so it tests the stored count rather than
    // the argument's size.
    if (size() != 3) {
      throw new IllegalArgumentException(TriadText.lookup(""));
    }
  }

  public Triad(Coord... coords) {
    this(Arrays.asList(coords));
  }

  @Override
  public Iterator<Coord> iterator() {
    return new TriadIterator(this);
  }

  // True when exactly one corner of this triad is missing from the other
  public boolean differsByOne(Triad other) {
    int missing = 0;
    for (Coord coord : this) {
      if (!other.contains(coord)) {
        missing++;
      }
    }
    return missing == 1;
  }

  public UniqueArrayList<Coord> without(Coord coord) {
    UniqueArrayList<Coord> rest = new UniqueArrayList<>(this);
    // A coordinate not in the triad raises IllegalArgumentException; otherwise the other two are
    // returned in a new list.
    if (!rest.remove(coord)) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    return rest;
  }

  private Iterator baseIterator() {
    return super.iterator();
  }
}
