/*
 * Parses a path expression relative to a namespace into a SegmentList of typed OptionItem
 * segments, and also offers a character-decoding helper. parse first calls parseStep, which
 * resolves the root name against the XmpCodec default registry and adds a schema segment and a
 * root segment; each later step is read by parseSimpleName or parseBracketed. All share one
 * BoundsRecord cursor: yMax marks a step's start, xMax advances past it, and xMin and yMin bound
 * the name that validatePrefix checks. Malformed input throws ErrorCodeException, mostly code 102,
 * with 101 for namespace problems.
 */
package unnamed;

public final class SelectorParser {

	/**
	 * Accepts a bare name, returned with the namespace's registered prefix, or a prefixed name
	 * whose prefix must equal that registered prefix; names starting with '?' or '@', or
	 * containing '/' (47) or '[' (91), are rejected.
	 */
	private static String resolveQualifiedName(String namespace, String name) throws ErrorCodeException {
		if (namespace == null || namespace.length() == 0) {
			throw new ErrorCodeException(KeyResolver.decode(""), 101);
		}
		if (name.charAt(0) == '?' || name.charAt(0) == '@') {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
		}
		if (name.indexOf(47) >= 0 || name.indexOf(91) >= 0) {
			throw new ErrorCodeException(KeyResolver.decode(""), 102);
		}
		String prefix = XmpCodec.getDefaultFactory().getText(namespace);
		if (prefix == null) {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 101);
		}
		// 58 is ':'; with no colon the name is checked and prefixed, with one the parts around it
		// are checked and the name is returned as given.
		int colon = name.indexOf(58);
		if (colon < 0) {
			SelectorParser.checkName(name);
			return prefix + name;
		}
		SelectorParser.checkName(name.substring(0, colon));
		SelectorParser.checkName(name.substring(colon));
		prefix = name.substring(0, colon + 1);
		String registered = XmpCodec.getDefaultFactory().getText(namespace);
		if (registered == null) {
			throw new ErrorCodeException(KeyResolver.decode(""), 101);
		}
		if (!prefix.equals(registered)) {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 101);
		}
		return name;
	}

	/**
	 * Moves the step start yMax past an optional '/' and then an optional '*', which must be
	 * followed by '['; running off the end throws code 102.
	 */
	private static void skipStepPrefix(String string, BoundsRecord boundsRecord) throws ErrorCodeException {
		if (string.charAt(boundsRecord.yMax) == '/') {
			++boundsRecord.yMax;
			if (boundsRecord.yMax >= string.length()) {
				throw new ErrorCodeException(KeyResolver.decode(""), 102);
			}
		}
		if (string.charAt(boundsRecord.yMax) == '*') {
			++boundsRecord.yMax;
			if (boundsRecord.yMax >= string.length() || string.charAt(boundsRecord.yMax) != '[') {
				throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
			}
		}
	}

	/**
	 * Requires a non-empty prefix before ':' that is an NCName and maps to a namespace in the
	 * registry; anything else throws code 102.
	 */
	private static void validatePrefix(String qualifiedName) throws ErrorCodeException {
		int colon = qualifiedName.indexOf(58);
		if (colon > 0) {
			String prefix = qualifiedName.substring(0, colon);
			if (XmlChars.isNcName(prefix)) {
				String namespace = XmpCodec.getDefaultFactory().getString(prefix);
				if (namespace != null) {
					return;
				}
				throw new ErrorCodeException(KeyResolver.decode(""), 102);
			}
		}
		throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
	}

	private SelectorParser() {
	}

	/**
	 * Reads a step starting at '['. Digits give type 3, text before ']' matching one decoded
	 * keyword gives type 4, and a name='quoted value' form gives type 6. The label is the whole
	 * bracketed text, from yMax through the closing ']'.
	 */
	private static OptionItem parseBracketed(BoundsRecord boundsRecord) throws ErrorCodeException {
		OptionItem optionItem;
		++boundsRecord.xMax;
		if ('0' <= boundsRecord.label.charAt(boundsRecord.xMax) && boundsRecord.label.charAt(boundsRecord.xMax) <= '9') {
			while (boundsRecord.xMax < boundsRecord.label.length() && '0' <= boundsRecord.label.charAt(boundsRecord.xMax) && boundsRecord.label.charAt(boundsRecord.xMax) <= '9') {
				++boundsRecord.xMax;
			}
			optionItem = new OptionItem(null, 3);
		} else {
			while (boundsRecord.xMax < boundsRecord.label.length() && boundsRecord.label.charAt(boundsRecord.xMax) != ']' && boundsRecord.label.charAt(boundsRecord.xMax) != '=') {
				++boundsRecord.xMax;
			}
			if (boundsRecord.xMax >= boundsRecord.label.length()) {
				throw new ErrorCodeException(KeyResolver.decode(""), 102);
			}
			if (boundsRecord.label.charAt(boundsRecord.xMax) == ']') {
				if (!ResourceIOException.unscramble("").equals(boundsRecord.label.substring(boundsRecord.yMax, boundsRecord.xMax))) {
					throw new ErrorCodeException(KeyResolver.decode(""), 102);
				}
				optionItem = new OptionItem(null, 4);
			} else {
				// xMin skips the '[' so that xMin..yMin is the field name before '='.
				boundsRecord.xMin = boundsRecord.yMax + 1;
				boundsRecord.yMin = boundsRecord.xMax;
				boundsRecord.xMax++;
				char c = boundsRecord.label.charAt(boundsRecord.xMax);
				if (c != '\'' && c != '\"') {
					throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
				}
				boundsRecord.xMax++;
				// a doubled quote inside the value stands for one quote
				while (boundsRecord.xMax < boundsRecord.label.length()) {
					if (boundsRecord.label.charAt(boundsRecord.xMax) == c) {
						if (boundsRecord.xMax + 1 < boundsRecord.label.length() && boundsRecord.label.charAt(boundsRecord.xMax + 1) == c) {
							++boundsRecord.xMax;
						} else {
							break;
						}
					}
					++boundsRecord.xMax;
				}
				if (boundsRecord.xMax >= boundsRecord.label.length()) {
					throw new ErrorCodeException(KeyResolver.decode(""), 102);
				}
				boundsRecord.xMax++;
				optionItem = new OptionItem(null, 6);
			}
		}
		// Every bracketed form must end with ']'; xMax then points just past it.
		if (boundsRecord.xMax >= boundsRecord.label.length() || boundsRecord.label.charAt(boundsRecord.xMax) != ']') {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
		}
		boundsRecord.xMax++;
		optionItem.setLabel(boundsRecord.label.substring(boundsRecord.yMax, boundsRecord.xMax));
		return optionItem;
	}

	/**
	 * Advances xMax up to a character from a decoded delimiter set; an empty name throws. The
	 * result is type 1, and xMin..yMin bounds the name.
	 */
	private static OptionItem parseSimpleName(BoundsRecord boundsRecord) throws ErrorCodeException {
		boundsRecord.xMin = boundsRecord.yMax;
		while (boundsRecord.xMax < boundsRecord.label.length() && KeyResolver.decode("").indexOf((char) boundsRecord.label.charAt(boundsRecord.xMax)) < 0) {
			boundsRecord.xMax++;
		}
		boundsRecord.yMin = boundsRecord.xMax;
		if (boundsRecord.xMax == boundsRecord.yMax) {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
		}
		OptionItem optionItem = new OptionItem(boundsRecord.label.substring(boundsRecord.yMax, boundsRecord.xMax), 1);
		return optionItem;
	}

	/**
	 * A null namespace or path throws with code 4. The loop reads one step per iteration until the
	 * cursor reaches the end of the path.
	 */
	public static SegmentList parse(String namespace, String path) throws ErrorCodeException {
		if (namespace == null || path == null) {
			throw new ErrorCodeException(KeyResolver.decode(""), 4);
		}
		SegmentList segmentList = new SegmentList();
		BoundsRecord boundsRecord = new BoundsRecord();
		boundsRecord.label = path;
		SelectorParser.parseStep(namespace, boundsRecord, segmentList);
		while (boundsRecord.xMax < path.length()) {
			OptionItem optionItem;
			// Each step starts where the last one ended; skipStepPrefix may move yMax, so xMax is
			// reset to it before reading.
			boundsRecord.yMax = boundsRecord.xMax;
			SelectorParser.skipStepPrefix(path, boundsRecord);
			boundsRecord.xMax = boundsRecord.yMax;
			if (path.charAt(boundsRecord.yMax) != '[') {
				optionItem = SelectorParser.parseSimpleName(boundsRecord);
			} else {
				optionItem = SelectorParser.parseBracketed(boundsRecord);
			}
			if (optionItem.getType() == 1) {
				// An '@'-prefixed simple step is rewritten with a decoded prefix and must then
				// equal one decoded name.
				if (optionItem.getLabel().charAt(0) == '@') {
					optionItem.setLabel(ResourceIOException.unscramble("") + optionItem.getLabel().substring(1));
					if (!KeyResolver.decode("").equals(optionItem.getLabel())) {
						throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
					}
				}
				// A leading '?' turns type 1 into type 2 and moves xMin past the '?', so the
				// prefix check sees only the name.
				if (optionItem.getLabel().charAt(0) == '?') {
					boundsRecord.xMin++;
					optionItem.setType(2);
				}
				SelectorParser.validatePrefix(boundsRecord.label.substring(boundsRecord.xMin, boundsRecord.yMin));
			} else if (optionItem.getType() == 6) {
				if (optionItem.getLabel().charAt(1) == '@') {
					optionItem.setLabel(KeyResolver.decode("") + optionItem.getLabel().substring(2));
					if (!optionItem.getLabel().startsWith(ResourceIOException.unscramble(""))) {
						throw new ErrorCodeException(KeyResolver.decode(""), 102);
					}
				}
				if (optionItem.getLabel().charAt(1) == '?') {
					boundsRecord.xMin++;
					optionItem.setType(5);
					SelectorParser.validatePrefix(boundsRecord.label.substring(boundsRecord.xMin, boundsRecord.yMin));
				}
			}
			segmentList.addSegment(optionItem);
		}
		return segmentList;
	}

	/**
	 * Reads the root name up to a decoded delimiter set. If the registry has an entry for its
	 * qualified name, the schema and root segments come from that entry, are enabled and carry its
	 * flags. Flag bit 12, or failing that bit 9, adds one more segment of type 5 or 3.
	 */
	private static void parseStep(String namespace, BoundsRecord boundsRecord, SegmentList segmentList) throws ErrorCodeException {
		TextSource xmpNode;
		OptionItem optionItem;
		while (boundsRecord.xMax < boundsRecord.label.length() && ResourceIOException.unscramble("").indexOf((char) boundsRecord.label.charAt(boundsRecord.xMax)) < 0) {
			boundsRecord.xMax++;
		}
		if (boundsRecord.xMax == boundsRecord.yMax) {
			throw new ErrorCodeException(KeyResolver.decode(""), 102);
		}
		String qualifiedName = SelectorParser.resolveQualifiedName(namespace, boundsRecord.label.substring(boundsRecord.yMax, boundsRecord.xMax));
		if ((xmpNode = XmpCodec.getDefaultFactory().getEntryByKey(qualifiedName)) == null) {
			// Without a registry entry, the schema segment, typed Integer.MIN_VALUE, uses the
			// given namespace.
			optionItem = new OptionItem(namespace, Integer.MIN_VALUE);
			segmentList.addSegment(optionItem);
			optionItem = new OptionItem(qualifiedName, 1);
			segmentList.addSegment(optionItem);
			return;
		}
		optionItem = new OptionItem(xmpNode.getKey(), Integer.MIN_VALUE);
		segmentList.addSegment(optionItem);
		optionItem = new OptionItem(SelectorParser.resolveQualifiedName(xmpNode.getKey(), xmpNode.getText()), 1);
		optionItem.setEnabled(true);
		optionItem.setLevel(xmpNode.getSettings().getFlags());
		segmentList.addSegment(optionItem);
		if (xmpNode.getSettings().isFlagBit12()) {
			OptionItem optionItem2 = new OptionItem(ResourceIOException.unscramble(""), 5);
			optionItem2.setEnabled(true);
			optionItem2.setLevel(xmpNode.getSettings().getFlags());
			segmentList.addSegment(optionItem2);
		} else if (xmpNode.getSettings().isFlagBit9()) {
			OptionItem optionItem3 = new OptionItem(KeyResolver.decode(""), 3);
			optionItem3.setEnabled(true);
			optionItem3.setLevel(xmpNode.getSettings().getFlags());
			segmentList.addSegment(optionItem3);
		}
	}

	private static void checkName(String string) throws ErrorCodeException {
		if (!XmlChars.isValidName(string)) {
			throw new ErrorCodeException(ResourceIOException.unscramble(""), 102);
		}
	}

	// XORs the characters from the end, alternating between two keys
	public static String decodeString(Object object) {
		int baseKey = (2 ^ 0x5) << 3 ^ 0x4;
		String string = (String) object;
		object = string;
		int length = string.length();
		char[] charArray = new char[length];
		int secondKey = (2 ^ 0x5) << 4 ^ 0x3 << 1;
		int index;
		int next = index = length - 1;
		int firstKey = 0x4 << 4 ^ (0x3 ^ 0x5) << 1;
		// Walks index down two at a time: the last character is XORed with firstKey and the one
		// before it with secondKey, so a character's key depends on its distance from the end;
		// positions are kept, so the length is unchanged.
		for (; next >= 0; next = index) {
			int pos = index;
			char ch = ((String) object).charAt(pos);
			index--;
			charArray[pos] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int pos2 = index;
			index--;
			charArray[pos2] = (char) (((String) object).charAt(pos2) ^ secondKey);
		}
		return new String(charArray);
	}
}
