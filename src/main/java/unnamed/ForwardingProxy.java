/*
 * Forwards every Mapping call to a wrapped delegate, so subclasses override only the calls they
 * want to change. update and refresh also copy getValue() into cachedValue after the delegate has
 * acted; because getValue may itself be overridden, the copy reflects the subclass's view.
 * cachedValue stays 0 until the first update or refresh.
 */
package unnamed;

import java.awt.Point;

public abstract class ForwardingProxy implements Mapping {
	/**
	 * No other call keeps this in step, including replacing delegate; read it only after update or
	 * refresh.
	 */
	public int cachedValue=0;
    @Override public int getValue() { return delegate.getValue();}
    @Override public int getHeight() { return delegate.getHeight();}
    @Override public int getWidth(int x)  { return delegate.getWidth(x);}
    @Override public int unmap(int x, int y)  { return delegate.unmap(x, y);}
    @Override public int getWidth() { return delegate.getWidth();}
    @Override public int getSize(int x)  { return delegate.getSize(x);}
    @Override public int getSize() { return delegate.getSize();}
    @Override public Point map(Point out) { return delegate.map(out);}
    @Override public int indexOf(int x)  { return delegate.indexOf(x);}
    @Override public int getStart(int x)  { return delegate.getStart(x);}
    @Override public int getStart() { return delegate.getStart();}
    @Override public Point unmap(Point out) { return delegate.unmap(out);}
    @Override public int unmap(int x)  { return delegate.unmap(x);}
    @Override public int map(int x)  { return delegate.map(x);}
    @Override public int map(int x, int y)  { return delegate.map(x, y);}
    @Override public int getHeight(int x)  { return delegate.getHeight(x);}
    @Override public int getHeight(int x, int y)  { return delegate.getHeight(x, y);}
    @Override public int getWidth(int x, int y)  { return delegate.getWidth(x, y);}
    @Override public int unmap(int x, int y, int v)  {return delegate.unmap(x,y,v);}
    @Override public int map(int x, int y, int v)  {return delegate.map(x,y,v);}
    /**
     * The delegate is updated before the value is copied, otherwise cachedValue would hold the old
     * value.
     */
    @Override public void update(int newVal, int mask) {delegate.update(newVal, mask);cachedValue=getValue();}
    @Override public void refresh() { delegate.refresh();cachedValue=getValue();} 
    @Override public int getCount() {return delegate.getCount();}
    @Override public int getEnd(int x) {return delegate.getEnd(x);}
    @Override public int getEnd() {return delegate.getEnd();}
    public ForwardingProxy(Mapping del) {
		super();
		this.delegate = del;
	}
	/**
	 * Public and non-final, so it can be swapped after construction; a null delegate makes every
	 * forwarded call throw NullPointerException.
	 */
	public Mapping delegate;
}
