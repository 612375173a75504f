/*
 * Binary expression that evaluates its two arguments left to right and merges them with
 * ValueCombiner.combine.
 */
package unnamed;

public final class CombineFunction extends NumberValueType {

    @Override
    public Object evaluate(ObservingWrapper context) throws DecodeException {
        // An unresolved first argument returns at once, and the second argument is never
        // evaluated.
        Object first = arguments[0].evaluate(context);
        if (first == ResolverContext.UNRESOLVED)
            return ResolverContext.UNRESOLVED;
        Object second = arguments[1].evaluate(context);
        if (second == ResolverContext.UNRESOLVED)
            return ResolverContext.UNRESOLVED;
        return ValueCombiner.combine(first, second);
    }

    public CombineFunction(int argCount) {
        super(argCount);
    }
}
