package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Factory methods that wrap maps and lists in observable wrappers.
 * 
 */
public final class CollectionWrappers
{
    /**
     * wraps a map in an observable, allowing an observer to gain visibility of
     * it's contents. Checking is not done to determine if a map with
     * the same source has been wrapped here.
     *
     * @param source
     *            the source map to wrap with the observable
     * @return the observable to use
     */
    public static <K,V> ListenerMap<K,V> wrapMap(
        Map<K,V> source)
    {
        if (source == null)
        {
            throw new IllegalArgumentException(
                Labels2.decode(""));
        }
        return new ObservableMap<K,V>(source);
    }
    
    /**
     * performs a two-key xor cypher on the input, walking from the last
     * character to the first.
     *
     * @param o the string to decode
     * @return the decoded string
     */
    public static String reverseXor(Object o)
    {
        int lastKey = (5 << 3) ^ 3;
        int previousKey = (5 << 4) ^ (3 << 1);
        String ret = ((String) o);
        char[] obfuscated = new char[ret.length()];
        int i = obfuscated.length - 1;
        while (i >= 0)
        {
            obfuscated[i] = (char) (ret.charAt(i--) ^ lastKey);
            if (i >= 0)
            {
                obfuscated[i] = (char) (ret.charAt(i--) ^ previousKey);
            }
            else
            {
                break;
            }
        }
        return new String(obfuscated);
    }
    
    /**
     * wraps a list in an observable, allowing an observer to gain visibility of
     * it's contents.
     *
     * @param <E> the type of the element
     * @param source the source list to wrap with the observable
     * @return the wrapper around the observable list
     */
    public static <E> IndexedRemover<E> wrapList(List<E> source)
    {
        ObservableList<E> list = new ObservableList<E>(source, true);
        IndexedRemover<E> removable = new IndexedRemover<E>(list);
        return removable;
    }
    
    /**
     * wraps a list in an observable, allowing an observer to gain visibility of
     * it's contents.
     *
     * @param <E> the type of the element
     * @param source the source list to wrap with the observable
     * @return the observable list
     */
    public static <E> AuxList<E> wrapListChecked(List<E> source)
    {
        if (source == null)
        {
            throw new IllegalArgumentException(
                Adjustment.decode(""));
        }
        AuxList<E> list = new ObservableList<E>(source, false);
        return list;
    }
}
