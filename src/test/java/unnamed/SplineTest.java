/*
 * Builds a spline through four keys at x = 0..3 and checks the points returned by subdivide. With
 * n points per segment plus the final point, 3 segments × 4 + 1 gives 13 points, and key i sits at
 * index 4i. The tests check that the curve hits the keys at tension 0.2, that it stays within each
 * segment's box at tension 0, and that equal keys give a flat curve.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The spline that fills values between keyframes (job 6): it passes through the keys and, between two keys,
 * gives values between theirs.
 */
public class SplineTest {

    private static final List<Vec2> KEYS = Arrays.asList(new Vec2(0, 10), new Vec2(1, 14), new Vec2(2, 9), new Vec2(3, 20));

    @Test
    public void curvePassesThroughTheKeys() {
        Spline spline = new Spline(KEYS);
        spline.setTension(0.2f);
        List<Vec2> curve = spline.subdivide(4);
        assertEquals(3 * 4 + 1, curve.size());
        for (int i = 0; i < KEYS.size(); i++) {
            assertEquals(KEYS.get(i).x, curve.get(4 * i).x, 1e-5f);
            assertEquals(KEYS.get(i).y, curve.get(4 * i).y, 1e-5f);
        }
    }

    @Test
    public void valuesBetweenTwoKeysLieBetweenTheirValues() {
        Spline spline = new Spline(KEYS);
        spline.setTension(0.0f);
        List<Vec2> curve = spline.subdivide(4);
        for (int i = 0; i < curve.size() - 1; i++) {
            // i / 4 is the segment index. For example, point 5 lies between keys (1, 14) and (2,
            // 9). The loop stops before the last point, which is key 3 itself.
            Vec2 from = KEYS.get(i / 4);
            Vec2 to = KEYS.get(i / 4 + 1);
            Vec2 p = curve.get(i);
            assertTrue(p.x >= from.x && p.x <= to.x);
            assertTrue(p.y >= Math.min(from.y, to.y) && p.y <= Math.max(from.y, to.y));
        }
    }

    @Test
    public void equalKeysGiveAFlatCurve() {
        Spline spline = new Spline(Arrays.asList(new Vec2(0, 10), new Vec2(1, 10), new Vec2(2, 10), new Vec2(3, 10)));
        spline.setTension(0.2f);
        // Six points per segment: every one must keep y = 10.
        for (Vec2 p : spline.subdivide(6)) {
            assertEquals(10f, p.y, 1e-4f);
        }
    }
}
