/*
 * Pairs a byte array with a name, both stored as given.
 */
package unnamed;

public final class NamedData {
   public final String name;
   public final byte[] data;

   public NamedData(byte[] _data, String _name) {
      this.data = _data;
      this.name = _name;
   }
}
