// Stand-in for com.drew.imaging.ImageProcessingException: the checked exception SolvaZo catches
// from ImageMetadataReader.readMetadata.
package com.drew.imaging;

public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message) {
        super(message);
    }
}
