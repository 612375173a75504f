// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageReadParamJava: a plain holder
// of the JPEG 2000 read options with only the member SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class J2KImageReadParamJava {
    private boolean noROIDescaling;

    public boolean getNoROIDescaling() {
        return noROIDescaling;
    }
}
