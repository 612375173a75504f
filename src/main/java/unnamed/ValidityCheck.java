package unnamed;

public final class ValidityCheck implements Acceptor {
    public boolean accept(Candidate candidate) {
        return candidate.isValid();
    }
}
