/*
 * Takes the metadata tree from the context and returns the resolution of its root directory's
 * reference.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Resolver that follows the reference of the root directory, if it has one.
 */
public class ReferenceResolver extends AbstractResolver {
   @CheckForNull
   @Override
   public Resolution resolve(
                        @Nonnull final MetadataContext arg0) {
      // The cast requires the context's metadata to be an ImageMetadataTree.
      final ImageMetadataTree meta_at0 = (ImageMetadataTree)
                  arg0.getMetadata();

      final MetadataDirectory cs00 =
            meta_at0.getRoot();

      if (cs00.hasReference()) {
         return resolveReference(cs00.getReference());
      }

      // A root without a reference resolves to null.
      return null;
   }


   private static final ImageLog logger = getLogger(ReferenceResolver.class);
}
