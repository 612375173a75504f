package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

public class SortedProperties extends Properties {
    private static final long serialVersionUID = 1L;

    // XORs the characters from the end, alternating between two keys
    public static String decodeValue(Object o) {
        char realChar = (char)((char)(4 << 4) ^ (char)(3 << 2) ^ '\u0003');
        String text = (String)o;
        o = text;
        int n = text.length();
        char[] charArray = new char[n];
        char evenRealChar = (char)((char)(3 ^ 5) << 4) ^ (char)(3 << 2) ^ '\u0003';
        int i;
        int oddIndex = i = n - 1;
        char oddRealChar = (char)((char)3 << 3) ^ '\u0002';
        while (oddIndex >= 0) {
            int oddPos = oddIndex = i--;
            charArray[oddPos] = (char)(((String)o).charAt(oddIndex) ^ oddRealChar);
            if (i < 0) break;
            int evenPos = i--;
            charArray[evenPos] = (char)(((String)o).charAt(evenPos) ^ evenRealChar);
            oddIndex = i;
        }
        return new String(charArray);
    }

    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(new TreeSet<Object>(super.keySet()));
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(new TreeSet<Object>(super.keySet()));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Set<Map.Entry<Object, Object>> originalEntrySet = super.entrySet();
        LinkedHashSet<Map.Entry<Object, Object>> sortedEntrySet = new LinkedHashSet<Map.Entry<Object, Object>>(originalEntrySet.size());
        Stream<Map.Entry<Object, Object>> stream = originalEntrySet.stream();
        Stream<Map.Entry<Object, Object>> sortedStream = stream.sorted(new EntryKeyComparator(this));
        Iterator<Map.Entry<Object, Object>> iterator = sortedStream.iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            sortedEntrySet.add(entry);
        }
        return sortedEntrySet;
    }
}
