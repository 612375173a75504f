package unnamed;

/**
 * Holds the one instance of {@link SingletonSerializer}.
 */
public class SingletonHolder {

    /**
     * Created once, when the class is first initialized.
     */
    private static final SingletonSerializer INSTANCE = new SingletonSerializer(null);

    public static SingletonSerializer getInstance() {
        return INSTANCE;
    }

    private SingletonHolder() {
    }
}
