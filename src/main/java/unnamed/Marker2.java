/*
 * Declares an interface that extends Marker and adds no members.
 */
package unnamed;

public interface Marker2 extends Marker {
}
