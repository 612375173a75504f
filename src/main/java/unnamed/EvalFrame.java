package unnamed;

/**
 * The sheet whose cells a border is set on.
 */
public interface EvalFrame extends Worksheet {
}
