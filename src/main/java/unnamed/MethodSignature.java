package unnamed;

/**
 * Simple class to store details about a method
 */
public class MethodSignature {
    private Class<?> returnType;
    
    private String name;
    private Class<?>[] parameterTypes;
    /**
     * Returns method name. 
     * Getter to <code>name</code> variable
     *
     * @return method name
     */
    public String getName() {
        return name;
    }
    
    /**
     * Returns parameter types of the method. Getter to
     * <code>parameterTypes</code> variable.
     *
     * @return Class[] Parameter types of the method
     */
    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }
    /**
     * Returns return type of method. Getter to <code>returnType</code> variable
     *
     * @return Class Type of return value
     */
    public Class<?> getReturnType() {
        return returnType;
    }
    
    /**
     * Creates a new <code>MethodSignature</code> instance.
     *
     * @param name a <code>String</code> value containing the name of the method
     * @param returnType a <code>Class</code> containing the return type of the method
     * @param parameterTypes a <code>Class</code> array. Contains the class object of the parameters of the method
     */
    public MethodSignature(String name, Class<?> returnType, Class<?>[] parameterTypes) {
        this.name = name;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Walks the string from its end, XOR-ing characters alternately with two keys.
     */
    public static String unscramble(Object string) {
		char[] scrambled = ((String)string).toCharArray();
		char[] nibbles = new char[scrambled.length];
		int xorLong = (3 ^ 5) << 3;
		int xorShort = 3;
		for (int i=nibbles.length-1;i >= 0; i--) {
			nibbles[i] = (char) (scrambled[i] ^ xorShort);
			i--;
			if (i < 0)
				break;
			nibbles[i] = (char) (scrambled[i] ^ xorLong);
		}

		return new String(nibbles);
	}

}
