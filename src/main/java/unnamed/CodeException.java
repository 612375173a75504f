package unnamed;

/**
 * Exception carrying an {@link ErrorCode}.
 */
public final class CodeException extends Exception {
    private final ErrorCode code;
    
    /**
     * New instance indicating an unsupported feature.
     */
    public static CodeException unsupported() {
        return new CodeException(ErrorCode.UNSUPPORTED);
    }
    
    /**
     * New instance indicating an invalid format.
     */
    public static CodeException invalidFormat() {
        return new CodeException(ErrorCode.INVALID_FORMAT);
    }
    
    /**
     * New instance indicating a bad checksum.
     */
    public static CodeException badChecksum() {
        return new CodeException(ErrorCode.BAD_CHECKSUM);
    }
    
    /**
     * Construct an exception instance.
     *
     * @param code
     *            code indicating the type of error.
     */
    public CodeException(ErrorCode code) {
        this.code = code;
    }
    
    /**
     * Retrieve the error code for this exception instance.
     */
    public ErrorCode getCode() {
        return this.code;
    }
}
