/*
 * An IOException whose message comes from Point3D.unscramble.
 */
package unnamed;

import java.io.IOException;

public final class FormatException2 extends IOException {
    public FormatException2() {
        super(Point3D.unscramble(""));
    }
}
