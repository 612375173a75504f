/*
 * Declares a subtype of IptcTags that adds no members of its own.
 */
package unnamed;

public class DefaultSubtype extends IptcTags {
}
