/*
 * A fixed FormatDescriptor reporting depth 3, version 1, offset 0, width 5 and not hidden, with
 * its label and toString text produced by decode helpers.
 */
package unnamed;

public final class Constants implements FormatDescriptor {
	public int getDepth() {
		return 3;
	}

	public boolean isHidden() {
		return false;
	}

	public int getVersion() {
		return 1;
	}

	public String getLabel() {
		return Vector4.decodeString("");
	}

	public Constants() {
	}

	public int getOffset() {
		return 0;
	}

	public int getWidth() {
		return 5;
	}

	@Override
	public String toString() {
		return NameText.decode((Object)"");
	}
}
