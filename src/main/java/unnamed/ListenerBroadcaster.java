/*
 * Fans each ChangeListener2 callback out to every listener in the registry's listener list, in
 * iteration order, doing nothing when that list is null. onActivated and onDeactivated first move
 * the element between the registry's attached and detached collections, so that bookkeeping
 * happens even when no listeners exist.
 */
package unnamed;

import java.util.Iterator;

public class ListenerBroadcaster
	implements ChangeListener2
{

	public void onResult(Element2 element, Result result)
	{
		// With a null listener list the event is dropped; result events change no collections.
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onResult(element, result);
		}

	}

	/**
	 * Only the registry is kept; the access argument is not stored.
	 */
	public ListenerBroadcaster(EntryRegistry2 registry, BroadcasterAccess access)
	{
		this(registry);
	}

	/**
	 * Activation takes the element out of the attached collection and puts it into detached;
	 * onDeactivated does the reverse.
	 */
	public void onActivated(Element2 element)
	{
		EntryRegistry2.getAttached(listeners).remove(element);
		EntryRegistry2.getDetached(listeners).add(element);
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onActivated(element);
		}

	}

	private ListenerBroadcaster(EntryRegistry2 registry)
	{
		listeners = registry;
	}

	/**
	 * Deactivation moves the element from detached back to attached before notifying.
	 */
	public void onDeactivated(Element2 element)
	{
		EntryRegistry2.getDetached(listeners).remove(element);
		EntryRegistry2.getAttached(listeners).add(element);
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onDeactivated(element);
		}

	}

	public void onRemoveDetail(Element2 element, CellChangeEvent detail)
	{
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onRemoveDetail(element, detail);
		}

	}

	public void onUpdate(Element2 element)
	{
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onUpdate(element);
		}

	}

	public void onUpdateDetail(Element2 element, CellChangeEvent detail)
	{
		if (EntryRegistry2.getListeners(listeners) == null)
		{
			return;
		}
		for (Iterator iterator = EntryRegistry2.getListeners(listeners).iterator(); iterator.hasNext();)
		{
			ChangeListener2 listener = (ChangeListener2)iterator.next();
			listener.onUpdateDetail(element, detail);
		}

	}

	public final EntryRegistry2 listeners;
}
