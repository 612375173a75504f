/*
 * Empty class with no fields or methods; it only declares a type.
 */
package unnamed;

public class Placeholder5
{
}
