package unnamed;

/**
 * Base of the directory of a maker-note segment ({@link TriggerBase}); the files call none of its members.
 */
public abstract class AbstractTrigger {
}
