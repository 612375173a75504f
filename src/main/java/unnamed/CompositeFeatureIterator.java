/*
 * Chains the FeatureDescriptor iterators of a sequence of PropertyHandlers, asking a handler only
 * once the previous iterator runs out, each time with the same lookup and argument. hasNext and
 * next share currentIterator and both advance sourceIterators, so hasNext may move on to the next
 * handler and the following next reads from it. Handlers yielding null or empty iterators are
 * skipped.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

public class CompositeFeatureIterator implements Iterator<FeatureDescriptor> {

	public Iterator<FeatureDescriptor> currentIterator;

	public Iterator<PropertyHandler> sourceIterators;

	public Object argument;

	public ResolverContext lookup;

	@Override
	public FeatureDescriptor next() {

		if (currentIterator != null && currentIterator.hasNext()) {
			return currentIterator.next();
		}

		while (sourceIterators.hasNext()) {
			PropertyHandler r = sourceIterators.next();
			currentIterator = r.getFeatureDescriptors(lookup, argument);
			if (currentIterator != null && currentIterator.hasNext()) {
				return currentIterator.next();
			}
		}

		// Exhaustion is signalled by returning null rather than throwing.
		return null;
	}

	@Override
	public boolean hasNext() {

		if (currentIterator != null && currentIterator.hasNext()) {
			return currentIterator.hasNext();
		}

		while (sourceIterators.hasNext()) {
			PropertyHandler r = sourceIterators.next();
			currentIterator = r.getFeatureDescriptors(lookup, argument);
			if (currentIterator != null && currentIterator.hasNext()) {
				return currentIterator.hasNext();
			}
		}

		return false;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	public CompositeFeatureIterator(Iterator<PropertyHandler> sourceIterators, ResolverContext lookup, Object argument) {
		this.sourceIterators = sourceIterators;
		this.lookup = lookup;
		this.argument = argument;
	}

}
