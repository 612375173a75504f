package unnamed;

public interface TypedValue extends BaseValue {
}
