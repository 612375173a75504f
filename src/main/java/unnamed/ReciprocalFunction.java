/*
 * Returns 1/d; a zero input gives infinity under double arithmetic rather than an exception.
 */
package unnamed;

public final  class ReciprocalFunction extends Function {
	
	
	
	@Override
	public double apply(double d){
		return 1/d;
	}
}
