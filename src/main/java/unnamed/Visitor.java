/*
 * Single-method callback interface whose visit receives a Consumer.
 */
package unnamed;

public interface Visitor{
   abstract public
   void
   visit(final Consumer v);
}
