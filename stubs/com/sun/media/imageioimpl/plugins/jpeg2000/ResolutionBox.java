// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.ResolutionBox: a plain holder of a capture or display resolution box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class ResolutionBox extends Box {
    public ResolutionBox(int type, byte[] data) {
        super(8 + data.length, type, data);
    }
}
