/*
 * Lookup with a scale and an order; the setters are deprecated, the getters are not.
 */
package unnamed;

public interface Tunable extends Lookup {

	@Deprecated
	void setScale(double scale);

	@Deprecated
	void setOrder(int order);

	double getScale();

	int getOrder();

}
