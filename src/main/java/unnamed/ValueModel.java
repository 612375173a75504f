package unnamed;

/**
 * A defined name of a workbook: the name, the formula it stands for, its sheet and its comment.
 */
public interface ValueModel {
}
