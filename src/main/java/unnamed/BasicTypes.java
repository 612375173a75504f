/*
 * Supplies the same shared three-element BasicType array for every row, whatever index is passed.
 */
package unnamed;

public final class BasicTypes implements RowFactory {

    @Override
    public BasicType[] createRow(int index) {
        return types;
    }
    
    private final BasicType[] types = new BasicType[] {BasicType.VALUE_A, BasicType.VALUE_B, BasicType.VALUE_C};

}
