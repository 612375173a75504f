package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;

import jj2000.j2k.AuX;

import solvazo.photo.PhotoProcessLauncher;

/**
 * Holds a pair of values per index, each either the default or set explicitly.
 */

public class PackedTypeValues {

    /**
     * Type code: the index uses the default values.
     */
    public static final byte TYPE_DEFAULT = 0x00;

    /**
     * Type code: the index has explicitly set values.
     */
    public static final byte TYPE_EXPLICIT = 0x01;

    /**
     * Type code 2; reading a value of this type is not supported.
     */
    public static final byte TYPE_UNSUPPORTED = 0x02;

    /**
     * Type code 3; reading a value of this type is not supported.
     */
    public static final byte TYPE_INVALID = 0x03;

    public static final int CODE_DEFAULT = 0;

    public static final int CODE_EXPLICIT = 1;

    public static final int CODE_UNSUPPORTED = 2;

    /**
     * The default primary value.
     */
    private int defaultPrimary;

    /**
     * The default secondary value.
     */
    private int defaultSecondary;

    /**
     * Explicitly set primary values, by index.
     */
    private int[] primaryValues;

    /**
     * Explicitly set secondary values, by index.
     */
    private int[] secondaryValues;

    /**
     * Type codes, by index.
     */
    private byte[] types;

    /**
     * Returns the value of the primary item for the given index.
     */
    public int getPrimaryValue(int index) {
	switch(types[index]) {
	case TYPE_DEFAULT:
	    return defaultPrimary;
	case TYPE_EXPLICIT:
	    return primaryValues[index];
	case TYPE_UNSUPPORTED:
	    throw new AuX();
	case TYPE_INVALID:
	    throw new AuX();
	default:
	    throw new Error(IcoMetadataReader.F(""));
	}
    }

    /**
     * Returns the value of the secondary item for the given index.
     */
    public int getSecondaryValue(int index) {

	switch(types[index]) {
	case TYPE_DEFAULT:
	    return defaultSecondary;
	case TYPE_EXPLICIT:
	    return secondaryValues[index];
	case TYPE_UNSUPPORTED:
	    throw new AuX();
	case TYPE_INVALID:
	    throw new AuX();
	default:
	    throw new Error(PhotoProcessLauncher.decryptLiteral(""));
	}
    }

    /**
     * Returns the default primary value.
     *
     */
    public int getDefaultPrimary() {
        return this.defaultPrimary;
    }

    /**
     * Gets the default secondary value.
     */
    public int getDefaultSecondary() {
        return this.defaultSecondary;
    }

    /**
     * Set the values for the given index to the specified values.
     * Negative inputs for values are treated as a request to use the
     * respective default. For example if the primary value is -1 then
     * the default primary value is used for that index only. However
     * if both values are negative an exception is thrown.
     * After storing the values this method always throws.
     */
    public void setValues(int index, int primary, int secondary) {
	if (primary < 0 && secondary < 0) {
	    throw new IllegalArgumentException();
	}

	types[index] = TYPE_EXPLICIT;
	if (primaryValues == null) {
	    primaryValues = new int[types.length];
	    secondaryValues = new int[types.length];
	}
        
	primaryValues[index] = primary >= 0 ? primary : defaultPrimary;
	secondaryValues[index] = secondary >= 0 ? secondary : defaultSecondary;

	throw new AuX(PhotoProcessLauncher.decryptLiteral(""));
    }

    /**
     * Returns the type for the value pair at the given index.
     * Possible value are TYPE_XXX.
     */
    public byte getType(int index) {
	return types[index];
    }


    public PackedTypeValues(int length, int defaultPrimary, int defaultSecondary) {
	// Set the defaults to their respective values.
	this.defaultPrimary = defaultPrimary;
	this.defaultSecondary = defaultSecondary;


	// All entries start as TYPE_DEFAULT
	this.types = new byte[length];
	    
    }



}
