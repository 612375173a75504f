package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Summary statistics for multivariate values:
 * several {@link StatisticStorage} trackers per dimension and a covariance tracker.
 */
public class RunningStatistics implements MultivariateStatistic, Serializable{

    /** Serialization version */
    private static final long SERIAL_VERSION = 2271900808994826718L;

    /** Number of dimensions */
    private int size;

    /** Storage array */
    private StatisticStorage[] trackersA;
    private StatisticStorage[] trackersB;
    private StatisticStorage[] trackersC;
    private StatisticStorage[] trackersD;
    private StatisticStorage[] trackersE;
    private StatisticStorage[] trackersF;
    private StatisticStorage[] trackersG;
    
    /** Covariance storage */
    private StringTable3 covariance;
    
    /** Number of samples added */
    private long updateCount = 0; 
    
    //-------------------------------------------------
    
    /**
     * Constructor
     */
    public RunningStatistics(int dimension, boolean unbiased){
    	
    	// Set initial values
    	size = dimension;
    	
        // Instantiate the storage arrays
        trackersA = new StatisticStorage[size];
        trackersB = new StatisticStorage[size];
        trackersC = new StatisticStorage[size];
        trackersD = new StatisticStorage[size];
        trackersE = new StatisticStorage[size];
        trackersF = new StatisticStorage[size];
        trackersG = new StatisticStorage[size];
        
        // Populate the arrays
        for(int i = 0; i < size; i++) {
        	trackersA[i] = new MeanTracker();
        	trackersB[i] = new VarianceTracker();
        	trackersC[i] = new MaxTracker();
        	trackersD[i] = new MinTracker();
        	trackersE[i] = new SummaryStorage();
        	trackersF[i] = new MeanAccumulator();
        	trackersG[i] = new CountTracker();
        }
        
        // Instantiate the covariance matrix
        covariance = new StringTable3(dimension, unbiased);

    }

    //------------------------------------------------
    
    /**
     * Getter for Tracker G
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersG(){
        return trackersG.clone();
    }
    
    /**
     * Getter for Tracker F
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersF(){
        return trackersF.clone();
    }
    
    /**
     * Getter for Tracker C
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersC(){
        return trackersC.clone();
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RunningStatistics)) {
            return false;
        }
        RunningStatistics stats = (RunningStatistics)object;
        return LogFactorials.arraysEqual(stats.getTrackersFValues(), getTrackersFValues()) &&
               LogFactorials.arraysEqual(stats.getTrackersDValues(), getTrackersDValues()) &&
               LogFactorials.arraysEqual(stats.getTrackersGValues(), getTrackersGValues()) &&
               LogFactorials.arraysEqual(stats.getTrackersCValues(), getTrackersCValues()) &&
               LogFactorials.floatsEqual((float) stats.getUpdateCount(), (float) getUpdateCount()) &&
               LogFactorials.arraysEqual(stats.getTrackersAValues(), getTrackersAValues()) &&
               LogFactorials.arraysEqual(stats.getTrackersBValues(), getTrackersBValues()) &&
               LogFactorials.arraysEqual(stats.getTrackersEValues(), getTrackersEValues()) &&
               stats.getCovariance().equals(getCovariance());
    }

    /**
     * Setter for Tracker B
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersB(StatisticStorage[] trackers) throws DimensionMismatchException {
    	assignSeries(trackers, trackersB);
    }

    /**
     * Getter for Tracker E's values
     * @return Array of individual values
     */
    public double[] getTrackersEValues(){
        return extractValues(trackersE);
    }
    
    /**
     * Setter for Tracker F
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersF(StatisticStorage[] trackers) throws DimensionMismatchException {
    	assignSeries(trackers, trackersF);
    }

    /**
     * Getter for Covariance
     * @return Covariance matrix across dimensions
     */
    public RealMatrix getCovariance(){
    	return covariance.getMatrix();
    }

    /**
     * Check whether a given dimension matches the statistic size
     * 
     * @param dimension Field size
     * @throws DimensionMismatchException If the size differs.
     */
    private void checkSize(int dimension) throws DimensionMismatchException {
        if (dimension != size) {
            throw new DimensionMismatchException(dimension, size);
        }
    }

    /**
	 * Adds a sample vector to all trackers
	 */
    public void addSample(double[] values) throws DimensionMismatchException {
        
        // Make sure the right size
        checkSize(values.length);

        // Update each tracker
        for(int i = 0; i < size; i++) {
        	
        	// Extract current statistic
        	final double value = values[i];
        	
        	// Add to current dimension
            trackersA[i].increment(value);
            trackersB[i].increment(value);
            trackersC[i].increment(value);
            trackersD[i].increment(value);
            trackersE[i].increment(value);
            trackersF[i].increment(value);
            trackersG[i].increment(value);
        }

        // Update covariance
        covariance.increment(values);

        // Finish up
        updateCount++;
    }

    @Override
    public int hashCode() {
        int result = 31 + LogFactorials.arrayHash(getTrackersFValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersFValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersDValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersGValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersCValues());
        result = result * 31 + LogFactorials.valueHash(getUpdateCount());
        result = result * 31 + LogFactorials.arrayHash(getTrackersAValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersBValues());
        result = result * 31 + LogFactorials.arrayHash(getTrackersEValues());
        result = result * 31 + getCovariance().hashCode();
        return result;
    }

    /**
     * Getter for Tracker B's values
     * @return Array of individual values
     */
    public double[] getTrackersBValues(){
        return extractValues(trackersB);
    }

    /**
     * Getter for Tracker D
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersD() {
        return trackersD.clone();
    }
    
    /**
     * Dimension of the problem
     * @return Current dimension
     */
    public int getSize() {
        return size;
    };

    /**
     * Reset to clear state
     */
    public void reset() {

        // Reset update count
        updateCount = 0;

        // Reset all trackers to default states
        for(int i = 0; i < size; i++) {
            trackersC[i].clear();
            trackersD[i].clear();
            trackersA[i].clear();
            trackersE[i].clear();
        	trackersB[i].clear();
            trackersF[i].clear();
            trackersG[i].clear();
        }

        // Reset covariance
        covariance.clear();

    }

    /**
     * Getter for Tracker B
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersB() {
        return trackersB.clone();
    }

    //------------------------------------------------
    
    /**
     * Output formatted summary across dimensions
     */
    @Override
    public String toString() {
        solvazo.photo.StringDecoder.decode("");
        String separator = System.getProperty(StringTable2.decode(""));
        
        StringBuilder outBuffer = new StringBuilder();
        outBuffer.append(solvazo.photo.StringDecoder.decode("") + separator);
        outBuffer.append(StringTable2.decode("") + getUpdateCount() + separator);
        appendValues(outBuffer, getTrackersCValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        appendValues(outBuffer, getTrackersDValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        appendValues(outBuffer, getTrackersGValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        appendValues(outBuffer, getTrackersFValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""),  separator);
        appendValues(outBuffer, getTrackersBValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        appendValues(outBuffer, getTrackersEValues(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        appendValues(outBuffer, getStandardDeviations(), solvazo.photo.StringDecoder.decode("") , StringTable2.decode(""), separator);
        outBuffer.append(solvazo.photo.StringDecoder.decode("") + getCovariance().toString() + separator);
        return outBuffer.toString();
    }

    /**
     * Getter for Tracker C's values
     * @return Array of individual values
     */
    public double[] getTrackersCValues(){
        return extractValues(trackersC);
    }
    
    /**
     * Accessor for standard deviation
     * @return Array of individual values
     */
    public double[] getStandardDeviations() {
        double[] sd = new double[size];
        if (getUpdateCount() < 1) {
            Arrays.fill(sd, Double.NaN);
        } else if (getUpdateCount() < 2) {
            Arrays.fill(sd, 0.0);
        } else {
            RealMatrix matrix = covariance.getMatrix();
            for (int i = 0; i < size; i++) {
                sd[i] = MathUtil.sqrt(matrix.getEntry(i, i));
            }
        }
        return sd;
    }

    /**
     * Setter for Tracker E
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersE(StatisticStorage[] trackers) throws DimensionMismatchException  {
    	assignSeries(trackers, trackersE);
    }

    /**
     * Setter for Tracker D
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersD(StatisticStorage[] trackers) throws DimensionMismatchException  {
    	assignSeries(trackers, trackersD);
    }
    
    /**
     * Getter for Tracker F's values
     * @return Array of individual values
     */
    public double[] getTrackersFValues(){
        return extractValues(trackersF);
    }

	private void appendValues(StringBuilder buffer, final double[] values, String prefix, String separator, String delimiter) {
	    buffer.append(prefix);
	    for(int i = 0; i < values.length; i++) {
	        if(i > 0) { buffer.append(separator); }
	        buffer.append(values[i]);
	    }
	    buffer.append(delimiter);
	}

    /**
     * Setter for Tracker G
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersG(StatisticStorage[] trackers) throws DimensionMismatchException  {
    	assignSeries(trackers, trackersG);
    }
    
    /**
     * Extract values from a storage array
     * 
     * @param tool Array to extract from
     * @return Extracted values
     */
    private double[] extractValues(StatisticStorage[] tool) {

        double[] values = new double[tool.length];

        for(int i = 0; i < values.length; i++) {
            values[i] = tool[i].getResult();
        }

        return values;
    }

    /**
     * Setter for Tracker C
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersC(StatisticStorage[] trackers) throws DimensionMismatchException {
    	assignSeries(trackers, trackersC);
    }

    /**
     * Getter for update count
     * @return Update count
     */
    public long getUpdateCount() {
        return updateCount;
    }

    /**
     * Getter for Tracker A
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersA() {
        return trackersA.clone();
    }

    /**
     * To be invoked before any update
     */
    private void checkNotUpdated() {
        if (updateCount > 0) {
            throw MessageFormatter.newIllegalState(Messages4.VALUES_ALREADY_ADDED, updateCount);
        }
    }

    /**
     * Setter for Tracker A
     * @param trackers Trackers to set.
     * @throws DimensionMismatchException Size change.
     */
    public void setTrackersA(StatisticStorage[] trackers) throws DimensionMismatchException {
    	assignSeries(trackers, trackersA);
    }
    
    /**
     * Getter for Tracker A's values
     * @return Array of individual values
     */
    public double[] getTrackersAValues(){
        return extractValues(trackersA);
    }

    /**
     * Getter for Tracker G's values
     * @return Array of individual values
     */
    public double[] getTrackersGValues(){
        return extractValues(trackersG);
    }

    /**
     * Getter for Tracker D's values
     * @return Array of individual values
     */
    public double[] getTrackersDValues(){
        return extractValues(trackersD);
    }

    /**
	 * Assign a series to a set of statistics
	 * 
	 * @param source Source array.
	 * @param destination Destination array.
	 * @throws DimensionMismatchException Size change.
	 */
    private void assignSeries(StatisticStorage[] source, StatisticStorage[] destination) throws DimensionMismatchException, IllegalStateException {
        checkNotUpdated();
        checkSize(source.length);
        System.arraycopy(source, 0, destination, 0, source.length);
    }

    /**
     * Getter for Tracker E
     * @return Trackers.
     */
    public StatisticStorage[] getTrackersE(){
        return trackersE.clone();
    }

}
