/*
 * Holds one string as a sequence of length one. Index 0 gives the string, any other index throws,
 * and its text form is the string itself.
 */
package unnamed;

/**
 * A {@link StringSequence} of one element.
 */
public final class SingleStringSequence extends StringSequence {

    private final String element;

    public SingleStringSequence(String element) {
        super((ConstructorAccess) null);
        this.element = element;
    }

    @Override
    public String elementAt(int index) {
        if (index != 0) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return element;
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public String toString() {
        return element;
    }
}
