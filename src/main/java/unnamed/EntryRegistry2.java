package unnamed;

import com.twelvemonkeys.io.FilenameMaskFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
* Registry which keeps its entries in an attached and a detached list
* and optionally indexes them by name.
*/
public class EntryRegistry2
{
    private ListenerBroadcaster lock;
    private final List<Element2> attached;
    private final List<Element2> detached;
    private List<ChangeListener2> listeners;
    private Map<String, Element2> byName;

    public final Element2 findByName( String name )
    {
        if( name == null )
        {
            throw new IllegalArgumentException( de.schlichtherle.xml.prn.F( "" ) );
        }
        return null == byName ? null : byName.get( name );
    }

    private void putByName( String name, Element2 entry )
    {
        if( byName == null )
        {
            byName = new HashMap<String, Element2>();
        }
        byName.put( name, entry );
    }

    public static List getListeners( EntryRegistry2 registry )
    {
        return registry.listeners;
    }

    /**
     * Adds the given entry to this registry.
     *
     * @param entry The entry to add.
     * @throws IllegalArgumentException If the entry is <code>null</code> or
     *         if the entry has already been disposed or
     *         if the entry has already been added to this registry or
     *         if an entry with the same name has already been added to this registry.
     */
    public final void addEntry( Element2 entry )
    {
        if( entry == null )
        {
            throw new IllegalArgumentException( FilenameMaskFilter.F( "" ) );
        }
        if( entry.isDisposed() )
        {
            throw new IllegalArgumentException( de.schlichtherle.xml.prn.F( "" ) );
        }
        if( attached.contains( entry ) || detached.contains( entry ) )
        {
            throw new IllegalArgumentException( FilenameMaskFilter.F( "" ) );
        }

        final String name = entry.getName();
        if( name != null )
        {
            if( findByName( name ) != null )
            {
                throw new IllegalArgumentException( de.schlichtherle.xml.prn.F( "" ) + name + "" );
            }
            putByName( name, entry );
        }

        entry.attach( newToken() );

        if( entry.isAttached() )
        {
            attached.add( entry );
        }
        else
        {
            detached.add( entry );
        }
    }

    private final ListenerBroadcaster newToken()
    {
        if( null == lock )
        {
            lock = new ListenerBroadcaster( this, null );
        }
        return lock;
    }

    public static List getDetached( EntryRegistry2 registry )
    {
        return registry.detached;
    }

    public static List getAttached( EntryRegistry2 registry )
    {
        return registry.attached;
    }

    public EntryRegistry2()
    {
        detached = new ArrayList<Element2>();
        attached = new ArrayList<Element2>();
    }

    /**
     * Adds the given listener to this registry.
     * If the listener is <code>null</code>,
     * no exception is thrown and no action is performed.
     *
     * @param listener The listener to add.
     */
    public final void addListener( ChangeListener2 listener )
    {
        if( listener == null )
        {
            return;
        }

        if( listeners == null )
        {
            listeners = new ArrayList<ChangeListener2>();
        }
        listeners.add( listener );
    }

    /**
     * Resets all attached entries of this registry.
     */
    public void clearAttached()
    {
        List<Element2> entries = new ArrayList<Element2>( attached );
        Element2 entry;
        for( Iterator i = entries.iterator(); i.hasNext(); )
        {
            entry = (Element2) i.next();
            entry.reset();
        }
    }

    /**
     * Returns the listeners which have been added to this registry as an array.
     */
    public final ChangeListener2[] getListenerArray()
    {
        return null == listeners ? new ChangeListener2[0] : listeners.toArray( new ChangeListener2[listeners.size()] );
    }

    /**
     * Removes the given listener from this registry.
     * If there was no matching listener,
     * then no exception is thrown and no action is performed.
     *
     * @param listener The listener to remove.
     */
    public final void removeListener( ChangeListener2 listener )
    {
        if( listener == null )
        {
            return;
        }
        if( listeners != null )
        {
            listeners.remove( listener );
        }
    }

    /**
     * Removes the given entry from this registry.
     *
     * @param entry The entry to remove.
     * @throws IllegalArgumentException If the given entry is
     *         <code>null</code> or if the entry is not contained in this registry.
     */
    public final void removeEntry( Element2 entry )
    {
        if( entry == null )
        {
            throw new IllegalArgumentException( FilenameMaskFilter.F( "" ) );
        }
        if( entry.isAttached() )
        {
            if( !attached.remove( entry ) )
            {
                throw new IllegalArgumentException( de.schlichtherle.xml.prn.F( "" ) );
            }
        }
        else
        {
            if( !detached.remove( entry ) )
            {
                throw new IllegalArgumentException( FilenameMaskFilter.F( "" ) );
            }
        }
        final String name = entry.getName();
        if( name != null )
        {
            assert byName != null;
            byName.remove( name );
        }
        entry.detach( newToken() );
    }

    /**
     * Returns an unmodifiable list of the attached entries
     * followed by the detached entries.
     */
    public final List<Element2> getAllEntries()
    {
        List<Element2> entries = new ArrayList<Element2>( attached );
        entries.addAll( detached );
        return Collections.<Element2>unmodifiableList( entries );
    }

    /**
     * Disposes all detached entries of this registry.
     */
    public void detachAll()
    {
        List<Element2> entries = new ArrayList<Element2>( detached );
        Element2 entry;
        for( Iterator i = entries.iterator(); i.hasNext(); )
        {
            entry = (Element2) i.next();
            entry.dispose();
        }
    }
}
