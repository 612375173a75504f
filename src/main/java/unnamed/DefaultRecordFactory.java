package unnamed;

/**
 * The write listener of a record written without one: it does nothing.
 */
public class DefaultRecordFactory implements WriteListener {

    @Override
    public void beforeWrite(int offset, short recordId, Messages2 record) {
    }

    @Override
    public void afterWrite(int offset, short recordId, int size, Messages2 record) {
    }
}
