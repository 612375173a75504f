package unnamed;

/**
 * This class computes a 32 bit crc checksum of an array of bytes.
 * 
 * The specified generator polynomial is:
 * 
 * x^32+x^26+x^23+x^22+x^16+x^12+x^11+x^10+x^8+x^7+x^5+x^4+x^2+x^1+x^0
 */
public class Crc32
	{

	/**
	 * Table of precalculated crc values for every possible byte. This is
	 * initialized on the first request for a crc optimized with this table.
	 */
	private final long[] crcTable;

	/**
	 * Flag for the first usage to build the table
	 */
	private boolean tableReady;

	/**
	 * Constructor init
	 */
	public Crc32()
		{
		this.crcTable = new long[256];
		this.tableReady = false;
		}

	/**
	 * Inverts the bits of a 32 bit word.
	 */
	public final long invert(long val)
		{
		return val ^ 0xffffffffL;
		}

	/**
	 * Builds the table needed for optimized crc calculation, using the
	 * bit-reversed polynomial 0xEDB88320.
	 */
	private void buildTable()
		{
		for (int i = 0; i < 256; i++)
			{
			long reg = i;
			for (int j = 0; j < 8; j++)
				{
				if ((reg & 1) != 0)
					{
					reg = 0xEDB88320L ^ (reg >> 1);
					}
				else
					{
					reg = reg >> 1;
					}
				}
			this.crcTable[i] = reg;
			}

		this.tableReady = true;
		}

	/**
	 * Updates the CRC register 'in' with all bytes of 'y', building the table
	 * on first use.
	 */
	private final long updateCrc(long in, byte[] y)
		{
		long ret = in;
		if (!this.tableReady)
			{
			this.buildTable();
			}
		for (int i = 0; i < y.length; i++)
			{
			ret = this.crcTable[(int) (((ret ^ y[i]) & 0x000000ff))] ^ (ret >> 8);
			}
		return ret;
		}

	/**
	 * Computes the CRC register over the whole buffer, without the final
	 * inversion. 'ofs' is not used.
	 */
	public final long checksum(byte[] y, int ofs)
		{
		return this.updateCrc(0xFFFFFFFFL, y);
		}

	/**
	 * Updates the CRC value 'crc' with the whole buffer 'data'. 'ofs' is not
	 * used.
	 */
	public final long updateCrcWithOffset(long crc, byte[] data, int ofs)
		{
		return this.updateCrc(crc, data);
		}

	/**
	 * Computes the final CRC-32 of the whole buffer. 'ofs' is not used.
	 */
	public final int computeChecksum(byte[] data, int ofs)
		{
		long rvalue = this.updateCrc(0xFFFFFFFFL, data);
		return (int) this.invert(rvalue);
		}
	}
