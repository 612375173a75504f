/*
 * A Region with a public, mutable Point position, which toString shows after the region's own
 * text.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.awt.Point;

public class PositionedItem extends Region {
    public Point position;

    public String toString() {
        return new StringBuffer().append(super.toString()).append(InverseColorMapIndexColorModel.F("")).append(position).toString();
    }

    /**
     * Arguments arrive as (y, x) and are swapped into Point(x, y), so PositionedItem(3, 5) has x =
     * 5 and y = 3.
     */
    public PositionedItem(int y, int x) {
        position = new Point(x, y);
    }

    public PositionedItem() {
        position = new Point();
    }
}
