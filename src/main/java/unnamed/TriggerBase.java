/*
 * A concrete subclass of AbstractTrigger that adds no members of its own.
 */
package unnamed;

public class TriggerBase extends AbstractTrigger
{
}
