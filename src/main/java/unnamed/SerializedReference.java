/*
 * Named reference that delegates value access to a MethodHandler, created from the name on first
 * use and then cached. Every read, write, type or access query wraps the caller's ResolverContext
 * in an ObservingWrapper together with the stored context and options. Serialization is written by
 * hand: the resolver is transient and rebuilt after reading, the type travels as a class name, and
 * context and options travel as objects.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.List;

public final class SerializedReference extends AbstractReference implements Externalizable {
   
    private String name;
   
    /**
     * Null after deserialization, or when constructed with null; getResolver fills it on first
     * use.
     */
    private transient MethodHandler resolver;
   
    private AbstractStore options;
   
    private Class type;
   
    private ReflectionTarget context;

    @Override
    public void setValue(ResolverContext resolverContext, Object value) throws IndexException, ParserException, DecodeException {
        ObservingWrapper wrapper = new ObservingWrapper(resolverContext, context, options, this);
        getResolver().setValue(wrapper, value);
    }

    
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(name);
        // A null type is written as an empty name, which readExternal turns back into a null type.
        // Context and options must be serializable or writeObject fails.
        out.writeUTF(type != null ? type.getName() : "");
        out.writeObject(context);
        out.writeObject(options);
    }

    @Override
    public Object getValue(ResolverContext resolverContext) throws IndexException, DecodeException {
        ObservingWrapper wrapper = new ObservingWrapper(resolverContext, context, options, this);
        Object value = getResolver().getValue(wrapper);
        // The value is converted only when a type was given; otherwise the resolver's value is
        // returned as is.
        if (type != null) {
            return Converters.convert(value, type);
        }
        return value;
    }

    @Override
    public int hashCode() {
        // Hashing uses only the name, and equals compares these hashes, so the name must not be
        // null.
        return name.hashCode();
    }

    private MethodHandler getResolver() throws DecodeException {
        if (resolver == null) {
            resolver = ResolverFactory.create(name);
        }
        return resolver;
    }

    @Override
    public Class resolveType(ResolverContext resolverContext) throws IndexException, DecodeException {
        ObservingWrapper wrapper = new ObservingWrapper(resolverContext, context, options, this);
        return getResolver().getType(wrapper);
    }

    @Override
    public ValueBundle read(ResolverContext resolverContext, boolean debug) throws IndexException, DecodeException {
        ObservingWrapper wrapper = new ObservingWrapper(resolverContext, context, options, this, debug);
        Object value = getResolver().getValue(wrapper);
        List trace;
        if (debug) {
            // With debug on, entries the wrapper collected during resolution are drained into the
            // result; otherwise the trace is empty.
            trace = wrapper.drainEntries();
        } else {
            trace = Collections.emptyList();
        }
        // The MISSING sentinel becomes a MISSING result with a null value and is not converted.
        if (value == ResolverContext.MISSING) {
            return new ValueBundle(ResultCode.MISSING, null, trace);
        } else {
            value = Converters.convert(value, type);
            return new ValueBundle(ResultCode.FOUND, value, trace);
        }
    }

    
    /**
     * Externalizable requires a public no-arg constructor; readExternal fills the fields
     * afterwards.
     */
    public SerializedReference() {
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public boolean isAccessible(ResolverContext resolverContext) throws IndexException, DecodeException {
        ObservingWrapper wrapper = new ObservingWrapper(resolverContext, context, options, this);
        return getResolver().canAccess(wrapper);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SerializedReference && other.hashCode() == hashCode();
    }

    
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read in the order writeExternal wrote them: name, type name, context,
        // options.
        name = in.readUTF();
        String typeName = in.readUTF();
        if (!"".equals(typeName)) {
            type = ReflectionUtil.loadClass(typeName);
        }
        context = (ReflectionTarget)in.readObject();
        options = (AbstractStore)in.readObject();
    }

    @Override
    public String toString() {
        return ItemSet.xorDecode("") + name + LuvColor.decode("");
    }

    @Override
    public boolean isReadOnly() {
        try {
            return getResolver() instanceof ReadOnlyResolver;
        } catch (DecodeException ignored) {
            return false;
        }
    }

    public SerializedReference(String name, MethodHandler resolver, ReflectionTarget context, AbstractStore options, Class type) {
        this.name = name;
        this.resolver = resolver;
        this.context = context;
        this.options = options;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }
}
