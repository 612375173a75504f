package unnamed;

public final class SineTable {
	
	 /**
     * Default step.
     */
    public static final float DEFAULT_STEP = 0.25f;

    /**
     * Default instance.
     */
    private static SineTable defaultInstance;

    /**
     * The table.
     */
    private final float[] sineTable;

    /**
     * Table size.
     */
    private final int tableSize;

    /**
     * Step in degrees.
     */
    private final float stepDegrees;

    /**
     * Precalculated value for converting degrees to radians.
     */
    private final float radiansPerStep;

    /**
     * Scaler to convert radians to index.
     */
    private final float indexScale;

    /**
     * A constant used to return cosine values from the sine table.
     */
    private final int quarterOffset;

    /**
     * Creates, populates and returns the default instance.
     *
     * @return the default instance
     */
    public static final SineTable getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new SineTable();
        }
        return defaultInstance;
    }

    /**
     * Constructor with default step of 0.25.
     */
    public SineTable() {
        this(DEFAULT_STEP);
    }

    /**
     * Constructor.
     *
     * @param step the step in degrees
     */
    public SineTable(final float step) {
        this.stepDegrees = step;
        this.tableSize = (int) (360f / step);
        this.quarterOffset = tableSize >> 2;
        this.radiansPerStep = 0.017453292f * step;
        this.indexScale = 57.29578f / step;
        this.sineTable = new float[tableSize];
        int angle = 0;
        for (int i = 0; i < tableSize; i++) {
            sineTable[i] = (float)Math.sin(angle * radiansPerStep);
            angle++;
        }
    }

    /**
     * Gets the step degrees.
     *
     * @return the step
     */
    public float getStepDegrees() {
        return this.stepDegrees;
    }

    /**
     * Gets the table size.
     *
     * @return the size
     */
    public int getTableSize() {
        return this.tableSize;
    }

    /**
     * Gets the sine table array.
     *
     * @return the table
     */
    public float[] getSineTable() {
        return this.sineTable;
    }

    /**
     * Looks up the table for a sine value.
     *
     * @param radians the angle in radians
     * @return the sine value
     */
    public final float lookupSin(float radians) {

        // make the angle non-negative, to avoid negative index when casting to int
        while (radians < 0) {
            radians += 6.2831855f;
        }
        return this.sineTable[(int)(radians * this.indexScale) % this.tableSize];
    }

    /**
     * Looks up the table for a cosine value.
     *
     * @param radians the angle in radians
     * @return the cosine value
     */
    public final float lookupCos(float radians) {

        // make the angle non-negative, to avoid negative index when casting to int
        while (radians < 0) {
            radians += 6.2831855f;
        }
        return this.sineTable[(((int)(radians * this.indexScale) + this.quarterOffset) % this.tableSize)];
    }

}
