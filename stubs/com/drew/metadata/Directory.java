// Stand-in for com.drew.metadata.Directory: the tag values of one EXIF directory, with only the
// members SolvaZo calls (containsTag, getInt) and those the stand-in reader uses.
package com.drew.metadata;

import java.util.HashMap;
import java.util.Map;

public abstract class Directory {
    private final Map<Integer, Object> tags = new HashMap<Integer, Object>();

    public void setObject(int tag, Object value) {
        tags.put(tag, value);
    }

    public Object getObject(int tag) {
        return tags.get(tag);
    }

    public String getString(int tag) {
        Object value = tags.get(tag);
        return value == null ? null : value.toString();
    }

    public boolean containsTag(int tag) {
        return tags.containsKey(tag);
    }

    public int getInt(int tag) throws MetadataException {
        Object value = tags.get(tag);
        if (value == null) {
            throw new MetadataException("Tag " + tag + " has not been set");
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // Only numbers and decimal text convert here; the library also converts other value types.
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            throw new MetadataException("Tag " + tag + " cannot be converted to int: " + value);
        }
    }
}
