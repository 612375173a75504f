/*
 * Immutable key made of a compression type and an index. Equality and hashing use both fields, so
 * two keys with the same pair behave as one key in hash-based collections.
 */
package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class CompressionKey {

	private final int index;

	private final CompressionType compressionType;

	@Override
	public boolean equals(Object other) {

		if (other == null) {
			return false;
		}

		// The exact-class check means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != other.getClass()) {
			return false;
		}

		CompressionKey anotherKey = (CompressionKey) other;

		return compressionType == anotherKey.compressionType &&
				index == anotherKey.index;
	}

	@Override
	public int hashCode() {

		int hash = 7;
		// Uses the usual 47-multiplier scheme: ((7 * 47 + typeHash) * 47) + index.
		hash = 47 * hash + compressionType.hashCode();
		hash = 47 * hash + index;
		return hash;
	}

	public CompressionKey(@Nonnull CompressionType compressionType,
	                      @Nonnegative int index) {

		this.compressionType = compressionType;
		this.index = index;
	}

	@Nonnull
	@Override
	public String toString() {

		return String.format(FormatTable.decode(""), index, compressionType);
	}

}
