package unnamed;

/** Intersect two rectangles, returns their common part as a new {Rect}
 *  if the intersection is not empty, otherwise returns {@link RectError#EMPTY}.
 *  */
public final class RectIntersector extends AbstractTransform {

  /** Stateless implementation */
  public static final BaseTransform INSTANCE = new RectIntersector();

  /** Private constructor */
  private RectIntersector () {}

  /** Try using intersection as a rectangle. */
  public ColorValue intersect (int k,int l,ColorValue px02,ColorValue px03) {
    try {
      final Rect r0 = asRect (px02);
      final Rect r1 = asRect (px03);
      final Rect ir = intersectRect (r0,r1);
      return ir!=null ? ir : RectError.EMPTY;
    } catch (RectException e) {
      return e.getError();
    }
  }

  /** Try the argument as a {Rect}. */
  private static Rect asRect (ColorValue px)
    throws RectException
  {
    if (px instanceof Rect) return (Rect) px;
    if (px instanceof RectSource) return ((RectSource) px).getRect(0,0,0,0);
    if (px instanceof RectError) throw new RectException((RectError) px);
    throw new IllegalArgumentException(TypeStrings.decode((Object) "")+px.getClass().getName()+jj2000.j2k.util.nuL.F(""));
  }

  /** Returns the intersection as a new {Rect}. */
  private static Rect intersectRect (Rect a,Rect b) {
    final int minX0 = a.getMinX();
    final int maxX0 = a.getMinY();
    final int minX1 = b.getMaxY();
    if (maxX0 > minX1) return null;
    final int maxX1 = b.getMinY();
    if (maxX1 > a.getMaxY()) return null;
    final int minY0 = b.getMaxX();
    if (minX0 > minY0) return null;
    final int minY1 = b.getMinX();
    final int maxY0 = a.getMaxX();
    if (minY1 > maxY0) return null;
    final int minX = Math.max (minX0,minY1);
    final int maxX = Math.min (maxY0,minY0);
    final int minY = Math.max (maxX0,maxX1);
    final int maxY = Math.min (a.getMaxY(),minX1);
    return a.crop (minX-minX0,maxX-minX0,minY-maxX0,maxY-maxX0);
  }
}
