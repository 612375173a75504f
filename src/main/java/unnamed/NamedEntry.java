/*
 * Holds an immutable entry made of a label, name and value, tied to a SettingsStore owner and a
 * Dimensions setting. As a TextSource it uses the label as its key and the value as its text.
 * toString joins name, value, label and the Dimensions in that order, with helper-supplied strings
 * between them.
 */
package unnamed;

public class NamedEntry implements TextSource{
	public final SettingsStore owner;
	public final String label;
	public final String name;
	public final String value;
	public final Dimensions type;

	public NamedEntry(final SettingsStore owner, final String label,final String name,final String value, final Dimensions type) {
		super();
		this.owner = owner;
		this.label = label;
		this.name=name;
		this.value=value;
		this.type = type;
	}

	public String toString() {
		return name+value + ExecDiagnostics.unmaskString("") + label + StringsB.decodeString("") + getSettings() + ExecDiagnostics.unmaskString("");
	}

	static String nameOf(final NamedEntry entry) {
		return entry.name;
	}

	public String getLabel() {
		return label;
	}

	public Dimensions getSettings() {
		return type;
	}

	@Override
	public String getKey() {
		return label;
	}

	@Override
	public String getText() {
		return value;
	}

	
}
