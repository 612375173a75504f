/*
 * A marker interface that adds no members to TypedBase.
 */
package unnamed;

public interface TypedValue extends TypedBase {
}
