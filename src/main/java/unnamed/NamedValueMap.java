/*
 * Stores NameValuePair entries in the inherited HashMap under numeric ids, while two side maps
 * keep names and ids matched in both directions. The typed add methods build a DataEntry with a
 * placeholder id and a type code; addEntry assigns an id, then put files the pair under it and
 * records the name. Name lookups go through nameToId first.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NamedValueMap extends HashMap<Object,NameValuePair>
{
	private Map<Long,String> idToName = new HashMap<Long,String>();
	private Map<String,Long> nameToId = new HashMap<String,Long>();
	/**
	 * Set false by setStrict or whenever put receives a null key.
	 */
	private boolean strict = true;

	public Object addDate(String name, Date value)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(64L);
		de.setValue(value);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

	private Object addEntry(NameValuePair nvp)
		throws ClassCastException
	{
		String name  = nvp.getName();
		// A name already mapped keeps its id. Otherwise the id is one above the largest recorded,
		// counting from a floor of 1, so the first name gets 2 and ids {2, 5} give 6.
		Long   id    = nameToId.get(name);

		if (id != null)
			nvp.setId(id.longValue());
		else
		{
			long max = 1;
			for (Iterator iterator = this.idToName.keySet().iterator(); iterator.hasNext();)
			{
				long key = ((Long) iterator.next()).longValue();
				if (key > max)
					max = key;
			}
			nvp.setId(max+1);
		}

		return put(name,nvp);
	}

	public void setStrict(boolean isStrict)
	{
		strict = isStrict;
	}

	/**
	 * This overloads HashMap.get rather than overriding it, so a call with a non-String argument
	 * looks up ids directly. It returns the stored value, not the pair.
	 */
	public Object get(String name)
	{
		Long id = nameToId.get(name);
		NameValuePair nvp = super.get(id);
		return nvp != null ? nvp.getValue() : null;
	}

	public Object addInteger(String name, Integer value)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(3L);
		de.setValue(value);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

	public int getFirstIntValue()
	{
		int firstValue = -1;

		// Stops at the first entry with id 1 unless its value is -1, and returns -1 when no such
		// entry exists.
		for (Iterator iter = values().iterator(); firstValue == -1  && iter.hasNext();)
		{
			NameValuePair nv = (NameValuePair) iter.next();
			if (nv.getId() == 0x01)
				firstValue = ((Integer) nv.getValue()).intValue();
		}
		return firstValue;
	}

	public Object addLong(String name, Long value)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(20L);
		de.setValue(value);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

	/**
	 * Default is <code>true</code>.
	 */
	public boolean isStrict()
	{
		return strict;
	}

	public Object addBoolean(String name, Boolean aBoolean)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(11L);
		de.setValue(aBoolean);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

	public void addIntValue(int value)
	{
		DataEntry de = new DataEntry();
		de.setId(1L);
		de.setType(2L);
		de.setValue(value);
		// Stored directly under id 1 with no name, so the name-based methods and keySet do not see
		// it.
		super.put(de.getId(), new NameValuePair(de));
	}

	@Override
	public Set keySet()
	{
		// Returns the live name set of nameToId, not the Long keys the inherited map holds.
		return nameToId.keySet();
	}

	@Override
	public boolean containsValue(Object value)
	{
		// Plain values are matched by identity, not equals.
		if (value instanceof NameValuePair)
			return super.containsValue((NameValuePair) value);
		for (Iterator iterator = super.values().iterator(); iterator.hasNext();)
			if (((NameValuePair) iterator.next()).getValue() == value)
				return true;
		return false;
	}

	public NameValuePair put(String key, NameValuePair value)
	{
		if (key == null)
		{
			strict = false;
			return null;
		}

		// The key must equal the pair's own name. Any old id for the name is dropped from idToName
		// and from the inherited map before the pair is stored under its current id, and the
		// displaced pair is returned.
		if (!key.equals(value.getName()))
			throw new IllegalArgumentException(MessageStrings.decodeString((Object) "")
				+ key
				+ FormatStrings.decodeString("")
				+ value.getName() + MessageStrings.decodeString((Object) ""));
		Long idCurrent = value.getId();
		Long idOld     = nameToId.get(key);
		idToName.remove(idOld);
		nameToId.put(key,idCurrent);
		idToName.put(idCurrent,key);
		NameValuePair replaced = super.remove(idOld);
		super.put(idCurrent,value);
		return replaced;
	}

	public Object addString(String name, String value)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(31L);
		de.setValue(value);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

	public Set<String> getNames()
	{
		return nameToId.keySet();
	}

	public Map<Long,String> getIdToName()
	{
		return idToName;
	}

	public Object remove(String name)
	{
		Long id = (Long) nameToId.get(name);
		if (id == null)
			return null;
		else
		{
			idToName.remove(id);
			nameToId.remove(name);
			return super.remove(id);
		}
	}

	@Override
	public boolean containsKey(Object key)
	{
		// Accepts either an id or a name; a name is resolved to its id first.
		if (key instanceof Long)
			return super.containsKey((Long) key);
		else if (key instanceof String)
			return super.containsKey((Long) nameToId.get(key));
		else
			return false;
	}

	public Set<String> getNameSet()
	{
		return nameToId.keySet();
	}

    /**
     * Walks from the last character backwards, XORing characters alternately with keyA and keyB.
     */
    public static String decodeString(Object text) {
        int keyA = 3 ^ 5;
        int keyB = 4 << 4 ^ 1;
        String raw = (String)text;
        text = raw;
        int len = ((String)text).length();
        char[] result = new char[len];
        int pos = len - 1;
        int i = pos;
        while (i >= 0) {
            result[i] = (char)(((String)text).charAt(i) ^ keyA); i--;
            if (i < 0) break;
            result[i] = (char)(((String)text).charAt(i) ^ keyB); i--;
        }
        return new String(result);
    }

	public Object addDouble(String name, Double value)
	{
		DataEntry de = new DataEntry();
		de.setId(-1L);
		de.setType(5L);
		de.setValue(value);
		NameValuePair nvp = new NameValuePair(de,name);
		return addEntry(nvp);
	}

}
