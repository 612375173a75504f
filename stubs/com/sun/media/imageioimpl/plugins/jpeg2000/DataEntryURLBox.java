// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.DataEntryURLBox: a plain holder of a data entry URL box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class DataEntryURLBox extends Box {
    public DataEntryURLBox(byte[] data) {
        super(8 + data.length, 0x75726c20, data);
    }
}
