/*
 * Keeps a list of Text candidates and picks the best one for a HistogramInterval. Candidates are
 * added with add, prepared once, and then evaluated by selectBest. The chosen candidate is kept in
 * best for getBestValue. updateAll and updateAny feed step data to every candidate. Integration
 * failures are rethrown as IntegratorException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@Deprecated
public class CandidateSelector {

  private final List<Text> candidates;
  private Text best;
  private boolean prepared;

  public CandidateSelector() {
    this.candidates = new ArrayList<>();
    this.prepared = false;
  }

  public void clear() {
    candidates.clear();
  }

  public void add(Function3 function, double hmin, double hsup, int accuracy) {
    this.candidates.add(new Text(function, hmin, hsup, accuracy));
  }

  /**
   * Selection of maximum/minimum point in interval.
   */
  public boolean selectBest(HistogramInterval interval) throws MessageException, IntegratorException {
    try {
      // Best is reset at the start, so a false return always leaves getBestValue at NaN.
      best = null;

      if (candidates.isEmpty()) {
        return false;
      }

      // Preparation runs only on the first call that has candidates. The flag stays set
      // afterwards, even after clear.
      if (!prepared) {
        for (Text candidate : this.candidates) {
          candidate.prepare(interval);
        }
        prepared = true;
      }

      for (Text candidate : this.candidates) {
        // Candidates whose evaluation returns false are left out of the comparison entirely.
        if (!candidate.evaluate(interval)) {
          continue;
        }

        if (best == null) {
          best = candidate;
          continue;
        }

        // Minimizing keeps the smallest value, otherwise the largest. The comparisons are strict,
        // so on a tie the earlier candidate stays. For values 3, 1, 5 the result is 1 when
        // minimizing and 5 otherwise.
        if (interval.isMinimizing()) {
          if (candidate.getValue() < best.getValue()) {
            best = candidate;
          }
          continue;
        }

        if (candidate.getValue() > best.getValue()) {
          best = candidate;
        }

      }

      return best != null;
    } catch (IntegrationException ex) {
      // A MessageException wrapped inside an IntegrationException is rethrown as itself; any other
      // cause is wrapped in IntegratorException.
      Throwable cause = ex.getCause();
      if (cause != null && cause instanceof MessageException) {
        throw (MessageException) cause;
      }

      throw new IntegratorException(ex);
    } catch (EvaluationException ex) {
      throw new IntegratorException(ex);
    }
  }

  public boolean hasFlagged() {
    for (Text candidate : candidates) {
      if (candidate.isFlagged()) {
        return true;
      }
    }

    return false;
  }

  public void updateAll(double x, double[] values) throws IntegratorException {
    try {
      for (Text candidate : candidates) {
        candidate.update(x, values);
      }
    } catch (IntegrationException ex) {
      throw new IntegratorException(ex);
    }
  }

  public boolean updateAny(double x, double[] values) throws IntegratorException {
    try {
      boolean anyUpdated = false;
      for (Text candidate : this.candidates) {
        // There is no early exit, so every candidate gets checkStep even after one has reported
        // true.
        if (candidate.checkStep(x, values)) {
          anyUpdated = true;
        }
      }

      return anyUpdated;
    } catch (IntegrationException ex) {
      throw new IntegratorException(ex);
    }
  }

  public double getBestValue() {
    return best == null ? Double.NaN : best.getValue();
  }

  public Collection<Function3> getCandidatePoints() {
    List<Function3> result = new ArrayList<>();
    for (Text candidate: candidates) {
      result.add(candidate.getFunction());
    }

    // Returns a read-only snapshot of the functions, while getCandidates returns the live list
    // itself.
    return Collections.unmodifiableCollection(result);
  }

  public boolean isEmpty() {
    return candidates.isEmpty();
  }

  public Collection<Text> getCandidates() {
    return candidates;
  }
}
