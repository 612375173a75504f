/*
 * Adds nothing of its own; every member comes from IptcTags.
 */
package unnamed;

public class DefaultWriter extends IptcTags {

}
