/*
 * Sequence of strings with value equality: parse tokenizes text and picks a one-element or
 * many-element subclass, while equals, hashCode and last work only through the abstract length and
 * elementAt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class StringSequence {
	private StringSequence() {
	}

	public static StringSequence parse(String text) {
		if (text == null) {
			throw new IllegalArgumentException(NullArgumentText.decode((Object)""));
		} else {
			StringTokenizer tokenizer = new StringTokenizer(text, "");
			ArrayList tokens = new ArrayList();

			while(tokenizer.hasMoreTokens()) {
				tokens.add(tokenizer.nextToken());
			}

			// No tokens is an error; exactly one gives SingleStringSequence, more give
			// MultiStringSequence in token order.
			int count = tokens.size();
			if (count == 0) {
				throw new IllegalArgumentException(EmptyArgumentText.decode((Object)""));
			} else if (tokens.size() == 1) {
				return new SingleStringSequence((String)tokens.get(0));
			} else {
				String[] elements = new String[tokens.size()];
				elements = (String[])tokens.toArray(elements);
				return new MultiStringSequence(elements);
			}
		}
	}

	public abstract String elementAt(int index);

	public abstract int length();

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof StringSequence)) {
			return false;
		} else {
			StringSequence sequence = (StringSequence)other;
			int length = this.length();
			if (length != sequence.length()) {
				return false;
			} else {
				// Compared pairwise with equals, so sequences of different subclasses are equal
				// when their strings match.
				for(int i = 0; i < length; ++i) {
					if (!this.elementAt(i).equals(sequence.elementAt(i))) {
						return false;
					}
				}

				return true;
			}
		}
	}

	@Override
	public abstract String toString();

	public String last() {
		return this.elementAt(this.length() - 1);
	}

	@Override
	public int hashCode() {
		// Combines element hashes in order with 17 and 37: a single element "a" gives 37·17 + 97 =
		// 726.
		int hash = 17;
		int length = this.length();

		for(int i = 0; i < length; ++i) {
			hash = 37 * hash + this.elementAt(i).hashCode();
		}

		return hash;
	}

	/**
	 * The only constructor reachable outside the class; its argument is ignored and it delegates
	 * to the private one.
	 */
	public StringSequence(ConstructorAccess access) {
		this();
	}
}
