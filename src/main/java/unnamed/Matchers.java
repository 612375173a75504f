/*
 * Static factory methods for Predicate and related matcher objects. Each one forwards its
 * arguments unchanged to a single factory in another class and returns that result. No state is
 * kept, so the methods may be called in any order.
 */
package unnamed;

public class Matchers {
    /**
     * In the fixed-arity allOf overloads the first parameter is Predicate<T> while the rest accept
     * Predicate<? super T>, so T, and with it the result type, follows the first predicate.
     */
    public static <T> AllOfPredicate<T> allOf(Predicate<T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth) {
        return AllOfPredicate.allOf(first, second, third, fourth, fifth);
    }

    public static <T> Predicate<T> not(Predicate<T> tCondition) {
        return ClassMatchers.not(tCondition);
    }

    /**
     * Delegates to NullValidator.createNullableObject, while anything() uses
     * NullValidator.nullable instead.
     */
    public static Predicate<Object> anything2() {
        return NullValidator.createNullableObject();
    }

    @SafeVarargs
    public static <T> AllOfPredicate<T> allOf(Predicate<? super T>... matchers) {
        return AllOfPredicate.allOf(matchers);
    }

    public static <T> AllOfPredicate<T> allOf(Predicate<T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth) {
        return AllOfPredicate.allOf(first, second, third, fourth);
    }

    public static Predicate<Object> nothing() {
        return TextMatchers.nothing();
    }

    /**
     * Unlike allOf, every anyOf parameter is Predicate<? super T>, so T is inferred from the
     * call's target type.
     */
    public static <T> Predicate<T> anyOf(Predicate<? super T> first, Predicate<? super T> second, Predicate<? super T> third) {
        return OrCondition.anyOf(first, second, third);
    }

    @SafeVarargs
    public static <T> Predicate<T> anyOf(Predicate<? super T>... matchers) {
        return OrCondition.anyOf(matchers);
    }

    /**
     * Delegates to PredicateNegation.notEqualTo. The identity-style factories below each use their
     * own delegate: identical uses IdentityMatchers.sameObject, sameAs uses IdentityMatcher.wrap
     * and equalTo uses IdentityMatcher.of.
     */
    public static <T> Predicate<T> sameInstance(T instance) {
        return PredicateNegation.notEqualTo(instance);
    }

    public static Predicate<Object> equalToString(String text) {
        return TextMatchers.equalTo(text);
    }

    public static <T> Predicate<T> identical(T value) {
        return IdentityMatchers.sameObject(value);
    }

    public static <T> Predicate<T> isInstance(Class<T> typeSpec) {
        return ClassMatchers.isInstance(typeSpec);
    }

    public static <T> Predicate<T> describedAs(String description, Predicate<T> matcher, Object... values) {
        return DescribedMatchers.describedAs(description, matcher, values);
    }

    /**
     * When the argument is a Predicate, the more specific hasItem(Predicate) overload below is
     * chosen instead of this one.
     */
    public static <T> Predicate<Iterable<? super T>> hasItem(T item) {
        return IterableMatcher2.valueOf(item);
    }

    public static <U> Predicate<Iterable<U>> everyItem(Predicate<U> condition) {
        return IterableMatcher.everyItem(condition);
    }

    /**
     * The three containsString variants use different delegates: this one uses
     * SuffixPattern.endingWith, containsString3 uses ContainsPredicate.containing and
     * containsString uses PrefixMatcher.forPrefix.
     */
    public static Predicate<String> containsString2(String text) {
        return SuffixPattern.endingWith(text);
    }

    public static <T> Predicate<Iterable<? super T>> hasItem(Predicate<? super T> matcher) {
        return IterableMatcher2.iterableOf(matcher);
    }

    public static <T> AllOfPredicate<T> allOf(Predicate<T> first, Predicate<? super T> second, Predicate<? super T> third) {
        return AllOfPredicate.allOf(first, second, third);
    }

    public static <T> Predicate<T> typeOf(Class<T> type) {
        return ClassMatchers.typeOf(type);
    }

    /**
     * This method and whenMatching both start from PredicateChain: this one returns a
     * MatchCondition and whenMatching returns a RuleBuilder.
     */
    public static <LHS> MatchCondition<LHS> matchedBy(Predicate<? super LHS> matcher) {
        return PredicateChain.matchOf(matcher);
    }

    public static <T> Predicate<T> anyOf(Predicate<? super T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth, Predicate<? super T> sixth) {
        return OrCondition.anyOf(first, second, third, fourth, fifth, sixth);
    }

    public static <T> Predicate<T> sameAs(T target) {
        return IdentityMatcher.wrap(target);
    }

    public static <LHS> RuleBuilder<LHS> whenMatching(Predicate<? super LHS> matcher) {
        return PredicateChain.startRule(matcher);
    }

    public static Predicate<Object> anything() {
        return NullValidator.nullable();
    }

    public static Predicate<String> containsString3(String arg) {
        return ContainsPredicate.containing(arg);
    }

    public static <T> Predicate<T> anyOf(Predicate<? super T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth) {
        return OrCondition.anyOf(first, second, third, fourth, fifth);
    }

    public static <T> AllOfPredicate<T> allOf(Predicate<T> first, Predicate<? super T> second) {
        return AllOfPredicate.allOf(first, second);
    }

    /**
     * These Iterable overloads take a collection built at run time and forward it to the same
     * delegates as the varargs forms.
     */
    public static <T> Predicate<T> anyOf(Iterable<Predicate<? super T>> matchers) {
        return OrCondition.anyOf(matchers);
    }

    public static <T> AllOfPredicate<T> allOf(Iterable<Predicate<? super T>> matchers) {
        return AllOfPredicate.allOf(matchers);
    }

    public static <T> Predicate<T> typeCompatible(Class<T> type) {
        return InstanceOfMatcher.instanceOfClass(type);
    }

    /**
     * Delegates to PredicateNegation.negate.
     */
    public static <T> Predicate<T> isMatcher(Predicate<T> matcher) {
        return PredicateNegation.negate(matcher);
    }

    /**
     * Takes Class<?>, so T is not tied to the given class and is inferred from the target type,
     * unlike isInstance and typeCompatible.
     */
    public static <T> Predicate<T> isClassOf(Class<?> type) {
        return InstanceOfMatcher.instanceOf(type);
    }

    /**
     * instanceOf and instanceOf2 go to NullValidator (createNullable and nullableOf), not to
     * InstanceOfMatcher.
     */
    public static <T> Predicate<T> instanceOf(Class<T> type2) {
        return NullValidator.createNullable(type2);
    }

    public static Predicate<String> containsString(String text) {
        return PrefixMatcher.forPrefix(text);
    }

    /**
     * Delegates to ClassMatchers.sameValue with the given value.
     */
    public static <T> Predicate<T> nullValue(T value) {
        return ClassMatchers.sameValue(value);
    }

    public static <T> AllOfPredicate<T> allOf(Predicate<T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth, Predicate<? super T> fifth, Predicate<? super T> sixth) {
        return AllOfPredicate.allOf(first, second, third, fourth, fifth, sixth);
    }

    public static <T> Predicate<T> anyOf(Predicate<? super T> first, Predicate<? super T> second, Predicate<? super T> third, Predicate<? super T> fourth) {
        return OrCondition.anyOf(first, second, third, fourth);
    }

    @SafeVarargs
    public static <T> Predicate<Iterable<T>> hasItems(T... items) {
        return IterableMatcher2.valuesOf(items);
    }

    @SafeVarargs
    public static <T> Predicate<Iterable<T>> hasItems(Predicate<? super T>... matchers) {
        return IterableMatcher2.allOf(matchers);
    }

    public static <T> Predicate<T> equalTo(T operand) {
        return IdentityMatcher.of(operand);
    }

    public static <T> Predicate<T> anyOf(Predicate<? super T> first, Predicate<? super T> second) {
        return OrCondition.anyOf(first, second);
    }

    public static <T> Predicate<T> instanceOf2(Class<T> arg) {
        return NullValidator.nullableOf(arg);
    }
}
