/*
 * Declares no members of its own and inherits everything from IptcTags.
 */
package unnamed;

public class DefaultConfigBase extends IptcTags {

}
