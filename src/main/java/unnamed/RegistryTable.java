package unnamed;

import java.util.Map;

/**
 * The completed {@link EntryRegistry}: its entries by code (an array indexed by code, null where
 * no entry has the code) and by name.
 */
public class RegistryTable {

    private final RegistryEntry[] entriesByCode;
    private final Map entriesByName;

    /**
     * Both structures are kept as given, not copied. The raw Map type means nothing here checks
     * its keys or values.
     */
    public RegistryTable(RegistryEntry[] entriesByCode, Map entriesByName) {
        this.entriesByCode = entriesByCode;
        this.entriesByName = entriesByName;
    }
}
