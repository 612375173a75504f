/*
 * A page layout that reports a fixed page size and derives its margins from the space the context
 * reports.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

/**
 * A page layout with a fixed page size and fixed margins.
 */
public class FixedPageLayout extends PageLayoutBase
{
	/**
	 * Nothing is prepared here, so callers may skip straight to the size and margin queries.
	 */
	@Override
	public void f(@Nonnull MetadataContext context)
	throws Exception
	{
	}
	
	@Nonnull
	@Override
	public Dimension F_6(@Nonnull MetadataContext context)
	{
		return new Dimension(2848, 2136);
	}

	@Nonnull
	@Override
	public Insets F_3(@Nonnull MetadataContext context)
	{
		// Top and left margins are fixed at 4. Bottom and right take whatever space remains; for
		// example, a height of 3000 gives 3000 - 4 - 2136 = 860.
		final int M = 2 * 2;
		Dimension pageSize = F_6(context);
		return new Insets(
			M,
			M,
			context.F_3().getHeight()
			- M
			- pageSize.height,
			context.F_3().getWidth()
			- M
			- pageSize.width
		);
	}
}
