/*
 * Two constants, whose ordinals are 0 for X and 1 for Y.
 */
package unnamed;

public enum Axis {
    X, Y
}
