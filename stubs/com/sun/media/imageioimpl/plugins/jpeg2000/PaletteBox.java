// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.PaletteBox: a plain holder of a palette box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class PaletteBox extends Box {
    private final byte[] bitDepths;
    private final byte[][] lut;

    public PaletteBox(int length, byte[] bitDepths, byte[][] lut) {
        super(length, 0x70636c72, null);
        this.bitDepths = bitDepths;
        this.lut = lut;
    }
}
