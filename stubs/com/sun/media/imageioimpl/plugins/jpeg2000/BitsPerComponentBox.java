// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.BitsPerComponentBox: a plain holder of a bits-per-component box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class BitsPerComponentBox extends Box {
    public BitsPerComponentBox(byte[] bits) {
        super(8 + bits.length, 0x62706363, bits);
    }
}
