// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.HeaderBox: a plain holder of the image header box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class HeaderBox extends Box {
    private final int height, width, numComponents, bitDepth, compression, unknownColorspace, intellectualProperty;

    public HeaderBox(int height, int width, int numComponents, int bitDepth, int compression, int unknownColorspace, int intellectualProperty) {
        super(22, 0x69686472, null);
        this.height = height;
        this.width = width;
        this.numComponents = numComponents;
        this.bitDepth = bitDepth;
        this.compression = compression;
        this.unknownColorspace = unknownColorspace;
        this.intellectualProperty = intellectualProperty;
    }
}
