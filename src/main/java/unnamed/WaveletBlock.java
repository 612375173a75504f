/*
 * Holds a block's coefficient matrix with an index, a length and a packed style word. It decodes
 * the level and type from style on first request and formats the block as text.
 */
package unnamed;

public class WaveletBlock
{
	public  int[][] coefficients;
	public  int      index;
	public  int      length;
	/** Packed flags: low five bits hold the level, bits 5-7 the type */
	public  int      style;
	private int      level;
	private int      type;
	private final Renderer context;

	public int getLevel()
	{
		// Clears bits 5-7 and keeps all others, so style 0x45 gives level 5. -1 marks the level as
		// not yet decoded; the result is cached, so later changes to style are not seen.
		if (level == -1)
			level = style & ~0xE0;
		return level;
	}

	public int getType()
	{
		// For style 0x45, (0x45 >> 5) & 7 gives type 2.
		if (type == -1)
			type = (style >> 5) & 0x07;
		return type;
	}

	public WaveletBlock(Renderer ctx)
	{
		this.context = ctx;
		this.level   = -1;
		this.type    = -1;
	}

	public String toString()
	{
		String s = Value.xorDecode("") + length +
			ProbabilityRangeException.decodeString("") + Value.xorDecode("") + index + "\n";
		s += ProbabilityRangeException.decodeString("");
		if (getLevel() == 0)
			s += Value.xorDecode("");
		else if (getLevel() == 1)
			s += ProbabilityRangeException.decodeString("");
		else if (getLevel() == 2)
			s += Value.xorDecode("");
		s += ProbabilityRangeException.decodeString("") + getType() + "\n";

		if (getLevel() == 0)
		{
			s += Value.xorDecode("");
			// Level 0 prints the exponent in bits 3-7 of entry [0][0], and of each entry where i
			// and j are both above 0; other entries are skipped.
			for (int i = 0; i < coefficients.length; i++)
			{
				for (int j = 0; j < coefficients[i].length; j++)
				{
					if (i == 0 && j == 0) {
						int exp = (coefficients[0][0] >> 3) & 0x1F;
						s += ProbabilityRangeException.decodeString("") + exp + "\n";
					} else if (i != 0 && j > 0) {
						int exp = (coefficients[i][j] >> 3) & 0x1F;
						s += Value.xorDecode("") + i +
							ProbabilityRangeException.decodeString("") + j + Value.xorDecode("") +
							exp + "\n";
					}
				}
			}
		} else {
			s += ProbabilityRangeException.decodeString("");
			for (int i = 0; i < coefficients.length; i++)
			{
				for (int j = 0; j < coefficients[i].length; j++)
				{
					double coeff;
					if (i == 0 && j == 0) {
						// Bits 11-15 give the exponent and the low 11 bits a fraction, so value
						// 1024 with exponent 2 gives (-1 - 0.5) / -4 = 0.375.
						int exp   = (coefficients[0][0] >> 11) & 0x1F;
						int value = coefficients[0][0] & 0x7FF;
						coeff = (-1 - (value/2048f))/(-1 << exp);
						s += Value.xorDecode("") + exp +
							ProbabilityRangeException.decodeString("") + coeff + "\n";
					} else if(i != 0 && j > 0) {
						int exp   = (coefficients[i][j] >> 11) & 0x1F;
						int value = coefficients[i][j] & 0x7FF;
						coeff = (-1 - (value/2048f))/(-1 << exp);
						s += Value.xorDecode("") + i + ProbabilityRangeException.decodeString("") +
							j + Value.xorDecode("") + exp +
							ProbabilityRangeException.decodeString("") + coeff + "\n";
					}
				}
			}
		}
		return s += "\n";
	}
}
