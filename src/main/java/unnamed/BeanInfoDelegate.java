/*
 * A resolver that extends BaseBeanSupport. Its getValue, setValue, getType and isReadOnly first
 * pass the base object through resolveValue, which may swap it for the object BeanUtil.lookup
 * finds for a String property, and then call the superclass with that base. getFeatureDescriptors
 * adds the bean's own property descriptors to the superclass's list, tagging each one with its
 * type.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BeanInfoDelegate extends BaseBeanSupport{

	public final PluginRegistry delegate;

	@Override
	public void setValue(ResolverContext arg0, Object arg1, Object arg2, Object arg3) {
		super.setValue(arg0, resolveValue(arg1, arg2), arg2, arg3);
	}

	private BeanInfoDelegate( PluginRegistry delegate){
		this.delegate = delegate;
	}

	public BeanInfoDelegate(PluginRegistry delegate, BeanInfoAccess access){
		this(delegate);
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(ResolverContext ctx, Object object) {
		final Iterator<FeatureDescriptor> it = super.getFeatureDescriptors(ctx, object);

		// A null object has no class to inspect, so the superclass descriptors are returned as
		// they are.
		if(object == null){
			return it;
		}

		final List<PropertyDescriptor> resolved = BeanUtil.getPropertyDescriptors(object.getClass());
		if(resolved.size() > 0){
			final Map<String, FeatureDescriptor> props = new HashMap<>();
			while(it.hasNext()){
				final FeatureDescriptor desc = it.next();
				props.put(desc.getName(), desc);
			}

			// Class descriptors replace superclass entries of the same name; any descriptor whose
			// property type is null is skipped and left untagged.
			for (final PropertyDescriptor pd : resolved) {
				if(pd.getPropertyType() != null){
					pd.setValue("type", pd.getPropertyType());
					pd.setValue("resolvableAtDesignTime", Boolean.TRUE);
					props.put(pd.getName(), pd);
				}
			}

			// HashMap values come back in no defined order, so callers must not rely on descriptor
			// order.
			return props.values().iterator();
		}

		// When the class exposes no property descriptors, the superclass iterator is returned
		// unconsumed.
		return it;
	}

	@Override
	public Object getValue(ResolverContext ctx, Object base, Object property){
		return super.getValue(ctx, resolveValue(base, property), property);
	}

	/**
	 * Returns base unchanged when base is null, when property is not a String, or when
	 * BeanUtil.lookup yields null. Otherwise it returns the looked-up object, which then serves as
	 * the base for the superclass call.
	 */
	private Object resolveValue(Object base, Object property) {
		Object modBase = base;

		if(base != null){
			if(property instanceof String){
				final Object object = BeanUtil.lookup(base,
						(String) property);
				if(object != null){
					modBase = object;
				}
			}
		}
		return modBase;
	}
	
	@Override
	public Class<?> getType(ResolverContext ctx, Object o, Object o1) {
		return super.getType(ctx, resolveValue(o, o1), o1);
	}

	@Override
	public boolean isReadOnly(ResolverContext parent, Object bean,
			Object key) {
		
		return super.isReadOnly(parent, resolveValue(bean, key), key);
	}

}
