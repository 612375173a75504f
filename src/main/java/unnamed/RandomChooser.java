/*
 * Keeps its own list of items and picks among them at random, tracking the chosen index and item
 * in public fields. Construction with items, or adding the first item, makes an initial pick.
 * Later picks come from pickRandom, and the Random can be seeded or replaced to make the sequence
 * repeatable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class RandomChooser<T> implements Iterable<T>{

	
	public T current;
	
	public T getCurrent()
	{
		return(current);
	}
	
	/**
	 * Returns this so seeding can be chained onto construction.
	 */
	public RandomChooser<T> withSeed(long seed)
	{
		random.setSeed(seed);
		return(this);
	}
	public int size()
	{
		return(items.size());
	}

	public RandomChooser(Collection<T> items) {
		super();
		// The ArrayList constructor copies the collection, so later changes to the caller's
		// collection do not reach this chooser.
		this.items = new ArrayList<T>(items);
		if(this.items.size()>0)
		this.randomizeIndex();
	}

	public Random random=new Random();
	public ArrayList<T> items=null;
	public int index=-1;

	public RandomChooser(T... items) {
		super();
		this.items = new ArrayList<T>(items.length);
		
		for(int i=0;i<items.length;i++)
		{
			this.items.add(items[i]);
		}
		if(this.items.size()>0)
		this.randomizeIndex();
	}		
	
	public T pickRandom() 
	{
		int n=items.size();	
		if(n>1)
		{
			// pick an index different from the current one
			int old=index;
			// With two or more items, it keeps drawing until the index differs from the previous
			// one, so the same position is never picked twice in a row.
			while(index==old)
			{
				index=RandomUtil.nextInt(random, n);
			}	
		}else
		{
			// With one item the index is 0. With no items, items.get(0) throws
			// IndexOutOfBoundsException.
			index=0;
		}
		current=items.get(index);
		return(current);
	}
	
	/**
	 * Leaves index and current untouched, so a chooser that was empty keeps a null current until
	 * pickRandom runs.
	 */
	public boolean addAll(Collection<T> arg0) 
	{
		return items.addAll(arg0);
	}
	
	
	public boolean contains(T item)
	{
		return(items.contains(item));
	}


	public RandomChooser<T> copy() {
		// The copy shares this chooser's Random instance, so a draw in either one advances both
		// sequences.
		RandomChooser<T> result=new RandomChooser<T>(items);
		result.current=this.current;
		result.index=this.index;
		result.random=this.random;
		return(result);
	}

	public boolean add(T object) 
	{
		boolean result=items.add(object);
		// Only the first item triggers an initial pick; later adds keep the current choice.
		if(items.size()==1)
		{
			randomizeIndex();
		}
		return(result);
	}

	public T randomizeIndex() 
	{
		 index=RandomUtil.nextInt(random, items.size());
		 current=items.get(index);
		 return(current);
	}

	public void clear() 
	{
		// Leaves index and current as they were, so both can refer to a removed item until the
		// next pick.
		items.clear();
	}

	public Iterator<T> iterator() {
		return(items.iterator());
	}

	public ArrayList<T> getItems() {
		return(items);
	}

	public void setRandom(Random r) {
		this.random=r;
	}
	
}
