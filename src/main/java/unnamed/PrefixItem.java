package unnamed;

/**
 * A token that comes before the tokens of its operands (an area whose parts follow it).
 */
public abstract class PrefixItem extends Item {
}
