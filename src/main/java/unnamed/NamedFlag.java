/*
 * Pairs a trimmed text with an enabled flag and an owning Strings4. The getters are private, so
 * other classes read the text and the flag through the static textOf and isEnabled.
 */
package unnamed;

public class NamedFlag {

	private boolean isEnabledFlag() {
		return this.enabled;
	}

	private String getText() {
		return this.text;
	}

	private NamedFlag(Strings4 commandBuilder, String text, boolean enabled) {
		this.owner = commandBuilder;
		// Trimming runs on every construction, and a null text throws NullPointerException.
		this.text = text.trim();
		this.enabled = enabled;
	}

	public static String textOf(NamedFlag namedFlag) {
		return namedFlag.getText();
	}

	public static boolean isEnabled(NamedFlag namedFlag) {
		return namedFlag.isEnabledFlag();
	}

	/**
	 * The marker argument is not used; this simply delegates to the private constructor.
	 */
	public NamedFlag(Strings4 commandBuilder, String text, boolean enabled, Placeholder5 marker) {
		this(commandBuilder, text, enabled);
	}

	private final String text;
	private final boolean enabled;
	public final Strings4 owner;
}
