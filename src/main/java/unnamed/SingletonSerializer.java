package unnamed;

import java.io.Serializable;

public class SingletonSerializer implements Pair2<Side>, Serializable{

	
    /** For serialization. */
    private static final long serialVersionUID = 4756431066541037559L;
    
    
    // Constructors
    /**
     * Construct a new instance of <code>SingletonSerializer</code>.
     */
    private SingletonSerializer() {
    }
    
    
    // Methods
    /**
     * Get the left object.
     * @return  the object to the left side, here Side.LEFT
     */
    public Side getLeft() {
        return Side.LEFT;
    }
    
    /**
     * Get the right object.
     * @return  the object to the right side, here Side.RIGHT
     */
    public Side getRight() {
        return Side.RIGHT;
    }
    
	private Object readResolve() {
        return SingletonHolder.getInstance();
    }
	  
	public static SingletonSerializer getInstance() {
        return SingletonHolder.getInstance();
    }

	public SingletonSerializer(Marker a) {
		this();
	}
	
}
