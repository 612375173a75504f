// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.Box: a plain holder of one JP2 box
// (length, type, extended length, content) with only the constructors SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class Box {
    protected final int length;
    protected final int type;
    protected final long extraLength;
    protected final byte[] data;

    public Box(int length, int type, byte[] data) {
        this(length, type, 0L, data);
    }

    public Box(int length, int type, long extraLength, byte[] data) {
        this.length = length;
        this.type = type;
        this.extraLength = extraLength;
        this.data = data;
    }
}
