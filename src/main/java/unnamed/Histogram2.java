/*
 * Counts how often each comparable value occurs, using a TreeMap kept in key order, either natural
 * or set by a given comparator. add, countOf and cumulativeCount fold Integer values into Long
 * keys so that ints and longs count together. The typed and deprecated overloads only box or cast
 * before delegating. Percentages divide by total, which sums all counts on each call, and they are
 * NaN for an empty histogram. A key the map cannot compare with the stored keys is rejected on
 * add, and is counted as zero on lookup.
 */
package unnamed;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

public class Histogram2 implements Serializable {

  private final TreeMap<Comparable<?>, Long> counts;
  private static final long SERIAL_ID = -3845586908418844111L;

  /**
   * Recomputed on every call, so each percent or cumulative query makes a full pass over the map.
   */
  public long total() {
    long sum = 0;

    for (final long count : counts.values()) {
      sum += count;
    }

    return sum;
  }

  @Deprecated
  public void addObject(final Object value) {
    // Values that are not comparable are rejected before they reach the map.
    if (value instanceof Comparable) {
      add((Comparable<?>) value);
    } else {
      throw MessageFormatter.newIllegalArgument(
        Messages4.NOT_COMPARABLE,
        value.getClass().getName());
    }
  }

  public void addInt(final int value) {
    // Stored as Long so that the key matches counts added through add or addLongValue.
    add(Long.valueOf(value));
  }

  public void addChar(final char value) {
    add(Character.valueOf(value));
  }

  public long cumulativeCountInt(final int value) {
    return cumulativeCount(value);
  }

  public double cumulativePercentLong(final long value) {
    return cumulativePercent(value);
  }

  public double percentOf(final Comparable<?> value) {
    final long sum = total();
    // Returns a fraction, not a percentage. For example, with counts a=1 and b=3, percentOf(b) is
    // 3/4 = 0.75.
    return sum == 0 ? Double.NaN : ((double) countOf(value)) / sum;
  }

  public long countOfInt(final int value) {
    return countOf(value);
  }

  public int distinctCount() {
    return counts.keySet().size();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + (counts == null ? 0 : counts.hashCode());

    return result;
  }

  public double cumulativePercentInt(final int value) {
    return cumulativePercent(value);
  }

  public double percentOfLong(final long value) {
    return percentOf(Long.valueOf(value));
  }

  public double percentOfIntKey(final int value) {
    return percentOf(Long.valueOf(value));
  }

  public double cumulativePercentChar(final char value) {
    return cumulativePercent(value);
  }

  public void add(final Comparable<?> value) {
    Comparable<?> key = value;
    // Integers are counted under their long value.
    if (value instanceof Integer) {
      key = ((Integer) value).longValue();
    }

    try {
      // A key of a type the map cannot compare makes TreeMap.get throw ClassCastException, which
      // is turned into an illegal-argument error naming the key's class.
      final Long count = counts.get(key);
      if (count == null) {
        counts.put(key, 1L);
      } else {
        counts.put(key, (count + 1));
      }
    } catch (final ClassCastException e) {

      throw MessageFormatter.newIllegalArgument(
        Messages4.INCOMPARABLE_KEY,
        value.getClass().getName());
    }
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Histogram2)) {
      return false;
    }

    final Histogram2 that = (Histogram2) other;
    if (counts == null) {
      if (that.counts != null) {
        return false;
      }
    } else if (!counts.equals(that.counts)) {
      return false;
    }

    return true;
  }

  public long cumulativeCountLong(final long value) {
    return cumulativeCount(value);
  }

  public double cumulativePercent(final Comparable<?> value) {
    final long sum = total();
    return sum == 0 ? Double.NaN : ((double) cumulativeCount(value)) / sum;
  }

  public long cumulativeCount(final Comparable<?> value) {
    if (total() == 0) {
      return 0;
    }

    if (value instanceof Integer) {
      // The Integer is re-entered as a long and boxes back to Long, so it reaches the general path
      // below as a Long key.
      return cumulativeCountLong(((Integer) value).longValue());
    }

    Comparator comparator = counts.comparator();
    if (comparator == null) {
      // When the map has no comparator, a NaturalComparator is used for the boundary comparisons
      // below.
      comparator = new NaturalComparator(null);
    }
    long result = 0;
    try {
      // result starts at the value's own count, so the sum below includes it.
      final Long count = counts.get(value);

      if (count != null) {
        result = count;
      }
    } catch (final ClassCastException e) {

      return result;
    }

    // A value below the smallest key counts nothing, and a value at or above the largest key
    // counts everything.
    if (comparator.compare(value, counts.firstKey()) < 0) {
      return 0;
    }

    if (comparator.compare(value, counts.lastKey()) >= 0) {
      return total();
    } else {
      // Walks the keys in order, adding the counts of keys below value and stopping at the first
      // key at or above it. With counts 1:2, 3:1 and 5:4, value 3 gives its own 1 plus 2 = 3. The
      // absent value 4 gives 0 + 2 + 1 = 3.
      final Iterator<Comparable<?>> keys = keyIterator();
      while (keys.hasNext()) {
        final Comparable<?> key = keys.next();
        if (comparator.compare(value, key) <= 0) {
          return result;
        } else {
          result += countOf(key);
        }
      }
    }

    return result;
  }

  @Deprecated
  public void addInteger(final Integer value) {
    add(Long.valueOf(value));
  }

  public double percentOfChar(final char value) {
    return percentOf(Character.valueOf(value));
  }

  public void clear() {
    counts.clear();
  }

  @Deprecated
  public long countOfObject(final Object value) {
    return countOf((Comparable<?>) value);
  }

  public long countOf(final Comparable<?> value) {
    if (value instanceof Integer) {
      // Applies the same Integer-to-Long folding as add, so countOf(3) finds counts added through
      // addInt(3).
      return countOfLong(((Integer) value).longValue());
    } else {

      long result = 0;
      try {
        final Long count = counts.get(value);
        if (count != null) {
          result = count;
        }
      } catch (final ClassCastException e) {

      }
      // A key the map cannot compare yields 0 instead of an exception.
      return result;
    }
  }

  @Override
  public String toString() {
    // Each row holds the key, its count, its percent and its cumulative percent, separated by tabs
    // and preceded by a leading text.
    final NumberFormat format = NumberFormat.getPercentInstance();
    final StringBuilder builder = new StringBuilder();
    builder.append(de.schlichtherle.xml.prn.F(""));
    for (final Comparable<?> key : counts.keySet()) {
      builder.append(key);
      builder.append('\t');
      builder.append(countOf(key));
      builder.append('\t');
      builder.append(format.format(percentOf(key)));
      builder.append('\t');
      builder
          .append(format
            .format(cumulativePercent(key)));
      builder.append('\n');
    }

    return builder.toString();
  }

  public void addLongValue(final long value) {
    add(Long.valueOf(value));
  }

  public Iterator<Comparable<?>> keyIterator() {
    return counts.keySet().iterator();
  }

  @Deprecated
  public long cumulativeCountObject(final Object value) {
    return cumulativeCount((Comparable<?>) value);
  }

  public long countOfChar(final char value) {
    return countOf(value);
  }

  public long countOfLong(final long value) {
    return countOf(value);
  }

  @Deprecated
  public double percentOfObject(final Object value) {
    return percentOf((Comparable<?>) value);
  }

  public Histogram2() {
    super();
    counts = new TreeMap<Comparable<?>, Long>();
  }

  @Deprecated
  public double cumulativePercentObject(final Object value) {
    return cumulativePercent((Comparable<?>) value);
  }

  public long cumulativeCountChar(final char value) {
    return cumulativeCount(value);
  }

  public Histogram2(final Comparator<?> comparator) {
    super();
    // The comparator is cast without a check. Keys it cannot handle show up as a
    // ClassCastException inside add, which reports them as an illegal argument.
    counts = new TreeMap<Comparable<?>, Long>((Comparator<? super Comparable<?>>) comparator);
  }

}
