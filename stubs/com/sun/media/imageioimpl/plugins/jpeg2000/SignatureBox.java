// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.SignatureBox: a plain holder of the JP2 signature box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class SignatureBox extends Box {
    public SignatureBox() {
        super(12, 0x6a502020, new byte[] {0x0d, 0x0a, (byte) 0x87, 0x0a});
    }
}
