package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

/**
 * Quantizes wavelet coefficients into quantization indexes.
 * The quantization type, the step sizes and the guard bits are taken
 * from the encoder parameters for each tile and component.
 * */
public class J2kQuantizer extends AbstractJ2kWriter {

   /** The quantization type per tile and component */
    private TokenizedStringGrid quantizationType;

    /** the cache for last decoded code-block */
    private CodeBlockCache cachedBlock;

    /** The number of bits for, the mantissa part */
    public static final int MANTISSA_BITS = 11;

    /** The number of bits for, the exponent part */
    public static final int EXPONENT_BITS = 5;

    /** The maximum exponent value */
    public static final int MAX_EXPONENT = (1<<EXPONENT_BITS)-1;

    /** Quantization guard bits for all tiles and components */
    private SpecParser guardBits;

    /** The subband quantization step sizes all tiles and components */
    private QuantStepTable quantStep;

    public static final int MANTISSA_MASK = (1<<MANTISSA_BITS)-1;

  private static double LOG_2 = Math.log(2);

    /**
     * Largest bit-plane count over the subtree: a leaf gives g - 1 - floor(log2(step / (gainFactor
     * * 2^level))), and an internal node takes the maximum of its four children. For example, g=2,
     * step=0.5, gainFactor=1 and level=1 give 2 - 1 - (-2) = 3.
     */
    private int computeMaxBitPlane(QuadNode node, int component, int tile) {
        int a1 = 0;
        int g = ((Integer) this.guardBits.getValue(component, tile)).intValue();
        if (!node.internal) {
            int e_b = (int) Math.floor(Math.log(((Float) this.quantStep
                    .getValue(component, tile)).floatValue()
                    / (((CodeBlockInfo) node).gainFactor * (1 << node.level)))
                    / LOG_2);
            return g - 1 - e_b;
        } else {
            a1 = this.computeMaxBitPlane(node.childNW(), component,
                    tile);
            int a2 = this.computeMaxBitPlane(node.childSW(), component,
                    tile);
            if (a2 > a1) {
                a1 = a2;
            }
            a2 = this.computeMaxBitPlane(node.childNE(), component, tile);
            if (a2 > a1) {
                a1 = a2;
            }
            a2 = this.computeMaxBitPlane(node.childSE(), component, tile);
            if (a2 > a1) {
                a1 = a2;
            }
            return a1;
        }
    }

    
    /**
     * Returns only the guard bits for the component and tile.
     */
    public int computeRegion(int component, int tile) {
        return ((Integer) this.guardBits.getValue(component, tile)).intValue();
    }

    
    public J2kQuantizer(CoefficientSource src,
                               J2KImageWriteParamJava encSpec) {
        super(src);
        this.quantizationType = encSpec.getQuantizationType();
        // Casting through Object lets these compile whatever the declared return types are; a
        // wrong actual type fails here with ClassCastException.
        this.quantStep = (QuantStepTable) (Object) encSpec
                .getQuantizationStep();
        this.guardBits = (SpecParser) (Object) encSpec
                .getGuardBits();
    }

    
    /**
     * The quantization type picks the bit-depth rule for the current component, and the same
     * three-way split is used in decodeBlock, so both must stay in step.
     */
    public int encodeSample(int t) {
        CodeBlockInfo i_c = this.createTile(this.component, t);
        if (this.isReversibleAt(this.component, t)) { // reversible 
            return this.computeBitDepth(i_c, t);
        } else if (this.hasRegion(this.component, t)) // confine
        {
            return this.computeBitDepthAt(i_c, this.component, t);
        } else // scalar 
        {
            return this.computeMaxBitPlane(i_c, this.component, t);
        }
    }

    /**
     * A leaf gives g - 1 + nominal range bits + level; for example, g=2, 8 range bits and level 3
     * give 12. An internal node takes the maximum of its children.
     */
    private int computeBitDepth(QuadNode node, int tile) {
        int a1 = 0;
        int g = ((Integer) this.guardBits.getValue(this.component,
                tile)).intValue();
        if (!node.internal) {
            int r_b_range = this.source.getNomRangeBits(tile);
            return g - 1 + r_b_range + node.level;
        } else {
            a1 = this.computeBitDepth(node.childNW(), tile);
            int a2 = this.computeBitDepth(node.childSW(), tile);
            if (a2 > a1) {
                a1 = a2;
            }
            a2 = this.computeBitDepth(node.childNE(), tile);
            if (a2 > a1) {
                a1 = a2;
            }
            a2 = this.computeBitDepth(node.childSE(), tile);
            if (a2 > a1) {
                a1 = a2;
            }
            return a1;
        }
    }

    
    public void writeTile(CodeBlockInfo node, int t) {
        // A positive cachedGain means this node was already done, so each node is computed once;
        // internal nodes get 1.0 so they are skipped next time.
        if (node.cachedGain > 0.0f) {
            return;
        } else if (!node.internal) {
            // Leaf-Node
            if (this.isReversibleAt(this.component, t)) {
                // reversible
                node.cachedGain = (float) Math.pow(2.0, -(this.source
                        .getNomRangeBits(t) << 1))
                        * node.gainFactor
                        * node.gainFactor;
            } else {
                float q_step_size = ((Float) this.quantStep
                        .getValue(this.component, t))
                        .floatValue();
                if (this.hasRegion(this.component, t)) // confine
                {
                    // step^2 * 2^(2 * (level - depth)) * gainFactor^2; the exponent is negative
                    // when depth exceeds level.
                    node.cachedGain = (q_step_size * q_step_size)
                            * (float) Math.pow(2.0, (node.level - node.depth) << 1)
                            * node.gainFactor * node.gainFactor;
                } else {
                    node.cachedGain = (q_step_size * q_step_size);
                }
            }
        } else {
            // Non-Leaf
            this.writeTile((CodeBlockInfo) node.childNW(), t);
            this.writeTile((CodeBlockInfo) node.childNE(), t);
            this.writeTile((CodeBlockInfo) node.childSW(), t);
            this.writeTile((CodeBlockInfo) node.childSE(), t);
            node.cachedGain = 1.0f;
        }
    }

    private int computeBitDepthAt(QuadNode node, int component, int tile) {
        int a1 = 0;
        int g = ((Integer) this.guardBits.getValue(component, tile)).intValue();
        if (!node.internal) {
            float q_step_size = ((Float) this.quantStep
                    .getValue(component, tile)).floatValue();

            // For example, g=2, depth=3 and step=0.25 give 1 + 3 - (-2) = 6.
            return g - 1 + node.depth
                    - (int)Math.floor(Math.log(q_step_size)/LOG_2);
        } else {
            a1 = this.computeBitDepthAt(node.childNW(), component, tile);
            int a2 = this.computeBitDepthAt(node.childSW(), component, tile);
            if (a2 > a1)
                a1 = a2;
            a2 = this.computeBitDepthAt(node.childNE(), component, tile);
            if (a2 > a1)
                a1 = a2;
            a2 = this.computeBitDepthAt(node.childSE(), component, tile);
            if (a2 > a1)
                a1 = a2;
            return a1;
        }
    }

    
    /**
     * Packs a step into exponent bits 11..15 and mantissa bits 0..10, with step = (1 +
     * mantissa/2048) / 2^exponent. For example, 0.3 gives exp=2, 0.3*4 = 1.2, mantissa =
     * round(0.2*2048) = 410, and the code is (2<<11)|410 = 4506.
     */
    public static int encodeStep(float q_step_size) {
        // Exponent of quantization step 
        int exp = (int)Math.ceil(-Math.log(q_step_size)/LOG_2);

        // Steps too small for a 5-bit exponent are clamped to exponent 31 with a zero mantissa.
        if (exp > MAX_EXPONENT) // exceed the max !!
            return (MAX_EXPONENT << MANTISSA_BITS);

        // Value of the quantization step size on variable number of 
        // bits, in the form: 1.mantissa
        int pow2Exp = -1 << exp;
        // Both factors are negated, so stepSize = step * 2^exp, which lies in [1, 2).
        float stepSize = -q_step_size * pow2Exp;

        int exponent = exp;
        // Index of quantization step 
        int mantissa = (int) ((stepSize - 1.0f) * (1 << MANTISSA_BITS) + 0.5f);

        return ((exponent << MANTISSA_BITS) | mantissa);
    }

    /** get the quantization type */
    public TokenizedStringGrid getQuantizationType() {
        return this.quantizationType;
    }

    
    public boolean isReversibleAt(int component, int tile) {
        return this.quantizationType.isOtherOptionCell(component, tile);
    }

    
    /**
     * Turns the next block of the current component into sign-magnitude ints. The magnitude is
     * shifted so its top bit can reach bit 30, and bit 31 holds the sign. Returns null once the
     * source has no more blocks.
     */
    public final ExposureSettings decodeBlock(int tile, ExposureSettings block) {
        int data[];
        float data2[] = null;
        int width, height, i, row_cb_start;
        CodeBlockInfo curve;
        int row_fb_start;
        int data_dep = ((Integer) this.guardBits.getValue(this.component,
                tile)).intValue();

        int reversible = this.source.getDataType(this.component,
                                                                    tile);
        boolean do_interleaving = (reversible == 3);

        // If the int block is null, create a new one, else reuse it
        if (block == null) {
            block = new DataBlockImpl();
        }
        // The last float block is handed back to the source so it can be reused.
        CodeBlockCache blk = this.cachedBlock;
        if (do_interleaving) {
            block = this.source.getNextIntBlock(tile, block);
            if (block == null) {
                return null;
            }
            data = (int[]) (int[]) block.getData();
        } else {

            // Get the code blocks as float data, 1 word per sample
            blk = (CodeBlockCache)
                    this.source.getNextFloatBlock(tile, blk);

            if (blk == null) {
                this.cachedBlock.apply((Object) null);
                return null;
            } else {
                this.cachedBlock = blk;
                data2 = (float[])
                        (float[]) ((ExposureSettings) blk).getData();
            }

            // Size of code-block
            height = blk.offset;
            width = blk.step;

            data = (int[]) (int[]) block.getData();

            // Check if int array needs to be created or reallocated
            if ((data == null) || (data.length < width * height)) {
                // Need creation or reallocation
                data = new int[width * height];
                block.apply(data);
            }
            // update the dataBlk structure
            block.limit = blk.limit;
            block.samples = blk.samples;
            block.curve = blk.curve;
            block.length = blk.length;
            block.depth = blk.depth;
            block.step = blk.step;
            block.offset = blk.offset;
            block.scale = blk.scale;
            // step and start are the same for un-interleaved code blocks
            block.rate = 0;
            block.start = block.step;
        }

        // step holds the width and offset holds the height, as copied above.
        int rw = block.step;
        int rh = block.offset;

        curve = block.curve;

        float q_step_size;
        float reg_step_size;
        float gain;
        if (this.isReversibleAt(this.component, tile)) {
            // reversible
            // set the bias and gain of coefficients
            block.bias = data_dep - 1
                    + this.source.getNomRangeBits(tile)
                    + curve.level;
            // b = 31 - bias moves the magnitude's top bit to bit 30; for example, bias 12 gives
            // b=19, and -3 is stored as (3<<19) with bit 31 set.
            int b = (31 - block.bias);
            block.gain = 1 << b;

            // Adjust the coefficients sign width
            for (i = rw * rh - 1; i >= 0; i--) {
                int tmp3 = (data[i]) << b;
                data[i] = tmp3 < 0 ? (1 << 31) | -tmp3 : tmp3;
            }
        } else { // not reversible

            // Floating point nominal step size
            q_step_size = ((Float) this.quantStep.getValue(this.component,
                    tile)).floatValue();

            if (this.hasRegion(this.component, tile)) 
            {
                // Must match computeBitDepthAt so the bias agrees with the signalled bit depth.
                block.bias = data_dep - 1 + curve.depth
                        - (int)Math.floor(Math.log(q_step_size)/LOG_2);
                // Find normalization factor between reference and subband
                reg_step_size = q_step_size / (1 << curve.depth);
            } else 
            {
                // Must match computeMaxBitPlane for the same reason.
                block.bias = (data_dep - 1)
                        - (int)Math.floor(Math.log(q_step_size
                                / (curve.gainFactor * (1 << curve.level))) / LOG_2);
                // Set the floating point normalized subband step size
                reg_step_size = q_step_size / (curve.gainFactor * (1 << curve.level));
            }
            // Determine the gain of quantized coefficients. This gain takes care
            // of any normalization factor that was translated into shift in the
            // subband definition, as well as the bit shift (or bias)
            int b = (31 - block.bias);
            // Round-tripping through the packed code makes the gain use the step that the 16-bit
            // code actually represents.
            float den_step_size = decodeStep(encodeStep(reg_step_size));
            // 1L keeps the shift from overflowing int when range bits + level is large.
            // block.ratio is the reciprocal of this factor.
            gain = 1.0F / (den_step_size * (1L << (this.source
                    .getNomRangeBits(tile)
                    + curve.level)));
            gain *= 1 << (b - this.source.getFixedPoint(tile));
            // Take scaling due to level shift and component range into account
            block.gain = gain;
            block.ratio = den_step_size * (1L << (this.source
                    .getNomRangeBits(tile) + curve.level));

            if (do_interleaving) { // do codeblock interleaving

                // Adjust sign and dynamic range of the coefficients
                for (i = rw * rh - 1; i >= 0; i--) {
                    // The cast truncates toward zero before the sign is moved to bit 31.
                    int tmp3 = (int) (data[i] * gain);
                    data[i] = tmp3 < 0 ? (1 << 31) | -tmp3 : tmp3;
                }

            } else { // no interleaving 

                // Walks backward from the last sample of both blocks, then skips the source's row
                // padding. For example, offset 0, scan width 100, rw=32 and rh=2 start at 131,
                // reach 99 after one row, and jump to 31.
                row_cb_start = rw * rh - 1;
                row_fb_start = blk.rate + ((rh - 1) * blk.start) + rw - 1;

                for (height = rh - 1; height >= 0; height--) {
                    for (width = rw - 1; width >= 0; width--) {
                        int tmp3 = (int) (data2[row_fb_start] * gain);
                        data[row_cb_start] = tmp3 < 0 ? (1 << 31) | -tmp3 : tmp3;
                        row_fb_start--;
                        row_cb_start--;
                    }
                    row_fb_start -= (blk.start - rw);
                }
            }
        }

        return block;
    }

    /** get the step size from the encoded step */
    private static float decodeStep(int exp) {
        // Inverse of encodeStep; the two negations cancel. For example, 4506 gives (1 + 410/2048)
        // / 4 ≈ 0.30005.
        return (-1.0f - (exp & ((1<<MANTISSA_BITS)-1)) / (float) (1 << MANTISSA_BITS))
                / (float) (-1 << ((exp >> MANTISSA_BITS) & ((1<<EXPONENT_BITS)-1)));
    }

    
    public boolean hasRegion(int component, int tile) {
        return this.quantizationType.isOptionCell(component, tile);
    }

    
    public ExposureSettings getBlock(int tile, ExposureSettings block) {
        return this.decodeBlock(tile, block);
    }
}
