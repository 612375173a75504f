/*
 * Abstract decoder: code-to-int decode and lookup, a next step, and a flush that does nothing
 * unless overridden.
 */
package unnamed;

public abstract class StreamDecoder {

    public void flush()
    {
    }

    public abstract int decode(int code) throws BuildException2;

    public abstract int lookup(int code);
    
    public abstract int next();

}
