/*
 * Declares a tree node that reads, writes, types and invokes members on an ObservingWrapper
 * target, each operation able to fail with DecodeException. Nodes hold ordered children through
 * insertAt, append, getChild and size, and can be configured from a Transform, described, reset,
 * duplicated and flushed.
 */
package unnamed;

public interface MethodHandler
{
	public Object getValue(ObservingWrapper value) throws DecodeException;
	
	public void setValue(ObservingWrapper obj, Object value) throws DecodeException;
	
	public Class getType(ObservingWrapper value) throws DecodeException;
	
	public MethodSignature lookupMethod(ObservingWrapper obj, Class[] argTypes) throws DecodeException;
	
	public Object invoke(ObservingWrapper obj, Class[] argTypes, Object[] argValues) throws DecodeException;
	
	public boolean canAccess(ObservingWrapper obj) throws DecodeException;
	
	public void insertAt(MethodHandler child, int index);
	
	public void append(MethodHandler child);

	public MethodHandler getChild(int index);
	
	public int size();
	
	public void configure(Transform state) throws DecodeException;
	
	public String describe();
	
	public void reset();
	
	public MethodHandler duplicate();

	void flush();
}
