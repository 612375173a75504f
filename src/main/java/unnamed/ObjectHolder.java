/*
 * Mutable holder for one object; only package code can construct it.
 */
package unnamed;

public class ObjectHolder {

			public Object value;
			
			ObjectHolder(Object object) {
				
				value = object;
			
			}
		
}
