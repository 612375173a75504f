package unnamed;

/** An implementation that corresponds to the {@code None} variant in more traditional implementations. */
public final class EmptyResult<T> extends Flow<T> {
   @Override
   public <U> Flow<U> mapTo(Mapper<? super T, U> mapper) {
      return empty();
   }

   @Override
   public boolean test(Predicate<T> predicate, String message) {
      return false;
   }

   private EmptyResult() {
      super(null);
   }

   public EmptyResult(Marker marker) {
      this();
   }
}
