package unnamed;

import com.drew.imaging.tiff.TiffReader;

/**
 * Table of coefficients described by a header byte.
 *
 */
public class QuantTable {

  /**
   * The tables header byte.
   */
  public int header;

  /**
   * The tables index.
   */
  public int index;

  /**
   * The tables coefficients.
   */
  public int[][] coefficients;

  /**
   * The context this table is bound to.
   */
  private final Renderer context;

  /**
   * Shortcut field to cache the tables shortcode.
   */
  private int codeCache;

  /**
   * Shortcut field to cache the tables precision.
   */
  private int precisionCache;


  /**
   * Creates a new QuantTable.
   * @param ctx the context to which the new table is bound
   */
  public QuantTable(Renderer ctx) {
    this.context = ctx;
    codeCache = -1;
    precisionCache = -1;
  }


  @Override
  public String toString() {
    String name = new StringBuffer().append(TiffReader.F(""))
            .append(index)
            .append(ArchiveExtractor.unscrambleString(""))
            .toString();
    name = new StringBuffer().append(name)
            .append(TiffReader.F(""))
            .toString();
    int code = getCode();
    if (code == 0) {
      name = new StringBuffer().append(name)
              .append(ArchiveExtractor.unscrambleString(""))
              .toString();
    } else if (code == 1) {
      name = new StringBuffer().append(name)
              .append(TiffReader.F(""))
              .toString();
    } else if (code == 2) {
      name = new StringBuffer().append(name)
              .append(ArchiveExtractor.unscrambleString(""))
              .toString();
    }
    name = new StringBuffer().append(name)
            .append(TiffReader.F(""))
            .append(getPrecision())
            .append("\n")
            .toString();
    if (code == 0) {
      name = new StringBuffer().append(name)
              .append(ArchiveExtractor.unscrambleString(""))
              .toString();
      for (int i = 0; i < coefficients.length; i++) {
        for (int j = 0; j < coefficients[i].length; j++) {
          if (i == 0 && j == 0) {
            int precision = coefficients[0][0] >> 3 & 0x1f;
            name = new StringBuffer().append(name)
                    .append(TiffReader.F(""))
                    .append(precision)
                    .append("\n")
                    .toString();
          } else if (i != 0 && j > 0) {
            int precision = coefficients[i][j] >> 3 & 0x1f;
            name = new StringBuffer().append(name)
                    .append(ArchiveExtractor.unscrambleString(""))
                    .append(i)
                    .append(TiffReader.F(""))
                    .append(j)
                    .append(ArchiveExtractor.unscrambleString(""))
                    .append(precision)
                    .append("\n")
                    .toString();
          }
        }
      }
    } else {
      name = new StringBuffer().append(name)
              .append(TiffReader.F(""))
              .toString();
      for (int i = 0; i < coefficients.length; i++) {
        for (int j = 0; j < coefficients[i].length; j++) {
          if (i == 0 && j == 0) {
            int precision = coefficients[0][0] >> 11 & 0x1f;
            double value = (-1.0F
                    - (coefficients[0][0] & 0x07FF) / 2048.0F)
                    / (-1 << precision);
            name = new StringBuffer().append(name)
                    .append(ArchiveExtractor.unscrambleString(""))
                    .append(precision)
                    .append(TiffReader.F(""))
                    .append(value)
                    .append("\n")
                    .toString();
          } else if (i != 0 && j > 0) {
            int precision = coefficients[i][j] >> 11 & 0x1f;
            double value = (-1.0F
                    - (coefficients[i][j] & 0x07FF) / 2048.0F)
                    / (-1 << precision);
            name = new StringBuffer().append(name)
                    .append(ArchiveExtractor.unscrambleString(""))
                    .append(i)
                    .append(TiffReader.F(""))
                    .append(j)
                    .append(ArchiveExtractor.unscrambleString(""))
                    .append(precision)
                    .append(TiffReader.F(""))
                    .append(value)
                    .append("\n")
                    .toString();
          }
        }
      }
    }
    // Add a newline to separate the table from what comes next.
    name = new StringBuffer().append(name)
            .append("\n")
            .toString();
    return name;
  }


  /**
   * Get short code of this table.
   * @return the header without the bits of 0xe0.
   */
  public int getCode() {
    // Get the table's short code.
    if(codeCache == -1) codeCache = header & ~0xe0;
    return codeCache;
  }


  /**
   * Get the precision of this table's coefficients.
   * @return bits 5 to 7 of the header.
   */
  public int getPrecision() {
    if(precisionCache == -1) precisionCache = header >> 5 & 7;
    return precisionCache;
  }
}
