// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.ColorSpecificationBox: a plain holder of a colour specification box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

import java.awt.color.ICC_Profile;

public class ColorSpecificationBox extends Box {
    private final byte method, precedence, approximation;
    private final int enumeratedColorSpace;
    private final ICC_Profile profile;

    public ColorSpecificationBox(byte method, byte precedence, byte approximation, int enumeratedColorSpace, ICC_Profile profile) {
        super(15, 0x636f6c72, null);
        this.method = method;
        this.precedence = precedence;
        this.approximation = approximation;
        this.enumeratedColorSpace = enumeratedColorSpace;
        this.profile = profile;
    }
}
