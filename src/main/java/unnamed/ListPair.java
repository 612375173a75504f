/*
 * Pairs two raw lists; the constructor stores the given references, null included, without
 * copying.
 */
package unnamed;

import java.util.List;

public class ListPair {

	public final List first;
	public final List second;

	public ListPair(List a, List b){
		this.first = a;
		this.second = b;
	}
}
