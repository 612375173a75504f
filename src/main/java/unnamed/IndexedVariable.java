/*
 * Exposes one slot of a shared DoubleArray as a single value. The slot is the inherited level,
 * which starts at 0, and moving the level repoints reads and writes to another slot.
 */
package unnamed;

public class IndexedVariable extends Level2 {

    public final DoubleArray vector;

    @Override
    public void setValue(double newValue) { vector.set(getLevel(), newValue); }

    @Override
    public double getValue() { return vector.get(getLevel()); }

    public IndexedVariable(DoubleArray vector) {
        this.vector = vector;
        setLevel(0);
    }
}
