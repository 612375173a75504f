/*
 * Chooses a per-tile option string for JPEG 2000 writing, either from defaults derived from the
 * component values reported by the CodingOptionParser or from a whitespace-separated spec string.
 * The constructor fills the inherited default and per-tile options through setDefault and
 * setLevelOption. Tiles are then checked against commonBitDepth, which requires all components of
 * a tile to agree. The choice depends on the component count, the lossless flag, and whether
 * component 0's first block value is zero.
 */
package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class J2KWriteOptions extends ZeroAwareContext implements Sign {

	public J2KWriteOptions(int tiles, int componentCount, byte levels, CodingOptionParser codingOptionParser, J2KImageWriteParamJava param, String spec) {
		super(tiles, componentCount, levels);
		this.option = spec;
		// Without a spec, fewer than three components or lossless writing set one default;
		// otherwise the default and each tile's option follow from whether the first three
		// components agree and whether component 0's first block value is zero.
		if (spec == null) {
			if (componentCount < 3) {
				this.setDefault(Texts.decode(""));
			} else if (param.getLossless()) {
				this.setDefault(Vector33.decodeString(""));
			} else {
				int[] depths = new int[this.componentCount];
				for (int c = 0; c < 3; ++c) {
					depths[c] = ((Block[][]) codingOptionParser.getComponent(c))[0][0].getValue();
				}
				boolean mixed = false;
				for (int c = 1; c < 3; ++c) {
					if (depths[c] != depths[0]) {
						mixed = true;
					}
				}
				if (mixed) {
					this.setDefault(Texts.decode(""));
				} else if (((Block[][]) codingOptionParser.getComponent(0))[0][0].getValue() == 0) {
					this.setDefault(Vector33.decodeString(""));
				} else {
					this.setDefault(Texts.decode(""));
				}
				for (int tile = 0; tile < tiles; ++tile) {
					int[] tileDepths = new int[this.componentCount];
					for (int c = 0; c < 3; ++c) {
						tileDepths[c] = ((Block[][]) codingOptionParser.getTileComponent(tile, c))[0][0].getValue();
					}
					boolean tileMixed = false;
					for (int c = 1; c < this.componentCount; ++c) {
						if (tileDepths[c] != tileDepths[0]) {
							tileMixed = true;
						}
					}
					if (tileMixed) {
						this.setLevelOption(tile, Vector33.decodeString(""));
						continue;
					}
					if (((Block[][]) codingOptionParser.getTileComponent(tile, 0))[0][0].getValue() == 0) {
						this.setLevelOption(tile, Texts.decode(""));
						continue;
					}
					this.setLevelOption(tile, Vector33.decodeString(""));
				}
			}
		} else {
			// A spec matching one decoded keyword is replaced by another before tokenizing.
			if (spec.equalsIgnoreCase(Texts.decode(""))) {
				spec = Vector33.decodeString("");
			}
			StringTokenizer stringTokenizer = new StringTokenizer(spec);
			// mode tracks the tokenizer state: 0 means no selector is pending, and 2 means a 't'
			// token has set tileFlags for the next value token.
			int mode = 0;
			boolean[] tileFlags = null;
			while (stringTokenizer.hasMoreTokens()) {
				String token = stringTokenizer.nextToken();
				switch (token.charAt(0)) {
				case 't': {
					// parseFlags marks which of the tileCount tiles the token names; the flags
					// apply only to the following value token.
					tileFlags = this.parseFlags(token, this.tileCount);
					if (mode == 1) {
						mode = 3;
						break;
					}
					mode = 2;
					break;
				}
				// Component selectors are rejected outright.
				case 'c': {
					throw new IllegalArgumentException(Texts.decode(""));
				}
				default: {
					// A value token with mode 0 sets the default, with mode 2 applies to each
					// flagged tile, and then resets the selector state.
					if (token.equals(Vector33.decodeString(""))) {
						if (mode == 0) {
							this.setDefault(Texts.decode(""));
						} else if (mode == 2) {
							for (int tile = tileFlags.length - 1; tile >= 0; --tile) {
								if (tileFlags[tile]) {
									this.setLevelOption(tile, Vector33.decodeString(""));
								}
							}
						}
						mode = 0;
						tileFlags = null;
						break;
					}
					// Any token other than the two accepted values or a 't' selector makes the
					// whole spec invalid.
					if (!token.equals(Texts.decode(""))) {
						throw new IllegalArgumentException(new StringBuffer().append(Vector33.decodeString("")).append(spec).toString());
					}
					// With fewer than three components this value sets the other option as
					// default, whatever selector precedes it.
					if (componentCount < 3) {
						this.setDefault(Vector33.decodeString(""));
						break;
					}
					if (mode == 0) {
						this.setDefault(Texts.decode(""));
					} else if (mode == 2) {
						for (int tile = tileFlags.length - 1; tile >= 0; --tile) {
							if (tileFlags[tile]) {
								// For flagged tiles the option follows the tile's common component
								// value: 1 picks one option, anything else the other.
								if (this.commonBitDepth(tile, codingOptionParser) == 1) {
									this.setLevelOption(tile, Vector33.decodeString(""));
								} else {
									this.setLevelOption(tile, Texts.decode(""));
								}
							}
						}
					}
					mode = 0;
					tileFlags = null;
					break;
				}
				}
			}
			// If no token set a default, tiles left without an option get one from their
			// components' agreement and first block value, as in the no-spec path.
			if (this.getDefault() == null) {
				this.setDefault(Texts.decode(""));
				for (int tile = 0; tile < tiles; ++tile) {
					if (this.hasLevelOption(tile)) continue;
					int[] depths = new int[this.componentCount];
					for (int c = 0; c < 3; ++c) {
						depths[c] = ((Block[][]) codingOptionParser.getTileComponent(tile, c))[0][0].getValue();
					}
					boolean mixed = false;
					for (int c = 1; c < this.componentCount; ++c) {
						if (depths[c] != depths[0]) {
							mixed = true;
						}
					}
					if (mixed) {
						this.setLevelOption(tile, Vector33.decodeString(""));
						continue;
					}
					if (((Block[][]) codingOptionParser.getTileComponent(tile, 0))[0][0].getValue() == 0) {
						this.setLevelOption(tile, Texts.decode(""));
						continue;
					}
					this.setLevelOption(tile, Vector33.decodeString(""));
				}
			}
			// Final pass, from the last tile down, checks each tile's option against its common
			// component value; commonBitDepth throws if the components differ.
			for (int tile = tiles - 1; tile >= 0; --tile) {
				if (((String) this.getLevelOption(tile)).equals(Texts.decode(""))) continue;
				if (((String) this.getLevelOption(tile)).equals(Vector33.decodeString(""))) {
					switch (this.commonBitDepth(tile, codingOptionParser)) {
					case 0: {
						// When hasLevelOption reports an option for this tile, a conflict throws
						// with the tile index; otherwise the option is overwritten.
						if (this.hasLevelOption(tile)) {
							throw new IllegalArgumentException(new StringBuffer().append(Texts.decode("")).append(tile).toString());
						}
						this.setLevelOption(tile, Vector33.decodeString(""));
						break;
					}
					case 1: {
						break;
					}
					default: {
						throw new IllegalArgumentException(Texts.decode(""));
					}
					}
					continue;
				}
				switch (this.commonBitDepth(tile, codingOptionParser)) {
				case 0: {
					break;
				}
				case 1: {
					if (this.hasLevelOption(tile)) {
						throw new IllegalArgumentException(new StringBuffer().append(Vector33.decodeString("")).append(tile).toString());
					}
					this.setLevelOption(tile, Texts.decode(""));
					break;
				}
				default: {
					throw new IllegalArgumentException(Vector33.decodeString(""));
				}
				}
			}
		}
	}

	/*
	 * Returns the value shared by all components of the tile (-1 selects the
	 * default components); throws if the components differ.
	 */
	private int commonBitDepth(int tile, CodingOptionParser codingOptionParser) {
		int[] depths = new int[this.componentCount];
		for (int c = 0; c < this.componentCount; ++c) {
			Block[][] blocks = tile == -1 ? (Block[][]) codingOptionParser.getComponent(c) : (Block[][]) codingOptionParser.getTileComponent(tile, c);
			depths[c] = blocks[0][0].getValue();
		}
		boolean mixed = false;
		for (int c = 1; c < this.componentCount; ++c) {
			if (depths[c] != depths[0]) {
				mixed = true;
			}
		}
		if (!mixed) return depths[0];
		throw new IllegalArgumentException(Texts.decode(""));
	}

	private String savedOption = null;
}
