// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.J2KMetadata: a plain holder of the
// boxes read from a JP2 file, with only the member SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

import java.util.ArrayList;
import java.util.List;

public class J2KMetadata {
    private final List<Box> boxes = new ArrayList<Box>();

    public void addNode(Box box) {
        boxes.add(box);
    }
}
