/*
 * Holds a set of arbitrary objects and looks them up by type. getValue returns an object whose
 * class is the requested type or a subtype, logging the hit or the miss, and throws
 * ValueNotFoundException when none fits. getOrDefault turns that exception into the supplied
 * default.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;

public class ServiceRegistry extends Value {
    private static final ImageLog logger;
    private static final String loggerName;
    private final Set<Object> objects;

    @Override
    @Nonnull
    public <T> T getOrDefault( @Nonnull Class<T> type, @Nonnull T defaultValue){
        try{
            return getValue(type);
        }
        catch (ValueNotFoundException e){
            return defaultValue;
        }
    }

    public ServiceRegistry( @Nonnull final Object... obj ) {
        objects = new HashSet<Object>();
        for( Object o : obj ) {
            // Null arguments are dropped, and equal objects collapse into one entry.
            if( o != null ) objects.add( o );
        }
    }

    @Override
    public String asString()
    {
        return objects.toString();
    }

    @Override
    @Nonnull
    public String toString(){
        return String.format( jj2000.j2k.util.aUX.F( "" ),
                                                     objects );
    }

    @Override
    @Nonnull
    public <T> T getValue( @Nonnull Class<T> valueClass ) throws ValueNotFoundException
    {
        for( Object o : objects ) {
            // When several objects match, the one returned depends on HashSet iteration order,
            // which is not defined.
            if( valueClass.isAssignableFrom( o.getClass() ) ) {
                logger.logFinest(Factory2.decodeString(""), valueClass, o );
                @SuppressWarnings( "unchecked" ) T t = (T)o;
                return t;
            }
        }
        logger.logFinest( jj2000.j2k.util.aUX.F(""), valueClass );
        throw new ValueNotFoundException( valueClass );
    }

    /**
     * Creates the logger, named after this class, once at class load time.
     */
    static
    {
        loggerName = ServiceRegistry.class.getName();
        logger = ImageLog.getLogger( loggerName );
    }
}
