// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.UUIDListBox: a plain holder of a UUID list box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class UUIDListBox extends Box {
    public UUIDListBox(byte[] data) {
        super(8 + data.length, 0x756c7374, data);
    }
}
