package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageTypeSpecifier;

/** Image read parameters backed by a {@link TypeAdapter}.
 *  */
public final class ObjectReadParam extends ImageReadParam implements Serializable {

  /** Adapter delivering the requested objects */
  private final TypeAdapter delegate;

  /** Instance created without arguments */
  public static final ObjectReadParam INSTANCE = new ObjectReadParam();

  /** Create an instance from a sequence of objects.  The destination type is taken from the adapter when it
   *  provides one. */
  public ObjectReadParam (@Nonnull Object... values) {
    delegate = new TypeAdapterWrapper(TypeAdapter.of(values));
    try {
      setDestinationType(this.delegate.get(ImageTypeSpecifier.class));
    } catch (AdaptException e) {
      // no destination type available
    }
  }

  /** Adaption to other classes. */
  public @Nonnull <T>T adapt (@Nonnull Class<T> type) {
    try {
      return this.delegate.get(type);
    } catch (AdaptException e) {
      throw new RuntimeException(e);
    }
  }

  /** String representation */
  @Override
  public @Nonnull String toString () {
    return String.format(ParamStrings.decode("")
      ,this.delegate.describe());
  }

  /** Access the adapter backing these parameters. */
  public final @Nonnull TypeAdapter getDelegate ()
    { return delegate; }
}
