package unnamed;

public class PluginRegistry extends ResolverContext {

	@Override
	public HandlerSet getHandlers() {
		return handlers;
	}

	@Override
	public PropertyHandler getTree() {
		return root;
	}

	/**
	 * The root handler chain
	 */
	private final PropertyHandlerChain root;

	private final ConfigMap config = new ObjectMap();

	private final HandlerSet handlers = new DefaultHandlerSet();

	public PluginRegistry() {
		super();
		this.root = new PropertyHandlerChain();
		this.root.add(new MapPropertyResolver());
		this.root.add(new BeanInfoDelegate(this, null));
	}

	@Override
	public ConfigMap getConfig() {
		return config;
	}

}
