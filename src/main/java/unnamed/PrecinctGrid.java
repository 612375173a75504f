package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;

/**
 * Grid of band data, addressed by two indices, where each cell holds
 * two arrays of {@link BandData}.
 */
public class PrecinctGrid extends jj2000.j2k.con {
   /**
    * Constructor
    *
    * @param i
    *           a int.
    * @param j
    *           a int.
    * @param nL
    *           a byte.
    */
   public PrecinctGrid(final int i, final int j, final byte nL) {
      super(i, j, nL);
   }

   /**
    * Returns the first band array of a cell.
    *
    * @param r first index
    * @param c second index
    * @return a array of {@link unnamed.BandData} objects.
    */
   public BandData[] getLowpassBands(final int r, final int c) {
      return ((BandData[][])l(r, c))[0];
   }

   /**
    * Returns the second band array of a cell.
    *
    * @param r a int.
    * @param c a int.
    * @return a array of {@link unnamed.BandData} objects.
    */
   public BandData[] getHighpassBands(final int r, final int c) {
      return ((BandData[][])l(r, c))[1];
   }

   /**
    * Returns <tt>true</tt> if all bands of the cell (r, c) are valid.
    *
    * @param r first index
    * @param c second index
    *
    * @return true if every band in both arrays is valid
    */
   public boolean hasValidBands(final int r, final int c) {
      final BandData[] lli = getLowpassBands(r, c);
      final BandData[] hi = getHighpassBands(r, c);
      for (int i = lli.length - 1; i >= 0; --i) {
         if (!lli[i].isValid() || !hi[i].isValid()) {
            return false;
         }
      }
      return true;
   }

   /** {@inheritDoc} */
   @Override
   public String toString() {
      String str =
                  new StringBuffer().
                  append("").
                  append(
                     IcoMetadataReader.F("")).
                  append(d).
                  append(
                     LiteralsC.decode((Object) "")).
                  append(k).
                  append(IcoMetadataReader.F("")).toString();
      for (int i = 0; i < d; i++) {
         for (int j = 0; j < k; j++) {
            final BandData[][] grd = (BandData[][])l(i, j);

            str = new StringBuffer().
                  append(str).
                  append(
                     LiteralsC.decode((Object) "")).
                  append(i).
                  append(IcoMetadataReader.F("")).
                  append(j).
                  append(LiteralsC.decode((Object) "")).toString();

            // Traverse first band array
            str = new StringBuffer().
                  append(str).
                  append(IcoMetadataReader.F("")).toString();
            for (int eidx = 0; eidx < grd[0].length; eidx++) {
               str = new StringBuffer().
                  append(str).
                  append(
                     LiteralsC.decode((Object) "")).
                  append(grd[0][eidx]).
                  toString();
            }

            // Traverse second band array
            str = new StringBuffer().
                  append(str).
                  append(IcoMetadataReader.F("")).toString();
            for (int eidx = 0; eidx < grd[1].length; eidx++) {
               str = new StringBuffer().
                  append(str).
                  append(
                     LiteralsC.decode((Object)
                  "")).
                  append(grd[1][eidx]).toString();
            }
            str = new StringBuffer().
                  append(str).
                  append("\n").toString();
         }
      }

      return str;
   }

   /**
    * <p>
    * Getter for the field <code>coefficient</code>.
    * </p>
    *
    * @param row a int.
    * @param col a int.
    * @return a int.
    */
   public int getCoefficient(final int row, final int col) {
      final BandData[][] grd = (BandData[][])l(
                  row, col);
      return grd[0][0].getCoefficient();
   }
}
