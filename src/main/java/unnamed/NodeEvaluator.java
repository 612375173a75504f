/*
 * Looks up part of an area by index arguments: select dispatches on how many arguments there are,
 * toIndex turns each index argument into a non-negative number, and pick narrows the area to a
 * row, a column or one cell. Failures inside travel as CodeException and come back as the returned
 * error value rather than being thrown.
 */
package unnamed;

/**
 * Selects a row and/or a column of an area by one-based indexes.
 */
public final class NodeEvaluator implements PhotoListHolder, PointTransform, ColorOperation {

    public ColorValue apply(int x, int y, ColorValue color00, ColorValue color01, ColorValue color10, ColorValue color11) {
        throw new RuntimeException(BundleKeys.decodeString(""));
    }

    /**
     * With one index the area's shape gives it its meaning: for a column it is the row number, for
     * a row the column number, and any other area gives OUT_OF_RANGE. The index is resolved first,
     * so an invalid index error wins over a wrong shape.
     */
    public ColorValue blend2(int s, int t, ColorValue color0, ColorValue color1) {
        RowSource source0 = toRowSource(color0);

        int s0;
        int s1;

        try {
            int s2 = toIndex(color1, s, t);
            if (source0.isColumn()) {
                s0 = s2;
                s1 = 0;
            } else if (source0.isRow()) {
                s0 = 0;
                s1 = s2;
            } else {
                return ErrorValue.OUT_OF_RANGE;
            }
            return pick(source0, s0, s1);
        } catch (CodeException e) {
            return e.getCode();
        }
    }

    public ColorValue interpolate(int s, int t, ColorValue color0, ColorValue color1, ColorValue color2) {
        RowSource source0 = toRowSource(color0);

        int s0;
        int s1;
        try {
            // The column argument is resolved before the row argument, so when both are invalid
            // the column's error is returned.
            s0 = toIndex(color2, s, t);
            s1 = toIndex(color1, s, t);
            return pick(source0, s1, s0);
        } catch (CodeException e) {
            return e.getCode();
        }
    }

    private static RowSource toRowSource(ColorValue a) {
        if (a instanceof TileSource) {
            return ((TileSource) a).getArea(0, 0, 0, 0);
        }
        if (a instanceof RowSource) {
            return (RowSource) a;
        } else {
            throw new RuntimeException(KeyResolver.decodeString("") + a.getClass().getName() + BundleKeys.decodeString(""));
        }
    }

    public ColorValue select(ColorValue[] a, int s, int t) {
        switch (a.length) {
            case 2:
                return blend2(s, t, a[0], a[1]);
            case 3:
                return interpolate(s, t, a[0], a[1], a[2]);
            case 4:
                return apply(s, t, a[0], a[1], a[2], a[3]);
            default:
                return ErrorValue.INVALID_VALUE;
        }
    }

    /**
     * Index 0 keeps the whole dimension, other indexes are one-based; in a 3 by 4 area, row 2 and
     * column 3 give getRow(1) then getColumn(2), while row 4 gives OUT_OF_RANGE.
     */
    private static ColorValue pick(RowSource source0, int s0, int s1) throws CodeException {
        assert s0 >= 0;
        assert s1 >= 0;

        RowSource source = source0;
        if (s0 != 0) {
            if (s0 > source0.getHeight()) {
                throw new CodeException(ErrorValue.OUT_OF_RANGE);
            }
            source = source.getRow(s0 - 1);
        }
        if (s1 != 0) {
            // bounded by the width of the whole area
            if (s1 > source0.getWidth()) {
                throw new CodeException(ErrorValue.OUT_OF_RANGE);
            }
            source = source.getColumn(s1 - 1);
        }
        return source;
    }

    private static int toIndex(ColorValue a, int s, int t) throws CodeException {
        a = Blend.resolve(a, s, t);
        // Blank and empty arguments count as 0, which pick reads as the whole row or column range.
        if (a == BlankValue.INSTANCE) {
            return 0;
        }
        if (a == EmptyItem.INSTANCE) {
            return 0;
        }
        int key = Blend.toInt(a);
        if (key < 0) {
            throw new CodeException(ErrorValue.INVALID_VALUE);
        }
        return key;
    }


}
