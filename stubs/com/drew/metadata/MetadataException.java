// Stand-in for com.drew.metadata.MetadataException: the checked exception SolvaZo catches from
// Directory.getInt.
package com.drew.metadata;

public class MetadataException extends Exception {
    public MetadataException(String message) {
        super(message);
    }
}
