/*
 * Holds a name with an optional target type and parameter types, and acts as a constant handle.
 * Resolving it yields the name, or the name converted to the type when one is set. Its spec is a
 * MethodSignature built from the same three fields. It serializes through Externalizable by
 * writing class names instead of Class objects, and loads the classes again by name when read
 * back.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Reference by name with an optional type and parameter types, persisted by class names.
 */
public class ClassRef extends MethodHandle implements Externalizable {

    private String name;
    private Class[] paramTypes;
    private Class type;

    @Override
    public Object resolve(final ResolverContext resolverContext, Object[] objects) throws DecodeException {
        // The objects argument is not consulted, so the result depends only on the stored fields.
        if(type!=null)
            return TypeConverter.convert(name, type);
        else
            return name;
    }

    @Override
    public MethodSignature toSpec(final ResolverContext resolverContext) throws DecodeException {
        return new MethodSignature(name,type,paramTypes);
    }

    /**
     * Externalizable deserialization creates the object through this public no-arg constructor and
     * then calls readExternal.
     */
    public ClassRef() {
    }

    public ClassRef(String name, Class type, Class[] paramTypes) {
        this.name = name;
        this.type = type;
        this.paramTypes = paramTypes;
    }

    /**
     * Reads the name, the optional type name and the parameter type names.
     *
     * @param objectInput input.
     * @throws IOException
     */
    public void readExternal(final ObjectInput objectInput) throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal writes: the name, the type name, then the array of
        // parameter class names.
        name = objectInput.readUTF();
        String typename = objectInput.readUTF();
        // An empty type name marks a missing type, so type stays null.
        if (!"".equals(typename)) {
            type = ReflectionUtil.loadClass(typename);
        }
        paramTypes = ReflectionUtil.loadClasses((String[]) objectInput.readObject());
    }

    public void writeExternal(final ObjectOutput objectOutput) throws IOException {
        objectOutput.writeUTF(name);
        objectOutput.writeUTF(type != null ? type.getName() : "");
        objectOutput.writeObject(ReflectionUtil.toClassNames(paramTypes));
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality compares only hashCode, which is the name's hash, so type and paramTypes play
        // no part.
        return obj instanceof ClassRef && this.hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public String getKey() {
        return name;
    }


}
