package unnamed;

/**

Computes a double value for an element.

<br>
 */
@Deprecated
public interface Ranged<P> {

	public double apply(P p) throws BaseException;
	
}
