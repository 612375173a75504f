/*
 * Chains PropertyHandlers in the order they were added and answers each query from the first
 * handler that marks the context as resolved. getValue, getType, setValue and isReadOnly each
 * clear the resolved flag, then ask handlers in turn and stop at the first one that sets it. If
 * none sets it, each returns its own fallback. getValueType instead merges the answers of all
 * handlers into one common type.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;

public class CompositeELResolver extends PropertyHandler {

	private final ArrayList<PropertyHandler> resolvers = new ArrayList<PropertyHandler>();

	public void add(PropertyHandler elResolver) {
		if (elResolver == null) {
			throw new NullPointerException();
		}
		resolvers.add(elResolver);
	}

	@Override
	public Object getValue(ResolverContext context, Object base,
			Object property) {
	    // Clearing the flag first keeps a resolution left over from an earlier call from stopping
	    // the loop at the first handler.
	    context.setPropertyResolved(false);
		int sz = resolvers.size();
		for (int i = 0; i < sz; i++) {
			PropertyHandler resolver = resolvers.get(i);
			Object value = resolver.getValue(context, base, property);
			if (context.isPropertyResolved()) {
				return value;
			}
		}
		// When no handler resolved the property, the NOT_RESOLVED sentinel is returned rather than
		// null.
		return ResolverContext.NOT_RESOLVED;
	}

	@Override
	public Class<?> getType(ResolverContext context, Object base,
			Object property) {
		context.setPropertyResolved(false);
		int sz = resolvers.size();
		for (int i = 0; i < sz; i++) {
			PropertyHandler resolver = resolvers.get(i);
			Class<?> type = resolver.getType(context, base, property);
			if (context.isPropertyResolved()) {
				return type;
			}
		}
		return null;
	}

	@Override
	public void setValue(ResolverContext context, Object base,
			Object property, Object val) {
		context.setPropertyResolved(false);
		int sz = resolvers.size();
		for (int i = 0; i < sz; i++) {
			PropertyHandler resolver = resolvers.get(i);
			resolver.setValue(context, base, property, val);
			if (context.isPropertyResolved()) {
				return;
			}
		}
	}

	@Override
	public boolean isReadOnly(ResolverContext context, Object base,
			Object property) {
		context.setPropertyResolved(false);
		int sz = resolvers.size();
		for (int i = 0; i < sz; i++) {
			PropertyHandler resolver = resolvers.get(i);
			boolean readOnly = resolver.isReadOnly(context, base, property);
			if (context.isPropertyResolved()) {
				return readOnly;
			}
		}
		return false;
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(ResolverContext context, Object base) {
		// The iterator is handed the handler list iterator together with the context and base.
		return new CompositeFeatureIterator(resolvers.iterator(), context, base);
	}

	@Override
	public Class<?> getValueType(ResolverContext context, Object base) {
		// Keeps the most general non-null type. Integer followed by Number gives Number, and
		// Number followed by Integer stays Number. String next to Number returns null at once
		// because neither type is assignable from the other. Null answers are skipped, so if every
		// handler answers null the result is null.
		Class<?> commonSuperclass = null;
		Iterator<PropertyHandler> iter = resolvers.iterator();

		while (iter.hasNext()) {
			PropertyHandler resolver = iter.next();
			Class<?> valueType = resolver.getValueType(context, base);

			if (valueType == null)
				continue;

			if (commonSuperclass == null) {
				commonSuperclass = valueType;
			} else if (commonSuperclass.isAssignableFrom(valueType)) {
				continue;
			} else if (valueType.isAssignableFrom(commonSuperclass)) {
				commonSuperclass = valueType;
			} else {
				return null;
			}
		}

		return commonSuperclass;
	}
}
