/*
 * Writes integers and doubles to the wrapped stream least significant byte first. Every
 * IOException is rethrown wrapped in an unchecked RuntimeException, so DataSink callers need no
 * throws clauses.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LittleEndianOutputStream extends FilterOutputStream implements DataSink {

	public LittleEndianOutputStream(OutputStream out) {
		super(out);
	}

	public void writeByte(int val) {
		try {
			this.out.write(val);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 0x1234 goes out as 0x34 then 0x12; bits above the low 16 are dropped.
	 */
	public void writeShort(int val) {
		int[] b = new int[2];
		b[0] = (val >>> 0) & 0xFF;
		b[1] = (val >>> 8) & 0xFF;
		try {
			this.out.write(b[0]);
			this.out.write(b[1]);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void writeInt(int value) {
		int[] b = new int[4];

		b[0] = (value >>> 0) & 0xFF;
		b[1] = (value >>> 8) & 0xFF;
		b[2] = (value >>> 16) & 0xFF;
		b[3] = (value >>> 24) & 0xFF;
		try {
			this.out.write(b[0]);
			this.out.write(b[1]);
			this.out.write(b[2]);
			this.out.write(b[3]);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The low 32 bits go first and then the high 32, each little-endian, so all eight bytes come
	 * out least significant first.
	 */
	public void writeLong(long value) {
		this.writeInt((int) (value >> 0));
		this.writeInt((int) (value >> 32));
	}

	public void writeDouble(double value) {
		// Double.doubleToLongBits gives the IEEE 754 pattern and maps every NaN to the single
		// canonical NaN bit pattern.
		this.writeLong(Double.doubleToLongBits(value));
	}

    @Override
    public void write(byte[] data) {
        try
        {
            super.write(data);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void write(byte[] data, int off, int len) {
        try
        {
            super.write(data, off, len);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
