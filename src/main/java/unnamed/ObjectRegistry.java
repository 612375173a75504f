/*
 * Creates objects by class name through reflection and keeps one per name in a static map, so
 * later calls with that name return the same object. Failures are logged and return null; they are
 * not cached, so each later call tries again.
 */
package unnamed;

import java.util.HashMap;
import java.util.logging.Logger;

public class ObjectRegistry {
    public static final ObjectRegistry INSTANCE = new ObjectRegistry();

    /**
     * Shared by all callers and keyed by class name; only touched inside createInstance, whose
     * static lock guards it.
     */
    private static HashMap<String, Object> registry = new HashMap<>();
    private static Logger LOGGER;

    static {
        LOGGER = Logger.getLogger(ObjectRegistry.class.getName());
    }

    public static synchronized Object createInstance(String className) {
        Object instance = registry.get(className);
        if (instance != null) {
            return instance;
        }
        try {
            Class c = Class.forName(className);
            // Needs an accessible no-argument constructor; an exception thrown by the constructor
            // itself is not among those caught below.
            instance = c.newInstance();

            registry.put(className, instance);
            LOGGER.info(StringDecoder.decode("") + instance);
        } catch (ClassNotFoundException cnfe) {
            LOGGER.severe(ObjectStringDecoder.decode((Object) "") + className);
        } catch (InstantiationException ie) {
            LOGGER.severe(StringDecoder.decode("") + className);
        } catch (IllegalAccessException iae) {
            LOGGER.severe(ObjectStringDecoder.decode((Object) "") + className);
        }
        return instance;
    }

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }
}
