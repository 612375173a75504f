/*
 * Directory3 whose onEvent takes a source and delta but has no effect and never throws, for places
 * where a handler is required.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Ignores every event.
 */
public class NoOpVisitor extends Directory3 {
	private final static long serialVersionUID = 4019349837473239457l;

	public NoOpVisitor() {
	}

	@Override
	public void onEvent(@Nonnull ImageStream source, long delta) throws IOException {
		// nothing
	}
}
