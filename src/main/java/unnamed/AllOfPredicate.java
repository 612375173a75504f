/*
 * Builds a composite predicate from a group of predicates and hands the group to PredicateBase2,
 * which stores and evaluates it. Every factory funnels into the Iterable overload, which calls the
 * constructor. The fixed-arity overloads copy their arguments into a new ArrayList in argument
 * order, and the varargs overload wraps the array with Arrays.asList. Testing goes through
 * matches, which forwards to the base class's two-argument matches with true, and describeTo feeds
 * the consumer through the base class's accept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllOfPredicate<T> extends PredicateBase2<T> {
   public AllOfPredicate(Iterable<Predicate<? super T>> _predicates) {
      super(_predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Iterable<Predicate<? super T>> _predicates) {
      return new AllOfPredicate<T>(_predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<? super T>... predicate) {
      // Arrays.asList gives a fixed-size list backed by the caller's array, so later writes into
      // that array show up in the predicate group. The raw Iterable cast lets the array of
      // wildcard predicates pass as the generic parameter.
      return allOf((Iterable)Arrays.asList(predicate));
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<T> predicate1, Predicate<? super T> predicate2) {
      List<Predicate<? super T>> predicates = new ArrayList();
      predicates.add(predicate1);
      predicates.add(predicate2);
      return allOf((Iterable)predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<T> predicate1, Predicate<? super T> predicate2, Predicate<? super T> predicate3) {
      List<Predicate<? super T>> predicates = new ArrayList();
      predicates.add(predicate1);
      predicates.add(predicate2);
      predicates.add(predicate3);
      return allOf((Iterable)predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<T> predicate1, Predicate<? super T> predicate2, Predicate<? super T> predicate3, Predicate<? super T> predicate4) {
      List<Predicate<? super T>> predicates = new ArrayList();
      predicates.add(predicate1);
      predicates.add(predicate2);
      predicates.add(predicate3);
      predicates.add(predicate4);
      return allOf((Iterable)predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<T> predicate1, Predicate<? super T> predicate2, Predicate<? super T> predicate3, Predicate<? super T> predicate4, Predicate<? super T> predicate5) {
      List<Predicate<? super T>> predicates = new ArrayList();
      predicates.add(predicate1);
      predicates.add(predicate2);
      predicates.add(predicate3);
      predicates.add(predicate4);
      predicates.add(predicate5);
      return allOf((Iterable)predicates);
   }

   @Factory
   public static <T> AllOfPredicate<T> allOf(Predicate<T> predicate1, Predicate<? super T> predicate2, Predicate<? super T> predicate3, Predicate<? super T> predicate4, Predicate<? super T> predicate5, Predicate<? super T> predicate6) {
      List<Predicate<? super T>> predicates = new ArrayList();
      predicates.add(predicate1);
      predicates.add(predicate2);
      predicates.add(predicate3);
      predicates.add(predicate4);
      predicates.add(predicate5);
      predicates.add(predicate6);
      return allOf((Iterable)predicates);
   }

   @Override
   public void describeTo(Consumer consumer) {
      this.accept(consumer, DescriptionDecoder.decode((Object)""));
   }

   @Override
   public boolean matches(Object object) {
      return this.matches(object, true);
   }
}
