// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.XMLBox: a plain holder of an XML box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class XMLBox extends Box {
    public XMLBox(byte[] data) {
        super(8 + data.length, 0x786d6c20, data);
    }
}
