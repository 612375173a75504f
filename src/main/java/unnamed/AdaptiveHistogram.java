package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of histogram intervals into which values are sorted.
 */
public class AdaptiveHistogram implements Handler2, Serializable
{
	/**
	 * Identifies this class for serialization purposes.
	 */
	private static final long serialVersionUID = -1417964919405031606L;

	/**
	 * Direction flag taken from the first interval.
	 */
	private boolean descending;

	/** Intervals in insertion order. */
	private List<HistogramInterval> items = new ArrayList<HistogramInterval>();

	/** Index of the currently selected interval. */
	private int currentIndex;
	private double currentValue, initialValue;

	public AdaptiveHistogram()
	{
		finish();
	}

	public boolean isActive()
	{
		return true;
	}

	/**
	 * Compares a value with the bounds of an interval.
	 * 
	 * @return -1, 0 or 1
	 */
	private int compareToInterval(double x, HistogramInterval P)
	{
		if(descending)
		{

			if(x < P.l_3())
			{
				return -1;
			}
			else if(x > P.F_3())
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else
		{
			if(x > P.l_3())
			{
				return -1;
			}
			else if(x < P.F_3())
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
	}

	/**
	 * Read the values of the currently selected interval.
	 * 
	 * @return The values for this interval.
	 */
	public double[] getCurrentCoordinates() throws MessageException
	{
		return items.get(currentIndex).l();
	}

	/**
	 * Read the count value from the currently selected interval
	 * 
	 * @return The value of the current interval
	 */
	public double getCurrentCount()
	{
		return items.get(currentIndex).f();

	}

	/**
	 * Add a value to the interval that contains it.
	 * 
	 * @param x The value of the point.
	 */
	public void add(double x)
	{

		int localLow = 0;
		double nearSmall = items.get(localLow).l_3();
		double valueSmall = 0.5 * (nearSmall + items.get(localLow).F_3());

		int localHigh = items.size() - 1;
		double nearLarge = items.get(localHigh).l_3();
		double valueLarge = 0.5 * (nearLarge + items.get(localHigh).F_3());

		if(compareToInterval(x, items.get(localLow)) <= 0)
		{
			currentIndex = localLow;
			items.get(localLow).F(x);
		}
		else if(compareToInterval(x, items.get(localHigh)) >= 0)
		{
			currentIndex = localHigh;

			items.get(localHigh).F(x);
		}
		else
		{
			while(localHigh - localLow > 5)
			{
				HistogramInterval row = items.get(currentIndex);
				int t = compareToInterval(x, row);
				if(t < 0)
				{
					localHigh = currentIndex;
					valueLarge = 0.5 * (row.l_3() + row.F_3());
				}
				else if(t > 0)
				{
					localLow = currentIndex;
					valueSmall = 0.5 * (row.l_3() + row.F_3());
				}
				else
				{
					row.F(x);
					return;
				}

				/* Interpolation search */
				int d = (localLow + localHigh) / 2;
				HistogramInterval ref = items.get(d);
				double valueMiddle = 0.5 * (ref.l_3() + ref.F_3());
				if(MathUtil.S(valueMiddle - valueSmall) < 1e-6
						|| MathUtil.S(valueLarge - valueMiddle) < 1e-6)
				{

					currentIndex = d;
				}
				else
				{
					/*
					 * Quadratic interpolation of the index from the centres of the low, middle and high intervals.
					 */
					double dlm = valueLarge - valueMiddle;
					double drm = valueMiddle - valueSmall;

					double dlr = valueLarge - valueSmall;
					double dxlr = x - valueLarge;
					double dxmr = x - valueMiddle;
					double dxlm = x - valueSmall;

					currentIndex = (int)MathUtil.E((dxmr * dxlm * drm * localHigh - dxlr * dxlm * dlr * d + dxlr
							* dxmr * dlm * localLow)
							/ (dlm * drm * dlr));
				}

				int iNext = MathUtil.l(localLow + 1, (9 * localLow + localHigh) / 10);
				int iPrev = MathUtil.F(localHigh - 1, (localLow + 9 * localHigh) / 10);

				if(currentIndex < iNext)
				{
					currentIndex = iNext;
				}
				else if(currentIndex > iPrev)
				{
					currentIndex = iPrev;
				}
			}

			/* Now we know that there are only a few items in our neighborhood*/
			for(currentIndex = localLow; currentIndex <= localHigh; currentIndex++)
			{
				HistogramInterval reference = items.get(currentIndex);
				if(compareToInterval(x, reference) <= 0)
				{
					break;
				}
			}

			items.get(currentIndex).F(x);
		}
	}

	/**
	 * Resets the histogram to its empty state.
	 */
	public void finish()
	{
		items.clear();
		currentValue = Double.NaN;
		initialValue = Double.NaN;
		currentIndex = 0;
		descending = true;
	}

	/**
	 * Get the current selected values.
	 * 
	 * @return The current selected values.
	 */
	public double getCurrentValue()
	{
		return currentValue;
	}

	/**
	 * Add in all of the data from the other view.
	 * 
	 * @param other The other view to add to this one.
	 */
	public void merge(AdaptiveHistogram other) throws MessageException
	{
		if(other.items.size() == 0)
		{
			// nothing to do... empty merge
			return;
		}
		else if(items.size() == 0)
		{
			// this is an empty view
			initialValue = other.initialValue;
			descending = other.descending;
		}
		else
		{
			if(getCurrentCoordinates().length != other.getCurrentCoordinates().length)
			{
				throw MessageFormatter.newIllegalArgument(Messages4.j, this.getCurrentCoordinates().length, other.getCurrentCoordinates().length);
			}

			if(descending ^ other.descending)
			{
				// Can't mix ascending or descending orders.
				throw MessageFormatter.newIllegalArgument(Messages4.zB);
			}

			HistogramInterval myHighest = items.get(currentIndex);
			double myTop = myHighest.F_3();
			double myBot = myHighest.l_3();
			double myRange = myTop - myBot;
			double S = other.getInitialValue() - myTop;
			if(MathUtil.S(S) > 0.001 * MathUtil.S(myRange))
			{
				throw MessageFormatter.newIllegalArgument(Messages4.PB, MathUtil.S(S));
			}
		}

		Iterator<HistogramInterval> iterator = other.items.iterator();
		while(iterator.hasNext())
		{
			HistogramInterval entry = iterator.next();
			items.add(entry.F_4());
		}

		currentIndex = items.size() - 1;
		currentValue = items.get(currentIndex).F_3();
	}

	public void handle(HistogramInterval item, boolean selectPoint) throws MessageException
	{
		if(items.size() == 0)
		{
			// first point, record initial conditions
			initialValue = item.l_3();
			descending = item.F();
		}

		items.add(item.F_4());

		if(selectPoint)
		{
			currentValue = item.F_3();
			currentIndex = items.size() - 1;
		}
	}

	public double getInitialValue()
	{
		return initialValue;
	}
}
