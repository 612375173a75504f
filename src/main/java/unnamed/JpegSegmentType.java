/*
 * Wraps an int code and a description. Codes 2, 3, 6, 7 and -1 map to shared constants.
 */
package unnamed;

import com.drew.metadata.Age;
import com.drew.tools.ExtractJpegSegmentTool;

public class JpegSegmentType extends LabeledValue2
{
  public static final JpegSegmentType TYPE_TWO = new JpegSegmentType(2, "");
  public static final JpegSegmentType TYPE_THREE = new JpegSegmentType(3, "");
  public static final JpegSegmentType TYPE_SIX = new JpegSegmentType(6, ExtractJpegSegmentTool.F(""));
  public static final JpegSegmentType TYPE_SEVEN = new JpegSegmentType(7, Age.F((Object) ""));

  public static final JpegSegmentType TYPE_MINUS_ONE = new JpegSegmentType(-1, ExtractJpegSegmentTool.F(""));

  private JpegSegmentType(int id, String description)
  {
    super(id, description);
  }

  private JpegSegmentType(int[] ids, String description)
  {
    super(ids, description);
  }

  /**
   * Tests the known codes in order with LabeledValue2.intsEqual. Any other code gets a fresh
   * instance on every call, so two results for that code are never the same object.
   */
  public static JpegSegmentType fromCode(int typeByte)
  {
    if (LabeledValue2.intsEqual(typeByte, 2))
      return TYPE_TWO;
    if (LabeledValue2.intsEqual(typeByte, 3))
      return TYPE_THREE;
    if (LabeledValue2.intsEqual(typeByte, 6))
      return TYPE_SIX;
    if (LabeledValue2.intsEqual(typeByte, 7))
      return TYPE_SEVEN;
    if (LabeledValue2.intsEqual(typeByte, -1)) {
      return TYPE_MINUS_ONE;
    }

    return new JpegSegmentType(typeByte, Age.F((Object) ""));
  }
}
