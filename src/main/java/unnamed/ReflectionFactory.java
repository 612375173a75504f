/*
 * Resolves fields and methods by building a ResolverLookup from the requested name and context,
 * converts values through Converters, and wraps a value with its type in a SerializedValue.
 * findField, findMethod and resolveField each throw NullPointerException on a null Class or
 * Class[] argument before doing any other work.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

public class ReflectionFactory extends ProxyFactory {

    @Override
    public AbstractReference findField(ResolverContext context, String fieldName, Class callApplicator) {
        if (callApplicator == null) {
            throw new NullPointerException(IParserConstants.format(TextUtil.decode("")));
        }
        // A fresh lookup is built per call, and this class adds no fields, so nothing carries over
        // from one resolution to the next.
        ResolverLookup l = new ResolverLookup(fieldName, context);
        return l.forField(callApplicator);
    }

    @Override
    public Object convert(Object o, Class expectedType) {
        return Converters.convert(o, expectedType);
    }

    @Override
    public MethodHandle findMethod(ResolverContext ctx, String value, Class type, Class[] methodName) {

        if (methodName == null) {
            throw new NullPointerException(IParserConstants.format(FilterIterator.F("")));
        }

        ResolverLookup l = new ResolverLookup(value, ctx);

        return l.forMethod(type, methodName);

    }

    @Override
    public AbstractReference resolveField(Object value, Class type) {

        if (type == null) {
            throw new NullPointerException(IParserConstants.format(TextUtil.decode("")));
        }

        return new SerializedValue(value, type);
    }
}
