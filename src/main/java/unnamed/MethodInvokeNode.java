/*
 * Evaluates a chained property access: link[0] yields a root object, and each following link
 * yields a key that the context's PropertyHandler uses to step one level deeper. evaluate walks
 * the whole chain and returns the final value, or ResolverContext.UNRESOLVED when the root or an
 * intermediate step cannot be resolved. The other operations go through resolveTarget, which stops
 * one link short and returns the owning object plus the last key. Type and read-only queries,
 * assignment and reflective method calls then act on that pair. Every call into the
 * PropertyHandler is preceded by context.setFlag(false).
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokeNode extends Expression {
    /**
     * Resolves everything except the last link. With four links, total is 3, so links 1 and 2 are
     * stepped through the handler and link 3 becomes the key; with two links the loop is skipped
     * and link 1 is the key on the root.
     */
    private Pair resolveTarget(ObservingWrapper context)
            throws DecodeException {
        Object resolved = this.link[0].evaluate(context);
        // A null or unresolved root throws IndexException here, whereas evaluate returns
        // UNRESOLVED for the same input.
        if (resolved == null || resolved == ResolverContext.UNRESOLVED) {
            throw new IndexException(IParserConstants.format(ByteBufferBase.reverseScramble(""), this.link[0].getName()));
        }


        Object index = null;
        int total = this.getArgumentCount() - 1;
        int position = 1;
        PropertyHandler map = context.getCategory();

        if (total > 1) {

            while (resolved != null && resolved != ResolverContext.UNRESOLVED && position < total) {
                Object key = this.link[position].evaluate(context);
                context.setFlag(false);
                resolved = map.getValue(context, resolved, key);
                index = key;
                ++position;
            }

            // Stepping stops early on a null or unresolved value; either outcome, or a null last
            // key, throws rather than letting the final key be applied to a missing owner.
            if (resolved == ResolverContext.UNRESOLVED || resolved == null || index == null) {
                throw new IndexException(IParserConstants.format(Element2.text(""), index));
            }
        }


        index = this.link[position].evaluate(context);

        // The final key must also be non-null, since every caller passes it to the handler or to
        // the reflective method lookup.
        if (index == null) {
            throw new IndexException(IParserConstants.format(ByteBufferBase.reverseScramble(""), this.link[position]));
        }

        Pair target = new Pair();
        target.first = resolved;
        target.second = index;
        return target;
    }

    @Override
    public boolean evaluateBoolean(ObservingWrapper context)
            throws DecodeException {
        Pair tgt = this.resolveTarget(context);
        context.setFlag(false);
        return context.getCategory().isReadOnly(context, tgt.first, tgt.second);
    }

    @Override
    public Class evaluateClass(ObservingWrapper context)
            throws DecodeException {
        Pair tgt = this.resolveTarget(context);
        context.setFlag(false);
        return context.getCategory().getType(context, tgt.first, tgt.second);
    }

    public MethodInvokeNode(int line) {
        super(line);
    }

    @Override
    public MethodSignature getMethodInfo(ObservingWrapper context, Class[] argTypes)
            throws DecodeException {
        Pair target = this.resolveTarget(context);
        // The method is found from the owner object, the final key and the caller's argument
        // types; only its name, return type and parameter types are returned.
        Method method = ReflectionUtil.getMethod(target.first, target.second, argTypes);
        return new MethodSignature(method.getName(), method.getReturnType(), method.getParameterTypes());
    }

    @Override
    public Object invokeMethod(ObservingWrapper context, Class[] argTypes, Object[] namedParams)
            throws DecodeException {
        Pair target = this.resolveTarget(context);
        Method method = ReflectionUtil.getMethod(target.first, target.second, argTypes);

        Object result = null;

        try {
            // IllegalAccessException is wrapped as is, while InvocationTargetException is
            // unwrapped so the DecodeException carries the exception the invoked method itself
            // threw.
            result = method.invoke(target.first, namedParams);
        } catch (IllegalAccessException ex) {
            throw new DecodeException(ex);
        } catch (InvocationTargetException ex) {
            throw new DecodeException(ex.getCause());
        }

        return result;
    }

    @Override
    public void assign(ObservingWrapper context, Object value)
            throws DecodeException {
        Pair tgt = this.resolveTarget(context);
        context.setFlag(false);
        context.getCategory().setValue(context, tgt.first, tgt.second, value);
    }

    @Override
    public Object evaluate(ObservingWrapper context)
            throws DecodeException {

        Object current = this.link[0].evaluate(context);
        int total = this.getArgumentCount();
        // A single-link node with a null root passes this check: the loop does not run, and the
        // return below yields null because step already equals total.
        if (current == ResolverContext.UNRESOLVED || (current == null && total > 1)) {
            context.clearRemoved();
            return ResolverContext.UNRESOLVED;
        }

        int step = 1;
        Object key = null;
        PropertyHandler map = context.getCategory();


        while (current != null && step < total) {

            key = this.link[step].evaluate(context);


            // A null key ends the walk with null, without calling clearRemoved as the unresolved
            // paths do.
            if (key == null) {
                return null;
            }


            context.setFlag(false);
            Object previous = current;

            current = map.getValue(context, current, key);

            if (current == ResolverContext.UNRESOLVED) {
                context.clearRemoved();
                return current;
            }

            // Each successful step is recorded with the object it started from and the key it
            // used.
            context.recordEntry(previous, key);
            ++step;
        }

        // For links a, b, c, a null value for c returns null because every link was consumed,
        // while a null b reached before c falls through to UNRESOLVED.
        if (current != null || step >= total) {
            return current;
        }

        context.clearRemoved();
        return ResolverContext.UNRESOLVED;
    }
}
