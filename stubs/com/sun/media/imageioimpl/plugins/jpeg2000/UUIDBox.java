// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.UUIDBox: a plain holder of a UUID box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class UUIDBox extends Box {
    public UUIDBox(byte[] data) {
        super(8 + data.length, 0x75756964, data);
    }
}
