package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

/**
 * Base class for property handlers.
 */
public abstract class PropertyHandler {

    public static final String TYPE_KEY = "type";
    public static final String RESOLVABLE_AT_DESIGN_TIME_KEY = "resolvableAtDesignTime";

    /**
     * Get the most generic type of property
     *
     * @param context          the resolver context
     * @param base             the base object
     * @return the most generic type of property
     */
    public abstract Class<?> getValueType(ResolverContext context, Object base);

    /**
     * Get the expected type of the given property on the given object.
     *
     * @param context          the resolver context
     * @param base             the base object
     * @param property         the property we want to gather information about
     * @return the type expected for this property
     */
    public abstract Class<?> getType(ResolverContext context, Object base, Object property);

    /**
     * Check whether the given property on the given object is read-only.
     *
     * @param context          the resolver context
     * @param base             the bean
     * @param property         the property
     * @return a {@code boolean} value indicating whether the property on
     *         the given bean is read-only.
     */
    public abstract boolean isReadOnly(ResolverContext context, Object base, Object property);

    /**
     * Returns the feature descriptors for the given bean.
     *
     * @param context          the resolver context
     * @param base             the bean
     * @return an {@code Iterator} containing the descriptors for the
     *         properties of the given bean.
     */
    public abstract Iterator<FeatureDescriptor> getFeatureDescriptors(ResolverContext context, Object base);

    /**
     * Attempts to set the value of the given property on the given bean.
     *
     * @param context           the resolver context
     * @param base              the bean
     * @param property          the property to set.
     * @param value             the value to set the property to.
     */
    public abstract void setValue(ResolverContext context, Object base, Object property, Object value);

    /**
     * Retrieve the property and its value.
     *
     * @param context           the resolver context
     * @param base              the base object
     * @param property          the property to be retrieved
     * @return the value of the property
     */
    public abstract Object getValue(ResolverContext context, Object base, Object property);

    public static String decryptString(Object input)
    {
        int unusedMask = 2 << 3 ^ 1;
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondaryMask = (2 ^ 5) << 4 ^ 5;
        int index;
        int cursor = index = length - 1;
        int primaryMask = 2 << 3 ^ 1;
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = ((String) input).charAt(position);
            index--;
            chars[position] = (char) (current ^ primaryMask);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) input).charAt(next) ^ secondaryMask);
        }
        return new String(chars);
    }

    public static String decode(Object text)
    {
        return text.toString();
    }
}
