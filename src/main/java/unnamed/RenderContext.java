/*
 * Pairs each constant with a RenderingHints rendering value, kept in the package-visible hint
 * field for callers to apply.
 */
package unnamed;

import java.awt.RenderingHints;

/**
 * Rendering preference used by {@link ImageOps#resample}.
 */
public enum RenderContext {
    HIGH(RenderingHints.VALUE_RENDER_QUALITY),
    DEFAULT(RenderingHints.VALUE_RENDER_DEFAULT);

    final Object hint;

    RenderContext(Object hint) {
        this.hint = hint;
    }
}
