/*
 * Extends Lookup with getters for minimum, maximum and step, plus deprecated setters for the same
 * values.
 */
package unnamed;

public interface Limits extends Lookup {

	
	@Deprecated 
	void setMinimum(int min);

	
	
	@Deprecated 
	void setMaximum(int max);

	
	public int getMinimum();

	
	
	public int getMaximum();

	
	public int getStep();

	
	@Deprecated
	void setStep(int step);
}
