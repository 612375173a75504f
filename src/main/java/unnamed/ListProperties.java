/*
 * Stores string lists in Properties under numbered keys "name.0", "name.1" and so on. getList
 * reads upward from 0 and stops at the first missing index, so entries after a gap are invisible,
 * and removeList deletes the same contiguous run. appendValue and removeValue rebuild the list
 * through getList, removeList and setList, which keeps the numbering gap-free. Keys are read with
 * get, so defaults are not consulted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ListProperties extends Properties
{
    public List<String> getList(String property)
    {
        int id = 0;
        List<String> result = new ArrayList<>();
        String subResult = null;
        do
        {
            subResult = (String)get(property + "." + id);
            if(subResult != null)
            {
                result.add(subResult);
                id++;
            }
        }
        while(subResult != null);
        return result;
    }
    
    public void removeList(String property)
    {
        int id = 0;
        while(containsKey(property + "." + id))
        {
            remove(property + "." + id);
            id++;
        }
    }
    
    public void appendValue(String property, String value)
    {
        // Removing first leaves the value once, at the end: with a.0=x and a.1=y, appendValue("a",
        // "x") leaves a.0=y and a.1=x.
        removeValue(property, value);
        List<String> current = getList(property);
        current.add(value);
        removeList(property);
        setList(property, current.toArray(new String[current.size()]));
    }
    
    public void setList(String property, String[] subProperty)
    {
        removeList(property);
        for(int i = 0;i < subProperty.length;i++)
            put(property + "." + i, subProperty[i]);
    }
    
    public String[] getArray(String property)
    {
        List<String> current = getList(property);
        return current.toArray(new String[current.size()]);
    }
    
    public boolean containsList(String property)
    {
        // Only index 0 is checked, which matches where getList starts reading.
        return get(property + ".0") != null;
    }
    
    public void removeValue(String property, String value)
    {
        List<String> current = getList(property);
        List<String> result = new ArrayList<>();
        removeList(property);
        for(Iterator<String> it = current.iterator();it.hasNext();)
        {
            String currentVal = it.next();
            if(!currentVal.equals(value))
                result.add(currentVal);
        }
        setList(property, result.toArray(new String[result.size()]));
    }
}
