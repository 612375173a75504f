package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;
import com.twelvemonkeys.image.AbstractImageSource;

import java.util.StringTokenizer;

/**
 * Grid of primary and secondary coding blocks, built either from the cell
 * types of a tokenized string grid or from an option specification string.
 **/
public class CodingOptionParser extends jj2000.j2k.con {

    /**
     * Option name selecting {@link OptionBlock}s.
     */
    static private final String OPTION_BLOCK_NAME = "";

    /**
     * Option name selecting {@link LosslessBlock}s.
     */
    static private final String LOSSLESS_BLOCK_NAME = "";

    /**
     * Whether every primary and secondary block of the cell in row i and
     * column j reports {@code isEmpty()}.
     * 
     * @param i
     *            The row index.
     * @param j
     *            The column index.
     * 
     * @return true if all blocks of the cell report {@code isEmpty()},
     *         otherwise false.
     */
    public boolean isSpecified(final int i, final int j) {
        boolean specified = true;
        final CodingBlock[] l = getPrimaryBlocks(i, j);
        final CodingBlock[] r = getSecondaryBlocks(i, j);
        for (int k = l.length - 1; k >= 0; k--) {
            if (!l[k].isEmpty() || !r[k].isEmpty()) {
                specified = false;
                break;
            }
        }
        return specified;
    }

    /**
     * Access to the primary blocks.
     * 
     * @param row
     *            The row index.
     * 
     * @param column
     *            The column index.
     * 
     * @return The primary blocks for the given row and column.
     */
    public CodingBlock[] getPrimaryBlocks(final int row, final int column) {
        return ((CodingBlock[][]) l(row, column))[0];
    }

    /**
     * Access to the secondary blocks.
     * 
     * @param row
     *            The row index.
     * 
     * @param column
     *            The column index.
     * 
     * @return The secondary blocks for the given row and column.
     */
    public CodingBlock[] getSecondaryBlocks(final int row, final int column) {
        return ((CodingBlock[][]) l(row, column))[1];
    }

    /**
     * The level of the first primary block of the given cell.
     * 
     * @param row
     *            The row index.
     * @param col
     *            The column index.
     */
    public int getLevel(final int row, final int col) {
        return (((CodingBlock[][]) l(row, col)))[0][0].getLevel();
    }

    /**
     * Factory method for pairs of coding block sets.
     */
    private CodingBlock[][] buildBlocks(final String str) {
        final CodingBlock[][] blocks = new CodingBlock[2][1];
        if (str.equalsIgnoreCase(OPTION_BLOCK_NAME)) {
            blocks[0][0] = new OptionBlock();
            blocks[1][0] = new OptionBlock();
        } else if (str.equalsIgnoreCase(LOSSLESS_BLOCK_NAME)) {
            blocks[0][0] = new LosslessBlock();
            blocks[1][0] = new LosslessBlock();
        } else {
            throw new IllegalArgumentException(
                    AbstractImageSource.F("")
                            + str);
        }
        return blocks;
    }

    /**
     * A string representation of this grid.
     */
    public String toString() {
        String msg = ""
                + StringTable2.decode("")
                + d
                + AbstractImageSource.F("")
                + k + StringTable2.decode("");
        for (int i = 0; i < d; i++) {
            for (int j = 0; j < k; j++) {
                final CodingBlock[][] blocks = (CodingBlock[][]) l(i, j);
                msg += AbstractImageSource.F("")
                        + i
                        + StringTable2.decode("")
                        + j
                        + AbstractImageSource.F("");
                msg += StringTable2.decode("");
                for (int b = 0; b < blocks[0].length; b++) {
                    msg += AbstractImageSource.F("") + blocks[0][b];
                }
                msg += StringTable2.decode("");
                for (int b = 0; b < blocks[1].length; b++) {
                    msg += AbstractImageSource.F("") + blocks[1][b];
                }
                msg += "\n";
            }
        }
        return msg;
    }

    /**
     * Construct this grid from the cell types of the given grid when no
     * specification is given, otherwise from the tokens of the specification.
     * 
     * @param width the number of rows
     * @param height the number of columns
     * @param stringDelimiter
     * @param grid The grid contents
     * @param param the write parameters, checked for lossless coding
     * @param specification the option specification, may be null
     */
    public CodingOptionParser(final int width, final int height,
            final byte stringDelimiter, final TokenizedStringGrid grid, J2KImageWriteParamJava param, final String specification) {

        super(width, height, stringDelimiter);

        this.g = specification;

        String qcd = this.g;
        // When set, a cell whose blocks do not fit its grid value is rejected
        int rejectInvalid = 1;
        if (specification == null) {
            if (param.getLossless()) {
                
                F(buildBlocks(""));
                return;
            } else {
                
                for (int i = width - 1; i >= 0; i--) {
                    for (int j = height - 1; j >= 0; j--) {
                        switch (grid.getCellType(i, j)) {
                        case 0:
                            // Set default option
                            if (F() == null) {
                                if (param.getLossless()) {
                                    F(buildBlocks(""));
                                }
                                if (((String)grid.getDefault()).equals(StringTable2.decode("")))
                                    F(buildBlocks(""));
                                else
                                    F(buildBlocks(""));
                            }
                            I[i][j] = 0;
                            break;
                        case 1:
                            // Set column-specific option
                            if (!F(j)) {
                                if (((String)grid.getColumnValue(j)).equals(AbstractImageSource.F("")))
                                    l(j, buildBlocks(""));
                                else
                                    l(j, buildBlocks(""));
                            }
                            I[i][j] = 1;
                            break;
                        case 2:
                            // Set row-specific option
                            if (!l(i)) {
                                if (((String)grid.getRowValue(i)).equals(StringTable2.decode("")))
                                    F(i, buildBlocks(""));
                                else
                                    F(i, buildBlocks(""));
                            }
                            I[i][j] = 2;
                            break;
                        case 3:
                            if (!F(i, j)) {
                                if (((String)grid.getCellValue(i, j)).equals(AbstractImageSource.F("")))
                                    F(i, j, buildBlocks(""));
                                else
                                    F(i, j, buildBlocks(""));
                            }
                            I[i][j] = 3;
                            break;
                        default:
                            throw new IllegalArgumentException(StringTable2
                                            .decode(""));
                        }
                    }
                }
                
                return;
            }
        }

        StringTokenizer tok = new StringTokenizer(qcd);

        // def is for default, c is for column, t is for row.
        final int def = 0;
        final int c = 1;
        final int t = 2;
        final int both = 3;

        int go = def;
        boolean[] rowspec = null, colspec = null;
        String param1;
        while (tok.hasMoreTokens()) {
            param1 = tok.nextToken();

            // See if there is a tag
            switch (param1.charAt(0)) {
            case 'C':
            case 'c':
                colspec = F(param1, k);
                go = (go == t) ? both : c;
                break;
            case 'T':
            case 't':
                rowspec = F(param1, d);
                go = (go == c) ? both : t;
                break;
            case 'W':
            case 'w':
                if (param.getLossless() && param1.equalsIgnoreCase(""))
                    throw new IllegalArgumentException(AbstractImageSource
                            .F(""));
                final CodingBlock[][] qCode = buildBlocks(param1);

                switch (go) {
                case def:
                    // Overlay the default specification
                    F(qCode);
                    break;
                case t:
                    // Overlay the row(s) specification
                    for (int i = rowspec.length - 1; i >= 0; i--) {
                        if (rowspec[i]) {
                            F(i, qCode);
                        }
                    }
                    break;
                case c:
                    // Overlay the column(s) specification
                    for (int i = colspec.length - 1; i >= 0; i--) {
                        if (colspec[i]) {
                            l(i, qCode);
                        }
                    }
                    break;
                case both:
                    // Overlay the cell(s) specification
                    for (int i = rowspec.length - 1; i >= 0; i--) {
                        for (int j = colspec.length - 1; j >= 0; j--) {
                            if (rowspec[i] && colspec[j]) {
                                F(i, j, qCode);
                            }
                        }
                    }
                    break;
                }
                go = def;
                colspec = rowspec = null;
                break;
            default:
                throw new IllegalArgumentException(StringTable2
                        .decode("")
                        + param1);
            }
        }

        // Check default
        if (F() == null) {
            int nDefaultUsed = 0;
            for (int i = width - 1; i >= 0; i--) {
                for (int j = height - 1; j >= 0; j--) {
                    if (I[i][j] == 0) {
                        nDefaultUsed++;
                    }
                }
            }
            if (nDefaultUsed != 0) {
                if (((String)grid.getDefault()).equals(AbstractImageSource.F("")))
                    F(buildBlocks(""));
                else
                    F(buildBlocks(""));
            } else {
                F(F_4(0, 0));
                switch (I[0][0]) {
                case 1:
                    for (int i = width - 1; i >= 0; i--) {
                        if (I[i][0] == 1) {
                            I[i][0] = 0;
                        }
                    }
                    J[0] = null;
                    break;
                case 2:
                    for (int j = height - 1; j >= 0; j--) {
                        if (I[0][j] == 2) {
                            I[0][j] = 0;
                        }
                    }
                    b[0] = null;
                    break;
                case 3:
                    I[0][0] = 0;
                    F.put(StringTable2.decode(""), null);
                    break;
                }
            }
        }

        // Check legality of each cell
        for (int i = width - 1; i >= 0; i--) {
            for (int j = height - 1; j >= 0; j--) {
                if (((String)grid.getCellValue(i, j)).equals(AbstractImageSource.F(""))) {
                    if (!isSpecified(i, j)) {
                        if (rejectInvalid != 0) {
                            throw new IllegalArgumentException(StringTable2
                                    .decode("")
                                    + i
                                    + ""
                                    + j
                                    + AbstractImageSource.F("")
                                    + StringTable2.decode("")
                                    + AbstractImageSource
                                            .F("")
                                    + StringTable2.decode("")
                                    + AbstractImageSource
                                            .F("")
                                    + StringTable2
                                            .decode("")
                                    + AbstractImageSource
                                            .F("")
                                    + StringTable2
                                            .decode("")
                                    + AbstractImageSource
                                            .F(""));
                        }
                        F(i, j, buildBlocks(""));
                    }
                } else {
                    if (isSpecified(i, j)) {
                        if (rejectInvalid != 0) {
                            throw new IllegalArgumentException(StringTable2
                                    .decode("")
                                    + i
                                    + ""
                                    + j
                                    + AbstractImageSource.F("")
                                    + StringTable2.decode("")
                                    + AbstractImageSource
                                            .F("")
                                    + StringTable2.decode("")
                                    + AbstractImageSource
                                            .F("")
                                    + StringTable2
                                            .decode("")
                                    + AbstractImageSource
                                            .F(""));
                        }
                        F(i, j, buildBlocks(""));
                    }
                }
            }
        }
    }
}
