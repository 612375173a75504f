package unnamed;

import com.drew.imaging.tiff.TiffMetadataReader;
import solvazo.photo.PhotoProcessLauncher;

import java.text.DecimalFormat;

public class Matrix3x3 {

  private final static ImageLog LOGGER = ImageLog.getLogger("");

  private static final long MAX_VALUE_LONG = 65535L;

  public final static Matrix3x3 IDENTITY = new Matrix3x3(new double[]{
      0.412453, 0.357580, 0.180423,
      0.212671, 0.715160, 0.072169,
      0.019334, 0.119193, 0.950227
  });

  /**
   * Creates a new instance from the specified elements.
   * @param elements the nine elements
   */
  public Matrix3x3(final double[] elements) {
    this.elements = elements;
  }

  public void normalizeRows() {
    double sum = elements[0] + elements[1] + elements[2];

    elements[0] /= sum;
    elements[1] /= sum;
    elements[2] /= sum;

    sum = elements[3] + elements[4] + elements[5];

    elements[3] /= sum;
    elements[4] /= sum;
    elements[5] /= sum;

    sum = elements[6] + elements[7] + elements[8];

    elements[6] /= sum;
    elements[7] /= sum;
    elements[8] /= sum;
  }

  /**
   * Multiplies the specified row of this matrix with the specified pixel.
   * @param row the row number.
   * @param pixel the pixel
   * @param offset the offset of the pixel within the array
   * @return the resulting short value
   */
  private short multiplyRow(int row,final short[] pixel,int offset) {
    double factor1;
    double factor2;
    double factor3;
    double product;
    int intProduct;

    factor1 = elements[row * 3 + 0];
    factor2 = elements[row * 3 + 1];
    factor3 = elements[row * 3 + 2];

    product = factor1 * (0xFFFF & pixel[offset + 0]);
    product += factor2 * (0xFFFF & pixel[offset + 1]);
    product += factor3 * (0xFFFF & pixel[offset + 2]);

    intProduct = (int) product;

    if (intProduct < 0) {
      intProduct = 0;
    } else if (intProduct > MAX_VALUE_LONG) {
      intProduct = (int) MAX_VALUE_LONG;
    }

    return (short) intProduct;
  }

  /**
   * Multiplies this matrix with the specified matrix.
   *
   * @param matrix the matrix
   * @return the resulting new matrix
   */
  public Matrix3x3 multiply(final Matrix3x3 matrix) {
    double[] elements = new double[9];

    elements[2] = this.elements[0] * matrix.elements[2];
    elements[2] += this.elements[1] * matrix.elements[5];
    elements[2] += this.elements[2] * matrix.elements[8];

    elements[5] = this.elements[3] * matrix.elements[2];
    elements[5] += this.elements[4] * matrix.elements[5];
    elements[5] += this.elements[5] * matrix.elements[8];

    elements[8] = this.elements[6] * matrix.elements[2];
    elements[8] += this.elements[7] * matrix.elements[5];
    elements[8] += this.elements[8] * matrix.elements[8];

    elements[1] = this.elements[0] * matrix.elements[1];
    elements[1] += this.elements[1] * matrix.elements[4];
    elements[1] += this.elements[2] * matrix.elements[7];

    elements[4] = this.elements[3] * matrix.elements[1];
    elements[4] += this.elements[4] * matrix.elements[4];
    elements[4] += this.elements[5] * matrix.elements[7];

    elements[7] = this.elements[6] * matrix.elements[1];
    elements[7] += this.elements[7] * matrix.elements[4];
    elements[7] += this.elements[8] * matrix.elements[7];

    elements[0] = this.elements[0] * matrix.elements[0];
    elements[0] += this.elements[1] * matrix.elements[3];
    elements[0] += this.elements[2] * matrix.elements[6];

    elements[3] = this.elements[3] * matrix.elements[0];
    elements[3] += this.elements[4] * matrix.elements[3];
    elements[3] += this.elements[5] * matrix.elements[6];

    elements[6] = this.elements[6] * matrix.elements[0];
    elements[6] += this.elements[7] * matrix.elements[3];
    elements[6] += this.elements[8] * matrix.elements[6];

    return new Matrix3x3(elements);
  }

  private final double[] elements;

  /**
   * Transforms the specified pixel using this matrix.
   * @param pixel the pixel
   * @param offset the offset of the pixel within the array
   */
  public void transformPixel(final short[] pixel,int offset) {
    short row0;
    short row1;
    short row2;

    row0 = multiplyRow(0, pixel, offset);
    row1 = multiplyRow(1, pixel, offset);
    row2 = multiplyRow(2, pixel, offset);

    pixel[offset + 0] = row0;
    pixel[offset + 1] = row1;
    pixel[offset + 2] = row2;
  }

  private static final DecimalFormat formatter = new DecimalFormat(PhotoProcessLauncher.decryptLiteral(""));

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer(TiffMetadataReader.F(""));

    for (int i = 0;i < elements.length;i++) {
      if (i > 0) {
        result.append("");
      }

      result.append(formatter.format(elements[i]));
    }

    result.append(PhotoProcessLauncher.decryptLiteral(""));

    return result.toString();
  }

  /**
   * Returns the inverse of this matrix.
   * @return the inverse matrix
   */
  public Matrix3x3 inverse() {
    /*
     * Inverse = (1/Determinant) * transpose of cofactor matrix
     * a b c
     * d e f
     * g h i
     * Determinant is (aei + bfg + cdh - gec - hfa - idb)
     * and cofactor(a) = (ei - fh);
     * transpose of cofactor matrix is:
     * a2 b2 c2 ei-fh -bi+hc  bf-ec
     * d2 e2 f2 = -di+gf  ai-gc -af+dc
     * g2 h2 i2 dh-eg -ah+gb  ae-db
     */

    double ei_fh = (this.elements[4] * this.elements[8]) - 
                   (this.elements[7] * this.elements[5]);

    double hc_bi = -1 * ((this.elements[3] * this.elements[8]) - 
                         (this.elements[6] * this.elements[5]));

    double bf_ec = (this.elements[3] * this.elements[7]) - 
                   (this.elements[6] * this.elements[4]);

    double fg_di = -1 * ((this.elements[1] * this.elements[8]) - 
                         (this.elements[7] * this.elements[2]));

    double ai_gc = (this.elements[0] * this.elements[8]) - 
                   (this.elements[6] * this.elements[2]);

    double cg_af = -1 * ((this.elements[0] * this.elements[7]) - 
                         (this.elements[6] * this.elements[1]));

    double dh_eg = (this.elements[1] * this.elements[5]) - 
                   (this.elements[4] * this.elements[2]);

    double gb_ah = -1 * ((this.elements[0] * this.elements[5]) - 
                         (this.elements[3] * this.elements[2]));

    double ae_db = (this.elements[0] * this.elements[4]) - 
                   (this.elements[3] * this.elements[1]);

    double determinant = (this.elements[0] * ei_fh) + (this.elements[1] * hc_bi) + 
                         (this.elements[2] * bf_ec);

    double[] inverse = new double[9];

    inverse[0] = ei_fh / determinant;
    inverse[1] = fg_di / determinant;
    inverse[2] = dh_eg / determinant;

    inverse[3] = hc_bi / determinant;
    inverse[4] = ai_gc / determinant;
    inverse[5] = gb_ah / determinant;

    inverse[6] = bf_ec / determinant;
    inverse[7] = cg_af / determinant;
    inverse[8] = ae_db / determinant;

    final Matrix3x3 matrix = new Matrix3x3(inverse);

    LOGGER.logFinest(TiffMetadataReader.F(""), this, matrix);

    return matrix;
  }
}
