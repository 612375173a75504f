/*
 * Turns data read from a BinaryReader into an Event of the type that getTargetType reports.
 */
package unnamed;

public interface Converter {
    Class<? extends Event> getTargetType();

    Event convert(BinaryReader source);

}
