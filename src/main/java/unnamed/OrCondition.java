/*
 * Combines predicates into one that is met when any of them is met, tested in list order; matching
 * and describing are left to the base class. The static factories only gather their arguments, in
 * argument order, into an iterable and build an instance from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link Predicate} that is met where any of its predicates is met; they are tested in their order.
 *
 * @param <T> the type of the objects it tests
 */
public class OrCondition<T> extends PredicateBase2<T> {

    public OrCondition(Iterable<Predicate<? super T>> predicates) {
        super(predicates);
    }

    @Override
    public boolean matches(Object item) {
        // The boolean argument is the only input this class adds to the base class's shared
        // matching, so the or-behaviour depends on it.
        return matches(item, false);
    }

    @Override
    public void describeTo(Consumer consumer) {
        accept(consumer, "");
    }

    @Factory
    public static <T> OrCondition<T> of(Iterable<Predicate<? super T>> predicates) {
        // Does the same as the iterable form of anyOf; both build from the given iterable as it
        // is, with no list made here.
        return new OrCondition<T>(predicates);
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Iterable<Predicate<? super T>> predicates) {
        return new OrCondition<T>(predicates);
    }

    @Factory
    @SafeVarargs
    public static <T> OrCondition<T> anyOf(Predicate<? super T>... predicates) {
        // Arrays.asList keeps the varargs in the order given, so the first argument is tested
        // first; the explicit type argument fixes the element type as Predicate<? super T> rather
        // than one inferred from the arguments.
        return OrCondition.<T>anyOf(Arrays.<Predicate<? super T>>asList(predicates));
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Predicate<? super T> first, Predicate<? super T> second) {
        // This and the other fixed-count forms build a fresh list in argument order and pass it to
        // the iterable form, sparing callers a generic varargs array. For example, anyOf(p, q)
        // gives [p, q]; null arguments are added as they are.
        List<Predicate<? super T>> predicates = new ArrayList<Predicate<? super T>>();
        predicates.add(first);
        predicates.add(second);
        return anyOf(predicates);
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Predicate<? super T> first, Predicate<? super T> second,
            Predicate<? super T> third) {
        List<Predicate<? super T>> predicates = new ArrayList<Predicate<? super T>>();
        predicates.add(first);
        predicates.add(second);
        predicates.add(third);
        return anyOf(predicates);
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Predicate<? super T> first, Predicate<? super T> second,
            Predicate<? super T> third, Predicate<? super T> fourth) {
        List<Predicate<? super T>> predicates = new ArrayList<Predicate<? super T>>();
        predicates.add(first);
        predicates.add(second);
        predicates.add(third);
        predicates.add(fourth);
        return anyOf(predicates);
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Predicate<? super T> first, Predicate<? super T> second,
            Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth) {
        List<Predicate<? super T>> predicates = new ArrayList<Predicate<? super T>>();
        predicates.add(first);
        predicates.add(second);
        predicates.add(third);
        predicates.add(fourth);
        predicates.add(fifth);
        return anyOf(predicates);
    }

    @Factory
    public static <T> OrCondition<T> anyOf(Predicate<? super T> first, Predicate<? super T> second,
            Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth,
            Predicate<? super T> sixth) {
        List<Predicate<? super T>> predicates = new ArrayList<Predicate<? super T>>();
        predicates.add(first);
        predicates.add(second);
        predicates.add(third);
        predicates.add(fourth);
        predicates.add(fifth);
        predicates.add(sixth);
        return anyOf(predicates);
    }
}
