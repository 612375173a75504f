/*
 * A StringSequence that holds exactly one string. Index 0, last and toString all return that
 * string, length is 1, and any other index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ConstantStringList extends StringSequence {

    private final String value;
    
    public ConstantStringList(String value) {
        super(null);
        // The value must not be null. Interning makes equal strings share one instance, so
        // identity comparison works on them.
        this.value = value.intern();
    }

    @Override
    public String elementAt(int index) {
        if(index == 0) {
            return value;
        }
        
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public String last() {
        return value;
    }
    
}
