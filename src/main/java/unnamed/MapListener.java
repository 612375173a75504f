package unnamed;

import java.util.Map;

/**
 * Is told of the changes of an {@link ObservableMap}.
 */
public interface MapListener {

    void keyAdded(Map map, Object key);

    void valueReplaced(Map map, Object key, Object previousValue);

    void keyRemoved(Map map, Object key, Object value);
}
