package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;

/**
 * {@link ServiceRegistry} implementation based on a {@link Value} instance.
 * <p>
 * A static no-argument method of the requested type is looked up and invoked first; its result, or {@code null},
 * is then passed to the {@code Value} instance, which decides on the returned object.
 * </p>
 */
public class ReflectiveInstanceProvider extends ServiceRegistry
{
    /**
     * Name of this class, used to identify the logger.
     */
    private final static String CLASS_NAME = ReflectiveInstanceProvider.class.getName();

    private final static ImageLog LOGGER = ImageLog.getLogger(CLASS_NAME);

    /**
     * The {@code Value} instance that resolves the returned instances.
     */
    @Nonnull
    private final Value instantiator;

    /**
     * Constructs a new {@code ReflectiveInstanceProvider} with the given
     * instantiator.
     *
     * @param instantiator the {@code Value} to use
     */
    public ReflectiveInstanceProvider(@Nonnull final Value instantiator)
    {
        super();
        this.instantiator = instantiator;
    }

    @Override
    public String asString()
    {
        return instantiator.asString();
    }

    @Override
    @Nonnull
    @SuppressWarnings({"unchecked"})
    public <T> T getValue(@Nonnull final Class<T> type)
    throws InstanceCreationException
    {
        Object instance = null;

        Method getInstanceMthd;
        try
        {
            getInstanceMthd = type.getMethod(Rc.F((Object) ""));
            instance = getInstanceMthd.invoke(null);
        }
        catch (final InvocationTargetException e)
        {
            // ignored
        }
        catch (final IllegalAccessException e)
        {
            // ignored
        }
        catch (final NoSuchMethodException e)
        {
            // ignored
        }
        catch (final SecurityException e)
        {
            // ignored
        }

        // the Value decides on the returned instance
        Object resolved = instantiator.getOrDefault(type, (T) instance);

        LOGGER.logFinest(SettingsUtil.unscramble(""), type, resolved);
        return (T) resolved;
    }

    @Override
    @Nonnull
    public String toString()
    {
        return String.format(Rc.F((Object) ""), instantiator);
    }
}
