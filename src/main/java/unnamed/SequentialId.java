/*
 * Each instance takes the next id from a static counter that starts at 1; the AccessTag argument
 * is ignored.
 */
package unnamed;

public final class SequentialId
{
    private static int nextId = 1;
    public final int id = nextId++;

    private SequentialId() {}

    public SequentialId(AccessTag tag)
    {
        this();
    }
}
