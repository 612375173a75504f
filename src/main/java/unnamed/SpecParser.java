package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Parses a tile/component specification string into the values held by the
 * superclass.
 * 
 * <p>
 * The accepted tokens are integers and tokens starting with 't' or 'c'. An
 * integer that follows no 't' or 'c' token sets the default value. A 't'
 * token selects tiles, a 'c' token selects components, and both together
 * select tile-components; the integer that follows is applied to the
 * selection. Values must be positive.
 */
public class SpecParser extends jj2000.j2k.con {

	private String defaultValue = "";

	/**
	 * Parses the given specification string.
	 * 
	 * @param nt
	 *            The number of tiles.
	 * 
	 * @param nc
	 *            The number of components.
	 * 
	 * @param numParams
	 *            Passed on to the superclass.
	 * 
	 * @param pl
	 *            The parameter list (not used).
	 * 
	 * @param spec
	 *            The specification string, or null for the default value.
	 */
	public SpecParser(int nt, int nc, byte numParams, J2KImageWriteParamJava pl, String spec) {
		super(nt, nc, numParams);

		if (spec == null) {
			this.F(new Integer(defaultValue));
			return;
		}
		boolean tileIdx[] = null;
		boolean compIdx[] = null;
		int tok = 0;
		final int NONE = 0;
		final int COMP = 1;
		final int TILE = 2;
		final int COMPTILE = 3;
		StringTokenizer stk;

		for (stk = new StringTokenizer(spec); stk.hasMoreTokens();) {
			String st;
			st = stk.nextToken().toLowerCase();

			switch (st.charAt(0)) {
			case 't':
				tileIdx = F(st, d);
				switch (tok) {
				case COMP:
					tok = COMPTILE;
					break;
				default:
					tok = TILE;
				}
				break;
			case 'c':
				compIdx = F(st, k);
				switch (tok) {
				case TILE:
					tok = COMPTILE;
					break;
				default:
					tok = COMP;
				}
				break;
			default:
				Integer sval;
				try {
					sval = new Integer(st);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(Point3D2.decryptString("") + st);
				}
				if (sval.floatValue() <= 0) {
					throw new IllegalArgumentException(solvazo.photo.TimelapseSettings.decode("") + sval);
				}

				switch (tok) {
				case NONE:
					this.F(sval);
					break;

				case COMP:
					for (int c = compIdx.length - 1; c >= 0; c--) {
						if (compIdx[c]) {
							this.l(c, sval);
						}
					}
					break;

				case TILE:
					for (int t = tileIdx.length - 1; t >= 0; t--) {
						if (tileIdx[t]) {
							this.F(t, sval);
						}
					}
					break;
				default:
					for (int t = tileIdx.length - 1; t >= 0; t--) {
						for (int c = compIdx.length - 1; c >= 0; c--) {
							if (tileIdx[t] && compIdx[c]) {
								this.F(t, c, sval);

							}
						}
					}
					break;
				}
				tok = NONE;
				tileIdx = null;
				compIdx = null;
			}
		}

		if (F() == null) {
			int N = 0;
			for (int t = nt - 1; t >= 0; t--) {
				for (int c = nc - 1; c >= 0; c--) {
					if (I[t][c] == 0) {
						N++;
					}
				}
			}

			if (N != 0) {
				this.F(new Integer(defaultValue));
			} else {
				this.F(F_4(0, 0));
				switch (I[0][0]) {
				case 1:
					for (int t = nt - 1; t >= 0; t--) {
						if (I[t][0] == 1) {
							I[t][0] = 0;
						}
					}
					J[0] = null;
					break;
				case 2:
					for (int c = nc - 1; c >= 0; c--) {
						if (I[0][c] == 2) {
							I[0][c] = 0;
						}
					}
					b[0] = null;
					break;
				case 3:
					I[0][0] = 0;
					F.put(Point3D2.decryptString(""), null);
					break;
				default:
				}
			}
		}
	}

	public SpecParser(int nt, int nc, byte numParams) {
		super(nt, nc, numParams);

	}

}
