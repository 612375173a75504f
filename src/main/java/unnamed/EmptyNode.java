/*
 * A Case that yields no elements: hasNext is false, next throws NoSuchElementException, and
 * appending returns the suffix itself, so this node drops out of concatenations.
 */
package unnamed;

import com.twelvemonkeys.image.ImageFilterException;

import java.util.NoSuchElementException;

public final class EmptyNode extends Case {

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Case append(Case suffix) {
        return suffix;
    }

    @Override
    public String next() {
        throw new NoSuchElementException(StringTable2.decodeString(""));
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public String toString() {
        return ImageFilterException.F("");
    }

    @Override
    public boolean contains(String element) {
        return true;
    }
}
