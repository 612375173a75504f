/*
 * Absent case of an optional string: it reports empty and not present, contains nothing, returns
 * itself from orElse and throws NoSuchElementException from getOrThrow.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyOption extends Case {

	public EmptyOption() {
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public Case orElse(Case other) {
		return this;
	}

	@Override
	public String getOrThrow() {
		throw new NoSuchElementException(Labels3.text(""));
	}

	@Override
	public boolean isPresent() {
		return false;
	}

	@Override
	public String toString() {
		return BaseException2.text("");
	}

	@Override
	public boolean contains(String value) {
		return false;
	}
}
