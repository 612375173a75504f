package unnamed;

/** Exception with a default message. */
public class DefaultFailure extends BaseException {

	private static final long serialVersionUID = -7012803946709786097L;

	public DefaultFailure() {
		super(Messages4.NA);
	}
}
