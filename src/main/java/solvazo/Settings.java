package solvazo;

import unnamed.SortedProperties;

/**
 * The program settings: sorted key/value pairs read from and stored to the settings file,
 * plus the two flags that the timelapse options panel applies and the folder change check reads.
 */
public class Settings extends SortedProperties {
    private static final long serialVersionUID = 1L;

    private boolean loaded;

    private boolean writable;

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isWritable() {
        return writable;
    }

    public void apply(boolean loaded, boolean writable) {
        this.loaded = loaded;
        this.writable = writable;
    }

    /** A setting that has no value yet (a field still null on a first run) is left out of the file. */
    @Override
    public synchronized Object put(Object key, Object value) {
        return value == null ? remove(key) : super.put(key, value);
    }
}
