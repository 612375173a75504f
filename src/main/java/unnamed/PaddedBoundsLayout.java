package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

public class PaddedBoundsLayout extends ViewLayout {

    //==============================================================================================================================
    // Members
    //==============================================================================================================================

    @Nonnull
    private Dimension preferredSize;
    @Nonnull
    private Insets padding;
    //==============================================================================================================================

    private static final ImageLog logger = createLogger(PaddedBoundsLayout.class);

    //==============================================================================================================================
    // Public methods
    //==============================================================================================================================

    /**
     * Returns the preferred size computed by the last layout pass.
     */
    @Override
    @Nonnull
    public Dimension getPreferredSize(@Nonnull final LayoutContainer c) {
        return preferredSize;
    }

    @Override
    @Nonnull
    public Insets getInsets(@Nonnull LayoutContainer c) {
        return padding;
    }

    /**
     * Computes the preferred size and the padding so that the crop area of the image fills the view.
     */
    @Override
    public void layout(@Nonnull LayoutContainer container) {
        logger.debug(LayoutLogStrings.unscramble(""), container);

        // Retrieve parent's preferred size and padding
        preferredSize = super.getPreferredSize(container);
        padding = super.getInsets(container);

        int background = resolveBackground(container.getBackgroundStyle());
        padding = padInsets(padding, background);
        logger.info(LayoutStrings.unscramble(""), preferredSize, background, padding);

        ImageProcessor imageProcessor = (ImageProcessor) container.getView();
        ProcessedImage image = (ProcessedImage) imageProcessor.getImage();
        if (image == null) {
            // No image loaded: only the preferred size is padded
            preferredSize = padSize(preferredSize, background);

        } else {
            // Retrieve cropped region
            Rectangle cropped = image.getAdjustments().getCropBounds();
            if (cropped == null) {
                logger.debug(LayoutLogStrings.unscramble(""));

            } else {
                // Only half of the crop height is used in this view mode
                if (imageProcessor.getSettings().getViewMode().trim().equals(LayoutStrings.unscramble(""))) {
                    cropped.height = cropped.height / 2;
                }

                logger.debug(LayoutLogStrings.unscramble(""), cropped);


                boolean expandArea = true;
                if (expandArea) {
                    Rectangle area = (Rectangle) cropped.clone();
                    cropped = expandBounds(cropped, preferredSize, background);

                    // If the expanded area exceeds the bounds, keep the original crop area
                    if (cropped.x < 0 || cropped.y < 0) {
                        logger.warn(LayoutStrings.unscramble(""));
                        cropped = area;
                    }
                }

                preferredSize = padSize(preferredSize, background);
                logger.debug(LayoutLogStrings.unscramble(""), preferredSize, cropped);

                // Move the padding so that the crop area fills the view
                padding.left += cropped.x;
                padding.top += cropped.y;
                padding.right += preferredSize.width - cropped.width - cropped.x;
                padding.bottom += preferredSize.height - cropped.height - cropped.y;

                preferredSize.width = cropped.width;
                preferredSize.height = cropped.height;
            }
        }

        logger.debug(LayoutStrings.unscramble(""), padding, preferredSize);
    }
}
