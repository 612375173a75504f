/*
 * Validates offsets and lengths against both arrays before delegating to System.arraycopy, and
 * relocates a block of Object references inside one array while keeping the displaced elements in
 * their order. Both methods report bad arguments with IllegalArgumentException and do not partly
 * change the arrays.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public class ArrayUtils2 {

    /**
     * Each bound is checked before any data moves, so a failing call leaves dest unchanged. A
     * start index equal to the array length is rejected even when length is zero.
     */
    public static void copy(byte source[], int sourcePos, byte dest[], int destPos, int length) {
        if(sourcePos < 0)
            throw new IllegalArgumentException(Labels.decode("") + sourcePos);
        if(sourcePos >= source.length)
            throw new IllegalArgumentException(NullOutputStream.F("") + sourcePos + Labels.decode("") + source.length);
        if(sourcePos + length > source.length)
            throw new IllegalArgumentException(NullOutputStream.F("") + (sourcePos + length) + Labels.decode("") + source.length);
        if(destPos < 0)
            throw new IllegalArgumentException(NullOutputStream.F("") + destPos);
        if(destPos >= dest.length)
            throw new IllegalArgumentException(Labels.decode("") + destPos + NullOutputStream.F("") + dest.length);
        if(destPos + length > dest.length) {
            throw new IllegalArgumentException(Labels.decode("") + (destPos + length) + NullOutputStream.F("") + dest.length);
        } else {
            System.arraycopy(source, sourcePos, dest, destPos, length);
            return;
        }
    }

    // Moves count elements from index from to index to, shifting the elements in between.
    public static void move(Object array[], int from, int to, int count) {
        // A zero or negative count, or an unchanged position, is a no-op and skips the bounds
        // checks.
        if(count <= 0)
            return;
        if(from == to)
            return;
        if(from < 0 || from >= array.length)
            throw new IllegalArgumentException(Labels.decode(""));
        if(to < 0 || to >= array.length)
            throw new IllegalArgumentException(NullOutputStream.F(""));
        if(from + count > array.length)
            throw new IllegalArgumentException(Labels.decode(""));
        if(to + count > array.length)
            throw new IllegalArgumentException(NullOutputStream.F(""));
        // The block is copied out first, because the shifted elements may overwrite its old slots.
        Object moved[] = new Object[count];
        System.arraycopy(array, from, moved, 0, count);
        int shiftTarget;
        Object shifted[];
        // Example: for [A,B,C,D,E] with from=3, to=1 and count=1, moved=[D], shifted=[B,C] and
        // shiftTarget=2, which gives [A,D,B,C,E].
        if(from > to) {
            shifted = new Object[from - to];
            System.arraycopy(array, to, shifted, 0, shifted.length);
            shiftTarget = to + count;
        } else {
            shifted = new Object[to - from];
            System.arraycopy(array, from + count, shifted, 0, shifted.length);
            shiftTarget = from;
        }
        // The order matters: the block is written at to, then the displaced run fills the slots on
        // the other side of it.
        System.arraycopy(moved, 0, array, to, moved.length);
        System.arraycopy(shifted, 0, array, shiftTarget, shifted.length);
    }

}
