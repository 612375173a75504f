/*
 * An abstract handler for string keys. validate and writeNonNull cast their argument to String and
 * pass it on to matchesKey and writeKey, while subclasses supply keyName and the matching rule.
 * describeTo writes the key name and this entry's name to the same kind of Consumer.
 */
package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

public abstract class NamedEntry2 extends TypeCheckedHandler {

    public final String name;

    abstract public String keyName();

    abstract public boolean matches( final String key );

    public boolean matchesKey( final String key ) {
        return matches( key );
    }

    @Override
    public boolean validate( final Object o ) {
        // A non-String argument fails here with ClassCastException.
        return matchesKey( (String) o );
    }

    public NamedEntry2(final String name ) {
        this.name = name;
    }

    @Override
    public void writeNonNull( final Object at, final Consumer out ) {
        writeKey( (String) at, out );
    }

    public void writeKey( final String at, final Consumer out ) {
        out.append( WeakWeakMap.F("") ).append( at ).append( "" );
    }

    public void describeTo( final Consumer out ) {
        out.append( WeakWeakMap.F("") ).append( keyName() ).append( XorStringDecoder.xorDecode("") ).append( (Object) name );
    }
}
