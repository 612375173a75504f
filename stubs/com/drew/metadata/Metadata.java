// Stand-in for com.drew.metadata.Metadata: the directories read from a file, with only the
// members SolvaZo calls (getFirstDirectoryOfType, and F_3, the same under its renamed name).
package com.drew.metadata;

import java.util.ArrayList;
import java.util.List;

public class Metadata {
    private final List<Directory> directories = new ArrayList<Directory>();

    public void addDirectory(Directory directory) {
        directories.add(directory);
    }

    public <T extends Directory> T getFirstDirectoryOfType(Class<T> type) {
        for (Directory directory : directories) {
            if (type.isInstance(directory)) {
                return type.cast(directory);
            }
        }
        return null;
    }

    public <T extends Directory> T F_3(Class<T> type) {
        return getFirstDirectoryOfType(type);
    }
}
