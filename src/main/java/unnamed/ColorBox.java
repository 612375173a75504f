/*
 * Summarizes a set of color entries as an axis-aligned box in ARGB space. The constructor scans
 * the entries once to record each channel's minimum and maximum, then derives the per-channel
 * ranges, the longest range and the summed range. getAverageColor and contains read only these
 * bounds and the entry list. When the format ignores alpha, the alpha channel is left out of the
 * range totals, the containment test and the averaged color.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Class that represents a color box
 */
public class ColorBox {  

  /**
   * The color range, so the range of color values found in this box
   */
  public final int alphaRange, redRange, greenRange, blueRange, longestRange, totalRange;

  /**
   * Node assigned to this box, null until set
   */
  public ChannelThreshold splitNode;

  /**
   * The color entries of this box
   */
  public final ArrayList entries;

  /**
   * Index of this box, -1 until assigned
   */
  public int lastIndex;

  /**
   * The color range of components
   */
  public int minRed, maxRed, minGreen, maxGreen,
      minBlue, maxBlue, minAlpha, maxAlpha;

  /**
   * The color format for this build
   */
  private final ColorFormat format;


  /**
   * Averages each channel weighted by entry count and packs the result as ARGB; for example,
   * entries (count 1, red 10) and (count 3, red 30) give rCount 100 over count 4, so red is 25.
   */
  public int getAverageColor() {
    long count = 0, aCount = 0, rCount = 0, gCount = 0, bCount = 0;

    for(int i = 0; i < entries.size(); i++) {
      final ColorCount entry = (ColorCount) entries.get(i);

      count += entry.count;
      // The long cast keeps count times channel from overflowing int when counts are large.
      aCount += (long) entry.count * entry.alpha;
      rCount += (long) entry.count * entry.red;
      gCount += (long) entry.count * entry.green;
      bCount += (long) entry.count * entry.blue;
    }

    // Alpha is forced to opaque 255 when the format ignores it; if every count is 0 the divisions
    // give NaN and Math.round turns that into 0.
    final int alpha = ColorFormat.ignoresAlpha(format) ? 255 : (int) Math.round((double) aCount / count);
    final int red = (int) Math.round((double) rCount / count);
    final int green = (int) Math.round((double) gCount / count);
    final int blue = (int) Math.round((double) bCount / count);

    return (alpha << 24) | (red << 16) | (green << 8) | blue;
  }

  /**
   * Unpacks the ARGB channels and tests each against the inclusive bounds found in the
   * constructor; alpha is not checked when the format ignores it.
   */
  public boolean contains(final int color) {
    final int alpha = (color >> 24) & 0xFF;
    final int red = (color >> 16) & 0xFF;
    final int green = (color >> 8) & 0xFF;
    final int blue = (color >> 0) & 0xFF;

    if(ColorFormat.ignoresAlpha(format) || (alpha >= minAlpha && alpha <= maxAlpha)) {
      if(red >= minRed && red <= maxRed) {
        if(green >= minGreen && green <= maxGreen) {
          if(blue >= minBlue && blue <= maxBlue) return true;
        }
      }
    }

    return false;
  }

  /**
   * Constructor for ColorBox
   * @param format The color format
   * @param entries The color entries of this box
   */
  public ColorBox(final ColorFormat format, final ArrayList entries) throws BuildException2 {
    this.format = format;

    this.splitNode = null;
    this.lastIndex = -1;

    // Starting at the extreme int values lets the first entry set both the minimum and the maximum
    // of every channel.
    this.minRed = Integer.MAX_VALUE;
    this.maxRed = Integer.MIN_VALUE;
    this.minGreen = Integer.MAX_VALUE;
    this.maxGreen = Integer.MIN_VALUE;
    this.minBlue = Integer.MAX_VALUE;
    this.maxBlue = Integer.MIN_VALUE;
    this.minAlpha = Integer.MAX_VALUE;
    this.maxAlpha = Integer.MIN_VALUE;

    this.entries = entries;

    // An empty entry list is rejected, so the bounds and ranges always come from at least one
    // entry.
    if(this.entries.size() < 1) throw new BuildException2(LabeledValue.reverseXor(""));

    for(int i = 0; i < entries.size(); i++) {
      final ColorCount entry = (ColorCount) entries.get(i);

      this.minAlpha = Math.min(this.minAlpha, entry.alpha);
      this.maxAlpha = Math.max(this.maxAlpha, entry.alpha);
      this.minRed = Math.min(this.minRed, entry.red);
      this.maxRed = Math.max(this.maxRed, entry.red);
      this.minGreen = Math.min(this.minGreen, entry.green);
      this.maxGreen = Math.max(this.maxGreen, entry.green);
      this.minBlue = Math.min(this.minBlue, entry.blue);
      this.maxBlue = Math.max(this.maxBlue, entry.blue);
    }

    // Each range is max minus min, so red values from 10 to 40 give a redRange of 30.
    this.alphaRange = this.maxAlpha - this.minAlpha;
    this.redRange = this.maxRed - this.minRed;
    this.greenRange = this.maxGreen - this.minGreen;
    this.blueRange = this.maxBlue - this.minBlue;
    // With alpha ignored and red, green and blue ranges of 30, 50 and 20, longestRange is 50 and
    // totalRange is 100.
    this.longestRange = Math.max(ColorFormat.ignoresAlpha(format) ? this.redRange : Math.max(this.alphaRange, this.redRange), Math.max(this.greenRange, this.blueRange));
    this.totalRange = (ColorFormat.ignoresAlpha(format) ? 0 : this.alphaRange) + this.redRange + this.greenRange + this.blueRange;
  }

  @Override
  public String toString() {
    // Lists the channel bounds in hex in red, green, blue, alpha order, then longestRange in hex
    // and totalRange in decimal.
    final StringBuffer colorString = new StringBuffer();

    colorString.append(jj2000.j2k.nUl.F(""));
    colorString.append(Integer.toHexString(this.minRed));
    colorString.append(LabeledValue.reverseXor(""));
    colorString.append(Integer.toHexString(this.maxRed));
    colorString.append(jj2000.j2k.nUl.F(""));
    colorString.append(Integer.toHexString(this.minGreen));
    colorString.append(LabeledValue.reverseXor(""));
    colorString.append(Integer.toHexString(this.maxGreen));
    colorString.append(jj2000.j2k.nUl.F(""));
    colorString.append(Integer.toHexString(this.minBlue));
    colorString.append(LabeledValue.reverseXor(""));
    colorString.append(Integer.toHexString(this.maxBlue));
    colorString.append(jj2000.j2k.nUl.F(""));
    colorString.append(Integer.toHexString(this.minAlpha));
    colorString.append(LabeledValue.reverseXor(""));
    colorString.append(Integer.toHexString(this.maxAlpha));
    colorString.append(jj2000.j2k.nUl.F(""));
    colorString.append(Integer.toHexString(this.longestRange));
    colorString.append(LabeledValue.reverseXor(""));
    colorString.append(this.totalRange).
          append("");

    return colorString.toString();
  }
}
