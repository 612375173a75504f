/*
 * Hands every caller of getFactory the single DefaultFactory created when the class is
 * initialized.
 */
package unnamed;

public final class DefaultFactoryHolder extends FactoryHolder {
   private static final Factory factory = new DefaultFactory();

   @Override
   public Factory getFactory() {
      return factory;
   }
}
