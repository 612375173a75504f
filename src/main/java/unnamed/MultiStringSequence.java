package unnamed;

/**
 * A {@link StringSequence} of several elements; its text is the elements one after the other.
 */
public final class MultiStringSequence extends StringSequence {

    private final String[] elements;

    public MultiStringSequence(String[] elements) {
        super((ConstructorAccess) null);
        this.elements = elements;
    }

    @Override
    public String elementAt(int index) {
        // An index outside 0 to length() - 1 throws ArrayIndexOutOfBoundsException; length counts
        // elements, not characters.
        return elements[index];
    }

    @Override
    public int length() {
        return elements.length;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.length; i++) {
            // A null element is appended as "null"; {"ab", "c"} gives "abc".
            text.append(elements[i]);
        }
        return text.toString();
    }
}
