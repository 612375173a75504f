/*
 * Flattens an environment map into one name=value string per entry, in the map's iteration order;
 * a null map gives null, not an empty array.
 */
package unnamed;

import java.util.Map;

/**
 * Turns environment variables into the {@code name=value} form that {@link Runtime#exec} takes.
 */
public final class EnvironmentArrays {

    private EnvironmentArrays() {
    }

    public static String[] toArray(Map<String, String> env) {
        if (env == null) {
            return null;
        }
        String[] result = new String[env.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : env.entrySet()) {
            // A null key or value becomes empty text, so a null key mapped to "x" gives "=x".
            String key = entry.getKey() == null ? "" : entry.getKey();
            String value = entry.getValue() == null ? "" : entry.getValue();
            result[i++] = key + '=' + value;
        }
        return result;
    }
}
