package unnamed;

/**
 * A token that comes before the tokens of its operands (a function over an area that is worked out
 * by the operands that follow).
 */
public abstract class LeadingItem extends Item {
}
