package solvazo;

/**
 * The session that {@link SolvaZoMain} keeps a reference to.
 */
public class Session {
}
