/*
 * Adds no members; it is IptcTags under a separate type name.
 */
package unnamed;

public class TaggedCache extends IptcTags
{
}
