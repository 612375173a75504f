/*
 * Tests whether a Ray is accepted and reports the PropertyKeys criterion applied.
 */
package unnamed;

public interface Selector {
    public boolean accepts(Ray member);
    
    public PropertyKeys getCriterion();
}
