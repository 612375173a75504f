/*
 * Decodes one block by pulling integer samples (mode 3) or a coefficient matrix (mode 4) from the
 * underlying source, then rescales them in place. The mode comes from the caller's key raster, and
 * the per-channel tables supplied at construction pick the quantisation step. Samples use
 * sign-magnitude encoding, with bit 31 as the sign and the low 31 bits as the magnitude. They are
 * either shifted down by 31 minus the state's flags or multiplied by a float step. The result is
 * returned in key, or in a new buffer for mode 4.
 */
package unnamed;

import com.drew.lang.StringUtil;

public class BlockDecoder extends SampledRaster {
	
	
	private QuantStepTable coefficients;

	private TokenizedStringGrid quant;
	
	private int blockType;
	
	private Table2 codebook;
	
	private SpecParser scales;
	
	private IntArrayMatrix wavelet;
	
	/**
	 * Every channel reports an offset of 0, whatever index is passed.
	 */
	public int zeroOffset(int channel) {
		return 0;
	}
	
	public BlockDecoder(LinearSolverSource in, int[] channels, Context2 params) {
		super(in, channels, params);
		// Each source dimension needs exactly one channel entry, or construction fails.
		if(channels.length != in.getDimension())
			throw new IllegalArgumentException(AbstractOscillator.F(""));
		coefficients = params.coefficients;
        quant = params.quant;
        scales = params.scales;
	}
	
	public final BaseRaster decodeBlock(int message, int token, int cSign, QuadEdge state, BaseRaster key) {
		// When this cell test is true, samples are only shifted rather than scaled, which the
		// check below allows only for mode 3.
		boolean row = quant.isOtherOptionCell(channel, message);
        boolean N = quant.isOptionCell(channel, message);
        Table2 T = (Table2)coefficients.getTable(channel, message);
        ((Integer)scales.getValueAt(channel, message)).intValue();
        int[] buffer = null;
        float[] a = null;
        int[] intbuffer = null;
        blockType = key.getMode();
        if(row && blockType != 3) {
        	throw new IllegalArgumentException(StringUtil.F((Object) ""));
        }
        switch(blockType) {
	        case 3:
	            key = source.decodeBlock(message, token, cSign, state, key);
	            buffer = (int[]) key.getPayload();
	            break;
	        case 4:
	            wavelet = (IntArrayMatrix)source.decodeCoefficients(message, token, cSign, state, wavelet);
	            intbuffer = wavelet.getData();
	            // Mode 4 may start with no key, so a buffer is created and then sized to match the
	            // wavelet matrix.
	            if(key == null) {
	                key = new RasterBuffer();
	            }
	            key.sizeX = wavelet.sizeX;
	            key.sizeY = wavelet.sizeY;
	            key.tileCount = wavelet.tileCount;
	            key.levels = wavelet.levels;
	            key.precision = 0;
	            // The float payload is laid out densely, so its row stride equals tileCount and
	            // its start is 0.
	            key.offset = key.tileCount;
	            key.signed = wavelet.signed;
	            a = (float[]) key.getPayload();
	            // The payload is reused when it already holds tileCount*levels floats, and is
	            // reallocated only when missing or too small.
	            if(a == null || a.length < key.tileCount * key.levels) {
	                a = new float[key.tileCount * key.levels];
	                key.setPayload(a);
	            }
	            break;
	        default:
	        	break;
        }
        int flags = state.flags;
        int y;
        int x;
        float slE = 0;
        if(row) {
            y = 31 - flags;
            for(x = buffer.length - 1; x >= 0; x--) {
                final int v = buffer[x];
                // This converts sign-magnitude to a shifted two's-complement value; for example
                // v=0x80000005 with y=1 gives -(5>>1)=-2.
                buffer[x] = v >= 0 ? v >> y : -((v & 0x7FFFFFFF) >> y);
            }
        } else {
            if(N) {
                int ax = source.getRange(currentLevel(), message).exponent;
                // Here the step is the table's first entry times 2 to the power
                // activeIndices+shift+exponent-base; otherwise it is the entry at the state's row
                // and column times 2 to the power activeIndices+shift.
                slE = (float) (T.values[0][0] * (1L << activeIndices[message] + state.shift + ax - state.base));
            } else {
                slE = (float) (T.values[state.row][state.column] * (1L << activeIndices[message] + state.shift));
            }
            slE /= (float) (1 << 31 - flags);
            float s = 0;
            switch(blockType) {
                case 3:
                    for(x = buffer.length - 1; x >= 0; x--) {
                    	final int v = buffer[x];
                        s = v >= 0 ? v : -(v & 0x7FFFFFFF);
                        // The product is truncated toward zero by the int cast.
                        buffer[x] = (int)(s * slE);
                    }
                    break;
                case 4:
                    x = key.tileCount;
                    y = key.levels;
                    int p = x * y - 1;
                    // Copying runs backwards, row by row, skipping the source's padding. For
                    // example, with tileCount 3, levels 2, offset 5 and precision 0, z starts at 7
                    // and fills a[5..3] from z 7..5, then jumps to z 2 and fills a[2..0].
                    int z = wavelet.precision + (y - 1) * wavelet.offset + x - 1;
                    int q = x * (y - 1);
                    while(p >= 0) {
                        while(p >= q) {
                            final int v = intbuffer[z];
                            a[p] = v >= 0 ? v : -(v & 0x7FFFFFFF);
                            a[p] *= slE;
                            p--;
                            z--;
                        }
                        q -= x;
                        z -= wavelet.offset - x;
                    }
                    break;
            }
        }
        return key;

	}
	
	public final BaseRaster decode(int message, int token, int cSign, QuadEdge state,
			BaseRaster key) {
		// Delegates unchanged to decodeBlock.
		return decodeBlock(message, token, cSign, state, key);
	}
}
