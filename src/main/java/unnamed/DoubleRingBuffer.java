/*
 * Keeps a growable series of doubles as a window of size values starting at offset start inside a
 * backing array; reads and writes add start to the caller's index and do not wrap around. Appends
 * through setValue and slides through scale enlarge the array with grow when the window end
 * reaches capacity. After that, as after dropFirst and dropLast, needsResize decides whether
 * trimToSize compacts the window to the front of a size+1 array. Mode 0 grows capacity by
 * multiplying by growthFactor and mode 1 by adding to it, and checkGrowthParams guards those
 * parameters. Mutators synchronize on the instance, while copyState and equals hold the monitors
 * of two buffers at once.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class DoubleRingBuffer implements DataSeries, Serializable
{
    /**
     * Live values are buffer[start] through buffer[start + size - 1]; slots outside that range
     * stay in the array but are not part of the series.
     */
    public int size;
    public int start;
    public double[] buffer;
    public static final int MODE_BOUNDED = 1;
    public int mode;
    /**
     * In mode 0 this is the largest allowed ratio of capacity to size, and in mode 1 the largest
     * allowed count of unused slots; going past it makes needsResize return true.
     */
    public float shrinkThreshold;
    private static final long serialVersionUID = -3485529955529426875L;
    public int initialCapacity;
    public static final int MODE_GROWING = 0;
    /**
     * In mode 0 this multiplies capacity; in mode 1 it is passed through MathUtil.round and added
     * as a slot count.
     */
    public float growthFactor;

    /**
     * Always reallocates to exactly size + values.length + 1 slots, with the live window copied to
     * index 0 and the new values after it, so start becomes 0 and one spare slot remains;
     * needsResize is not consulted.
     */
    public synchronized void appendAll(double[] values)
    {
        double[] newBuffer = new double[size + values.length + 1];
        System.arraycopy(buffer, start, newBuffer, 0, size);
        System.arraycopy(values, 0, newBuffer, size, values.length);
        buffer = newBuffer;
        start = 0;
        size += values.length;
    }

    /**
     * Fields get defaults first, then copyState overwrites every one of them, including a fresh
     * copy of the other buffer's array.
     */
    public DoubleRingBuffer(DoubleRingBuffer buffer)
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        copyState(buffer, this);
    }

    @Deprecated
    public synchronized double[] getRawBuffer()
    {
        // The live array, not a copy: callers must add getStart to reach the first value, and
        // slots outside the window hold stale data.
        return buffer;
    }

    /**
     * The index is relative to start: with start 3 and size 5, index 0 reads buffer[3] and index 5
     * throws.
     */
    public synchronized double getValue(int index)
    {
        if (index >= size)
        {
            throw MessageFormatter.newArrayIndexOutOfBounds(Messages4.INDEX_TOO_LARGE, index, size - 1);
        }
        if (index < 0)
        {
            throw MessageFormatter.newArrayIndexOutOfBounds(Messages4.NEGATIVE_INDEX, index);
        }
        return buffer[start + index];
    }

    public synchronized double replaceLast(double val)
    {
        if (size < 1)
        {
            throw MessageFormatter.newArrayIndexOutOfBounds(Messages4.EMPTY_BUFFER);
        }
        double ret = buffer[start + size - 1];
        buffer[start + size - 1] = val;
        return ret;
    }

    public int getMode()
    {
        return mode;
    }

    /**
     * In mode 0, 16 slots holding 6 values give 16/6 ≈ 2.67 > 2.5, so the buffer is compacted,
     * while 7 values give about 2.29 and it is kept. In mode 1 the test is on slack, so 16 slots
     * and 13 values give 3 > 2.5. With size 0 and a nonempty array, the float division gives
     * Infinity, so an emptied buffer compacts to one slot.
     */
    private synchronized boolean needsResize()
    {
        if (mode == 0)
        {
            return buffer.length / (float) size > shrinkThreshold;
        }
        else
        {
            return buffer.length - size > shrinkThreshold;
        }
    }

    /**
     * Only later reset calls use this; the current array keeps its length.
     */
    public void setInitialCapacity(int n)
    {
        if (n <= 0)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_INITIAL_CAPACITY, n);
        }
        synchronized (this)
        {
            initialCapacity = n;
        }
    }

    public synchronized void reset()
    {
        size = 0;
        start = 0;
        buffer = new double[initialCapacity];
    }

    /**
     * Accepts only pairs with shrinkT >= growthF > 1; 2.5 with 2.0 and 2.0 with 2.0 pass, while
     * 2.0 with 2.5 fails the first check.
     */
    public void checkGrowthParams(float shrinkT, float growthF)
    {
        if (shrinkT < growthF)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.SHRINK_THRESHOLD_BELOW_GROWTH_FACTOR, shrinkT, growthF);
        }
        if (shrinkT <= 1.0D)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.SHRINK_THRESHOLD_TOO_SMALL, shrinkT);
        }
        if (growthF <= 1.0D)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.GROWTH_FACTOR_TOO_SMALL, growthF);
        }
        else
        {
            return;
        }
    }

    /**
     * Slides the window one step: the oldest value is returned, start advances and newVal lands at
     * the new end, so size stays the same. Growth happens before the move when start + size + 1
     * exceeds capacity; for example, start 0 and size 16 in 16 slots gives 17 > 16.
     */
    public synchronized double scale(double newVal)
    {
        double ret = buffer[start];
        if (start + size + 1 > buffer.length)
        {
            grow();
        }
        start++;
        buffer[start + (size - 1)] = newVal;
        if (needsResize())
        {
            trimToSize();
        }
        return ret;
    }

    /**
     * Moves the live window to index 0 of a new array with one spare slot, which releases the
     * slots that dropFirst left before start.
     */
    public synchronized void trimToSize() {
        double[] newBuffer = new double[size + 1];
        System.arraycopy(buffer, start, newBuffer, 0, size);
        buffer = newBuffer;
        start = 0;
    }

    /**
     * Copies the values and sets initialCapacity to their count with no spare slot, so the first
     * setValue grows the array; null gives an empty 16-slot buffer.
     */
    public DoubleRingBuffer(double values[]) {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        if (values == null) {
            buffer = new double[initialCapacity];
        } else {
            buffer = new double[values.length];
            System.arraycopy(values, 0, buffer, 0, values.length);
            initialCapacity = values.length;
            size = values.length;
        }
    }

    public synchronized void dropLast(int n)
    {
        removeCount(n, false);
    }

    public synchronized int getCapacity()
    {
        return buffer.length;
    }

    /**
     * Checks 0 <= n <= size before changing anything. With shiftStart, as dropFirst passes it,
     * start moves past the removed head; dropLast only shortens size. The removed values stay in
     * the array until trimToSize runs.
     */
    private synchronized void removeCount(int n, boolean shiftStart)
    {
        if (n > size)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.TOO_MANY_TO_REMOVE, n, size);
        }
        if (n < 0)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.NEGATIVE_REMOVE_COUNT, n);
        }
        size -= n;
        if (shiftStart)
        {
            start += n;
        }
        if (needsResize())
        {
            trimToSize();
        }
    }

    @Override
    public synchronized int hashCode()
    {
        // Covers every setting plus the whole backing array, including slots outside the window,
        // so buffers with the same series in different layouts hash differently, just as equals
        // treats them as different.
        int result[] = new int[7];
        result[0] = (new Float(growthFactor)).hashCode();
        result[1] = (new Float(shrinkThreshold)).hashCode();
        result[2] = mode;
        result[3] = Arrays.hashCode(buffer);
        result[4] = initialCapacity;
        result[5] = size;
        result[6] = start;
        return Arrays.hashCode(result);
    }

    public synchronized double[] getValues()
    {
        double ret[] = new double[size];
        System.arraycopy(buffer, start, ret, 0, size);
        return ret;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof DoubleRingBuffer))
        {
            return false;
        }
        // Locks this buffer and then the other, and compares the settings before the full backing
        // arrays.
        synchronized (this)
        {
            synchronized (obj)
            {
                boolean equality = true;
                DoubleRingBuffer buffer1 = (DoubleRingBuffer) obj;
                equality = equality && buffer1.initialCapacity == initialCapacity;
                equality = equality && buffer1.shrinkThreshold == shrinkThreshold;
                equality = equality && buffer1.growthFactor == growthFactor;
                equality = equality && buffer1.mode == mode;
                equality = equality && buffer1.size == size;
                equality = equality && buffer1.start == start;
                if (!equality)
                {
                    return false;
                }
                else
                {
                    return Arrays.equals(buffer, buffer1.buffer);
                }
            }
        }
    }

    public synchronized int size()
    {
        return size;
    }

    /**
     * Copies from index 0, so every value keeps its absolute position and start stays valid; in
     * mode 0 a 16-slot array with factor 2.0 becomes 32 slots.
     */
    public synchronized void grow() {
        int newLength = 0;
        if (mode == 0) {
            newLength = (int) MathUtil.ceil(buffer.length * growthFactor);
        } else {
            newLength = buffer.length + MathUtil.round(growthFactor);
        }
        double[] newBuffer = new double[newLength];
        System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
        buffer = newBuffer;
    }

    /**
     * Writes at start + position and extends size when position is at or past the end. The array
     * is resized to exactly start + position + 1 slots rather than by growthFactor, and no
     * compaction follows. Slots between the old end and position keep whatever the array held.
     */
    public synchronized void setValueAt(int position, double value)
    {
        if (position < 0)
        {
            throw MessageFormatter.newArrayIndexOutOfBounds(Messages4.NEGATIVE_POSITION, position);
        }
        if (position + 1 > size)
        {
            size = position + 1;
        }
        if (start + position >= buffer.length)
        {
            resize(start + (position + 1));
        }
        buffer[start + position] = value;
    }

    public void setMode(int m)
    {
        if (m != 0 && m != 1)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.UNSUPPORTED_MODE, m, 0, Encoder.decodeString(""), 1, SortedProperties.decodeValue(""));
        }
        synchronized (this)
        {
            mode = m;
        }
    }

    public DoubleRingBuffer()
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        buffer = new double[initialCapacity];
    }

    public float getShrinkThreshold()
    {
        return shrinkThreshold;
    }

    /**
     * Builds a default buffer and then replaces all its state through copyState, so the copy
     * shares no array with this one.
     */
    public synchronized DoubleRingBuffer copy()
    {
        DoubleRingBuffer copy = new DoubleRingBuffer();
        copyState(this, copy);
        return copy;
    }

    public synchronized double[] getBackingArray()
    {
        return buffer;
    }

    public synchronized int getStart()
    {
        return start;
    }

    public synchronized void dropFirst(int n)
    {
        removeCount(n, true);
    }

    /**
     * growthFactor is assigned before setShrinkThreshold, so checkGrowthParams validates
     * shrinkThreshold2 against the new factor.
     */
    public DoubleRingBuffer(int i, float growthFactor2, float shrinkThreshold2, int m)
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        growthFactor = growthFactor2;
        setShrinkThreshold(shrinkThreshold2);
        setInitialCapacity(i);
        setMode(m);
        buffer = new double[initialCapacity];
    }

    /**
     * The shrink threshold is derived as growthFactor2 + 0.5, so 2.0 gives 2.5 and shrink >=
     * growth always holds; a factor at or below 1 still fails in setShrinkThreshold.
     */
    public DoubleRingBuffer(int initCap, float growthFactor2)
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        growthFactor = growthFactor2;
        setInitialCapacity(initCap);
        buffer = new double[initialCapacity];
        setShrinkThreshold(growthFactor2 + 0.5F);
    }

    public DoubleRingBuffer(int initialCap, float growthF, float shrinkT)
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        growthFactor = growthF;
        setShrinkThreshold(shrinkT);
        setInitialCapacity(initialCap);
        buffer = new double[initialCapacity];
    }

    public void setGrowthFactor(float g)
    {
        checkGrowthParams(getShrinkThreshold(), g);
        synchronized (this)
        {
            growthFactor = g;
        }
    }

    public void setShrinkThreshold(float s)
    {
        checkGrowthParams(s, getGrowthFactor());
        synchronized (this)
        {
            shrinkThreshold = s;
        }
    }

    /**
     * Keeps the layout, since the copy starts at 0 and covers the old length, so n must be at
     * least buffer.length.
     */
    private synchronized void resize(int n)
    {
        double[] newBuffer = new double[n];
        System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
        buffer = newBuffer;
    }

    public DoubleRingBuffer(int initialCap)
    {
        shrinkThreshold = 2.5F;
        mode = 0;
        initialCapacity = 16;
        growthFactor = 2.0F;
        size = 0;
        start = 0;
        setInitialCapacity(initialCap);
        buffer = new double[initialCapacity];
    }

    /**
     * The target gets a fresh array of the source's full length, so stale slots and the window
     * position carry over exactly; the source is locked before the target.
     */
    public static void copyState(DoubleRingBuffer from, DoubleRingBuffer to)
    {
        synchronized (from)
        {
            synchronized (to)
            {
                to.initialCapacity = from.initialCapacity;
                to.shrinkThreshold = from.shrinkThreshold;
                to.growthFactor = from.growthFactor;
                to.mode = from.mode;
                to.buffer = new double[from.buffer.length];
                System.arraycopy(from.buffer, 0, to.buffer, 0, to.buffer.length);
                to.size = from.size;
                to.start = from.start;
            }
        }
    }

    /**
     * size is raised first so that the check start + size > capacity sees the new end. After
     * doubling 16 slots to 32 for a 17th value, 32/17 ≈ 1.88 stays under 2.5 and no trim follows.
     */
    public synchronized void setValue(double val)
    {
        size++;
        if (start + size > buffer.length)
        {
            grow();
        }
        buffer[start + (size - 1)] = val;
        if (needsResize())
        {
            trimToSize();
        }
    }

    /**
     * Only enlarges the array, to exactly start + newSize; lowering size leaves the array
     * untouched and does not trim.
     */
    public synchronized void setSize(int newSize)
    {
        if (newSize < 0)
        {
            throw MessageFormatter.newIllegalArgument(Messages4.NEGATIVE_SIZE, newSize);
        }
        if (start + newSize > buffer.length)
        {
            resize(start + newSize);
        }
        size = newSize;
    }

    public float getGrowthFactor()
    {
        return growthFactor;
    }

}
