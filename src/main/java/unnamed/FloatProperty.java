package unnamed;

/**
 * <p>
 * Implementation providing for float values property container.
 * </p>
 */
public class FloatProperty extends NumberProperty {
   /** {@inheritDoc} */
   @Override
   public final float getFloat() {
      return value;
   }

   /**
    * Constructor.
    *
    * @param value the float value
    */
   public FloatProperty(final float value) {
      this.value = value;
   }
}
