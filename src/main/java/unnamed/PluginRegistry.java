/*
 * A resolver context whose property tree is a composite resolver chain: first a map property
 * resolver, then a bean delegate bound to this registry. The config store and handler set are
 * created per instance and never replaced.
 */
package unnamed;

public class PluginRegistry extends ResolverContext {

	@Override
	public ReflectionTarget getHandlers() {
		return handlers;
	}

	@Override
	public PropertyHandler getTree() {
		return root;
	}

	/**
	 * The root handler chain
	 */
	private final CompositeELResolver root;

	private final AbstractStore config = new ObjectMap();

	private final ReflectionTarget handlers = new DefaultHandlerSet();

	public PluginRegistry() {
		super();
		this.root = new CompositeELResolver();
		this.root.add(new MapPropertyResolver());
		this.root.add(new BeanInfoDelegate(this, null));
	}

	@Override
	public AbstractStore getConfig() {
		return config;
	}

}
