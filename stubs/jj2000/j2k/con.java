// Stand-in for jj2000.j2k.con (a renamed JJ2000 class: a value specification per tile and
// component, with a default, per-component and per-tile values and single tile-component values).
// Only the constructor, fields and methods that SolvaZo's subclasses use.
package jj2000.j2k;

import java.util.HashMap;
import java.util.Map;

public class con {
    /** How each tile-component value is given: 0 default, 1 component, 2 tile, 3 tile-component. */
    public byte[][] I;
    /** Number of tiles, number of components. */
    public int d, k;
    /** Default value. */
    public Object c;
    /** Per-tile values. */
    public Object[] b;
    /** Per-component values. */
    public Object[] J;
    /** Values set for single tile-components. */
    public Map<String, Object> F = new HashMap<String, Object>();
    /** The specification text a subclass was built from. */
    public String g;
    public byte type;

    public con(int nt, int nc, byte type) {
        this.d = nt;
        this.k = nc;
        this.type = type;
        this.I = new byte[nt][nc];
    }

    private static String key(int t, int c) {
        return t + "/" + c;
    }

    /** Sets the default value. */
    public void F(Object value) {
        this.c = value;
    }

    /** Returns the default value. */
    public Object F() {
        return this.c;
    }

    /** Sets the value of a component for all tiles that have no more specific value. */
    public void l(int c, Object value) {
        if (this.J == null) {
            this.J = new Object[this.k];
        }
        for (int t = this.d - 1; t >= 0; t--) {
            if (this.I[t][c] < 1) {
                this.I[t][c] = 1;
            }
        }
        this.J[c] = value;
    }

    /** Sets the value of a tile for all components that have no tile-component value. */
    public void F(int t, Object value) {
        if (this.b == null) {
            this.b = new Object[this.d];
        }
        for (int c = this.k - 1; c >= 0; c--) {
            if (this.I[t][c] < 2) {
                this.I[t][c] = 2;
            }
        }
        this.b[t] = value;
    }

    /** Sets the value of one tile-component. */
    public void F(int t, int c, Object value) {
        this.I[t][c] = 3;
        this.F.put(key(t, c), value);
    }

    /** Whether component c has its own value. */
    public boolean F(int c) {
        return this.J != null && this.J[c] != null;
    }

    /** Whether tile t has its own value. */
    public boolean l(int t) {
        return this.b != null && this.b[t] != null;
    }

    /** Whether tile-component (t, c) has its own value. */
    public boolean F(int t, int c) {
        return this.F.containsKey(key(t, c));
    }

    /** Returns the value that applies to tile-component (t, c). */
    public Object l(int t, int c) {
        switch (this.I[t][c]) {
            case 1:
                return this.J[c];
            case 2:
                return this.b[t];
            case 3:
                return this.F.get(key(t, c));
            default:
                return this.c;
        }
    }

    /** Returns the value that applies to tile-component (t, c). */
    public Object F_4(int t, int c) {
        return l(t, c);
    }

    /** How the value of tile-component (t, c) is given: 0 default, 1 component, 2 tile, 3 tile-component. */
    public int getCellType(int t, int c) {
        return this.I[t][c];
    }

    /** Returns the default value. */
    public Object getDefault() {
        return this.c;
    }

    /** Returns the value of component c. */
    public Object getColumnValue(int c) {
        return this.J[c];
    }

    /** Returns the value of tile t. */
    public Object getRowValue(int t) {
        return this.b[t];
    }

    /** Returns the value that applies to tile-component (t, c). */
    public Object getCellValue(int t, int c) {
        return l(t, c);
    }

    /**
     * Parses the indices in a token such as "t0,2-4" or "c1": the letter is followed by a comma
     * separated list of indices and ranges, each below max.
     */
    public static boolean[] F(String word, int max) {
        boolean[] idx = new boolean[max];
        for (String part : word.substring(1).split(",")) {
            int dash = part.indexOf('-');
            int first = Integer.parseInt(dash < 0 ? part : part.substring(0, dash));
            int last = dash < 0 ? first : Integer.parseInt(part.substring(dash + 1));
            if (first < 0 || last < first || last >= max) {
                throw new IllegalArgumentException("Index out of range in " + word);
            }
            for (int i = first; i <= last; i++) {
                idx[i] = true;
            }
        }
        return idx;
    }
}
