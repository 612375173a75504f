/*
 * Serializable subtype of MetadataDirectory that adds only a fixed serialVersionUID.
 */
package unnamed;

public class SerializedSubtype extends MetadataDirectory {
   private static final long serialVersionUID = 2559302725666559996L;
}
