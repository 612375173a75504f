package unnamed;

public abstract class PredicateBase<T> implements Predicate<T> {

    @Override
    public String toString(){
        return TextAppender.toText(this);
    }

    @Deprecated
    public final void legacyInit(){}

    /**Appends a decoded text and then {@code value} to {@code consumer}.
     * */
    public void write(final Object value, final Consumer consumer){
        consumer.appendText(TextCipher.decode(""))
                .appendValue(value);
    }
}
