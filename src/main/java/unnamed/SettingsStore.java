/*
 * Read and remove access to string settings, looked up by key or by section and key, and returned
 * as strings, TextSource entries or maps.
 */
package unnamed;

import java.util.Map;

public interface SettingsStore
{
    String getString( String key );

    TextSource getEntry( String section, String key );

    Map getMapA();

    String getText( String key );

    TextSource getEntryByKey( String key );

    Map getMapB();

    Map getMapC();

    void removeKey( String key );

    TextSource[] getEntries( String key );

    String getValue( String section, String key ) throws ErrorCodeException;
}
