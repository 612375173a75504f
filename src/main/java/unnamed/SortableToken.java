package unnamed;

/**
 * Token belonging to an anchor. Tokens are ordered by the anchor's level and then by their index.
 */
public class SortableToken implements Comparable<SortableToken> {
	/** The anchor this token belongs to. */
	public final Anchor		anchor;
	/** Text of this token. */
	public CharSequence		text;	
	/** Index of this token, used for ordering within the same level. */
	public final int		index;
	/** Whether this token is leading. */
	public boolean			leading;
	/** Anchor referenced by this token. */
	public Anchor			reference;
	/** Whether this token is trailing. */
	public boolean			trailing;

	/** Low level. */
	public final static int	LEVEL_LOW		= 1;

	/** Medium level. */
	public final static int	LEVEL_MEDIUM	= 2;

	/** High level. */
	public final static int	LEVEL_HIGH		= 3;

	/**
	 * Constructor with an anchor, a text and an index; the options are not used.
	 * 
	 * @param anchor
	 * @param text
	 * @param index
	 * @param options
	 */
	public SortableToken(final Anchor anchor, final CharSequence text, final int index,
			final TokenOptions options) {
		this(anchor, text, index);
	}

	/**
	 * Constructor with an anchor, a text and an index.
	 * 
	 * @param anchor
	 * @param text
	 * @param index
	 */
	private SortableToken(final Anchor anchor, final CharSequence text, final int index) {
		this.anchor = anchor;
		this.text = text;
		this.index = index;
	}

	/**
	 * Constructor with an anchor and a single character as text.
	 * 
	 * @param anchor
	 * @param leading
	 * @param referenceCuckoo
	 * @param trailing
	 * @param charAt
	 * @see #SortableToken(Anchor, boolean, Anchor, boolean)
	 */
	public SortableToken(final Anchor anchor, final boolean leading, final Anchor referenceCuckoo,
			final boolean trailing, final char charAt) {
		this(anchor, leading, referenceCuckoo, trailing);
		this.text = charAt + "";
	}

	/**
	 * Constructor with an anchor and empty text; the index is set to {@link #LEVEL_HIGH}.
	 * 
	 * @param anchor
	 * @param leading
	 * @param referenceCuckoo
	 * @param trailing
	 */
	public SortableToken(final Anchor anchor, final boolean leading, final Anchor referenceCuckoo, final boolean trailing) {
		super();
		this.anchor = anchor;
		this.leading = leading;
		this.reference = referenceCuckoo;
		this.trailing = trailing;
		this.index = LEVEL_HIGH;
		this.text = "";
	}

	/**
	 * Compares by the anchors' levels and, if these are equal, by index.
	 */
	public int compareTo(SortableToken other) {
		int result = this.anchor.level - other.anchor.level;
		if (result == 0) {
			result = this.index - other.index;
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		try {
			return (compareTo((SortableToken) other) == 0);
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return this.anchor.hashCode() + this.index;
	}
}
