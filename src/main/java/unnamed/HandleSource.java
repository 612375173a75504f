/*
 * A Source that can also hand out a Handle via getHandle.
 */
package unnamed;

public interface HandleSource extends Source {

	Handle getHandle();
}
