/*
 * Tagged record built from a magic value and a type, passing false for both boolean flags to the
 * superclass.
 */
package unnamed;

public class FlagSet2 extends TaggedRecord2 {

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    public FlagSet2(final short magic, final int type) {
        super(magic, false, false, type);
    }
}
