package unnamed;

public interface Wrapper extends Node2 {
	public Node2 getDelegate();
}
