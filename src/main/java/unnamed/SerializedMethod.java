/*
 * Serializable reference to a named method. It writes the name, the return type's name, the
 * parameter type names, the arguments and the target. The invoker itself is transient and is
 * reloaded by name through MethodLoader the first time it is needed after deserialization. Both
 * invoke forms wrap the resolver, arguments and target in an ObservingWrapper and pass it, with
 * the parameter types, to the invoker.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedMethod extends BaseMethod implements Externalizable
{
    private String methodName;
    /**
     * Not serialized; resolveMethod restores it lazily.
     */
    private transient MethodInvoker method;
    private ReflectionTarget args;
    private Class[] parameterTypes;
    private AbstractStore target;
    private Class returnType;

    @Override
    public MethodSignature invoke( ResolverContext resolver ) throws IndexException, ResolveException, DecodeException
    {
        MethodInvoker theMethod = resolveMethod();
        ObservingWrapper argsProvider = new ObservingWrapper( resolver, args, target, this );
        return theMethod.invoke( argsProvider, parameterTypes );
    }

    public SerializedMethod()
    {
    }

    private MethodInvoker resolveMethod() throws DecodeException
    {
        if( method == null )
        {
            // Loads only while null, so later calls reuse the same invoker.
            method = MethodLoader.load( methodName );
        }
        return method;
    }

    public SerializedMethod( String methodName, MethodInvoker method, ReflectionTarget args, AbstractStore target, Class returnType, Class[] parameterTypes )
    {
        this.methodName = methodName;
        this.method = method;
        this.args = args;
        this.target = target;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public boolean isStatic()
    {
        return false;
    }

    @Override
    public void writeExternal( ObjectOutput out ) throws IOException
    {
        out.writeUTF( methodName );
        // A null return type is written as the empty marker that readExternal checks, so it comes
        // back unset.
        out.writeUTF( returnType != null ? returnType.getName() : "" );
        out.writeObject( ReflectionUtil.toClassNames( parameterTypes ) );
        out.writeObject( args );
        out.writeObject( target );
    }

    @Override
    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {
        // Reads fields in exactly the order writeExternal writes them; changing one side without
        // the other breaks deserialization.
        methodName = in.readUTF();
        String rType = in.readUTF();
        if( !"".equals( rType ) )
        {
            this.returnType = ReflectionUtil.loadClass( rType );
        }
        this.parameterTypes = ReflectionUtil.loadClasses( (String[]) in.readObject() );
        this.args = (ReflectionTarget) in.readObject();
        this.target = (AbstractStore) in.readObject();
    }

    @Override
    public Object invoke( ResolverContext resolver, final Object[] override ) throws IndexException, ResolveException, DecodeException
    {
        ObservingWrapper argsProvider = new ObservingWrapper( resolver, args, target, this );
        // The override array is passed on with the resolved arguments; how it is applied is up to
        // the invoker.
        return resolveMethod().invoke( argsProvider, parameterTypes, override );
    }

    @Override
    public boolean equals( Object o )
    {
        // Two instances count as equal when their method names have the same hash code; the other
        // fields are ignored.
        return ( o instanceof SerializedMethod ) && ( o.hashCode() == hashCode() );
    }

    @Override
    public String getName()
    {
        return methodName;
    }

    @Override
    public int hashCode()
    {
        return methodName.hashCode();
    }
}
