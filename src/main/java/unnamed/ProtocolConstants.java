/*
 * Shared numeric constants: short tags with the values 1, 2, 6 and a range of negative values,
 * plus sizes, bit counts and masks. Several constants are defined from others: HEADER_FIELDS and
 * PAIR_LENGTH from WORD_SIZE, FLAG_CLEAR from NONE, UNSIGNED_SHORT_MASK from LOW_WORD_MASK and
 * VERSION from FLAG_SET.
 */
package unnamed;

public interface ProtocolConstants {

	short TAG_MINUS_168 = -168;

	short TAG_MINUS_169 = -169;

	int MAX_UNSIGNED_SHORT = 65535;

	int WORD_SIZE = 2;

	short TAG_MINUS_162 = -162;

	int FIRST_INDEX = 1;

	int MIN_LENGTH = 1;

	short TAG_MINUS_160 = -160;

	int MAX_BIT_INDEX = 7;

	short TAG_1 = 1;

	short TAG_MINUS_175 = -175;

	short TAG_2 = 2;

	short TAG_MINUS_109 = -109;

	int MAX_SHIFT = 31;

	short TAG_MINUS_177 = -177;

	int SHORT_BYTES = 2;

	int RECORD_LENGTH = 38;

	int NONE = 0;

	int SHORT_BITS = 16;

	int FLAG_SET = 1;

	int SHIFT_WIDTH = 5;

	int LOW_BITS_MASK = 7;

	short TAG_6 = 6;

	short TAG_MINUS_171 = -171;

	int EMPTY = 0; // 0x00000000

	int INT_BYTES = 4;

	short TAG_MINUS_39 = -39;

	short TAG_MINUS_174 = -174;

	short TAG_MINUS_111 = -111;

	short TAG_MINUS_163 = -163;

	short TAG_MINUS_159 = -159;

	short TAG_MINUS_161 = -161;

	/**
	 * Same value as MAX_UNSIGNED_SHORT, but the two are declared separately.
	 */
	int LOW_WORD_MASK = 65535; // 0x0000ffff

	/**
	 * Defined from WORD_SIZE, so changing WORD_SIZE also changes this constant and PAIR_LENGTH.
	 */
	int HEADER_FIELDS = unnamed.ProtocolConstants.WORD_SIZE;

	short TAG_MINUS_164 = -164;

	short TAG_MINUS_157 = -157;

	int FLAG_CLEAR = unnamed.ProtocolConstants.NONE;

	int PAIR_LENGTH = unnamed.ProtocolConstants.WORD_SIZE;

	short TAG_MINUS_156 = -156;

	int UNSIGNED_SHORT_MASK = unnamed.ProtocolConstants.LOW_WORD_MASK;

	int BYTE_BITS = 8;

	int TRIPLE_LENGTH = 3;

	short TAG_MINUS_110 = -110;

	short TAG_MINUS_112 = -112;

	int VERSION = unnamed.ProtocolConstants.FLAG_SET;

}
