package solvazo;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import unnamed.Strings;

/**
 * The licence check answers no when no licence is installed.
 */
public class LicenceCheckTest {

    @Test
    public void verifyAnswersNoWithoutLicence() {
        // No licence is installed where the tests run, so verify must answer false.
        Strings checker = new Strings(new SolvaZoMain(), SolvaZoMain.logger);
        assertFalse(checker.verify());
    }
}
