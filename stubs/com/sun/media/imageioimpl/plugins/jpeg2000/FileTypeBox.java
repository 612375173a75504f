// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.FileTypeBox: a plain holder of the file type box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class FileTypeBox extends Box {
    private final int brand, minorVersion;
    private final int[] compatibility;

    public FileTypeBox(int brand, int minorVersion, int[] compatibility) {
        super(16 + 4 * compatibility.length, 0x66747970, null);
        this.brand = brand;
        this.minorVersion = minorVersion;
        this.compatibility = compatibility;
    }
}
