package unnamed;

import com.twelvemonkeys.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class HandlerRegistry extends HandlerProvider {
    private final Map<String, Matrix3x3> handlers;


    public HandlerRegistry() {
        this.handlers = new HashMap<String, Matrix3x3>();

        handlers.put(CollectionUtil.F(""), createHandler(new int[]{}));
        handlers.put(CodedError.unscramble((Object) ""), createHandler(new int[]{}));
        handlers.put(CollectionUtil.F(""), createHandler(new int[]{}));
    }

    /**
     * Looks up the handler registered for the metadata type of the given context.
     *
     * @param context the context holding the metadata
     * @return the registered handler, or {@code null} if there is none
     */
    @Override
    @CheckForNull public Matrix3x3 getHandler(@Nonnull final MetadataContext context) {
        final ThumbnailMetadata thumbnailMetadata = (ThumbnailMetadata) context.getMetadata();

        final String handlerId = thumbnailMetadata.getTypeName().toUpperCase().trim();

        final Matrix3x3 handler = handlers.get(handlerId);

        return handler;
    }

    private static Matrix3x3 createHandler(@Nonnull int[] thumbnailClassTable) {
        return buildHandler(thumbnailClassTable, 0.0001);
    }

    private final static ImageLog LOGGER = getLogger(HandlerRegistry.class);
}
