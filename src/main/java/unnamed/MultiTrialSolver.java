package unnamed;

import java.util.Arrays;

/**
 * <p>MultiTrialSolver class.</p>
 *
 * Runs a wrapped solver for a number of trials and returns the best result.
 */
public class MultiTrialSolver implements Solver {

   /** Limits, and the statistics summed over all trials. */
   private int timeLimit, budget, totalTime, totalCost, totalCount;

   /** The wrapped solver that runs each trial. */
   private final Solver solver;

   /** Number of trials. */
   private int trialNumber;

   /** Source of the starting points for every trial after the first. */
   private SeedGenerator seedSource;

   /** Results of the trials. */
   private LiteralsB[] results;

   /**
    * <p>
    * Constructor for MultiTrialSolver.
    * </p>
    *
    * @param solv_a
    *           a {@link unnamed.Solver} object.
    * @param trials
    *           a int.
    * @param seed
    *           a {@link unnamed.SeedGenerator} object.
    */
   public MultiTrialSolver(final Solver solv_a, final int trials,
         final SeedGenerator seed) {
      solver = solv_a;
      totalTime = 0;
      totalCost = 0;
      totalCount = 0;
      trialNumber = trials;
      seedSource = seed;
      results = null;
      setTimeLimit(Integer.MAX_VALUE);
      setBudget(Integer.MAX_VALUE);
   }

   /**
    * <p>
    * Setter for the field <code>timeLimit</code>.
    * </p>
    *
    * @param e
    *           a int.
    */
   public void setTimeLimit(final int e) {
      timeLimit = e;
   }

   /**
    * <p>
    * Getter for the field <code>timeLimit</code>.
    * </p>
    *
    * @return a int.
    */
   public int getTimeLimit() {
      return timeLimit;
   }

   /**
    * <p>
    * Getter for the field <code>totalCount</code>.
    * </p>
    *
    * @return a int.
    */
   public int getTotalCount() {
      return totalCount;
   }

   /**
    * <p>
    * Getter for the field <code>totalTime</code>.
    * </p>
    *
    * @return a int.
    */
   public int getTotalTime() {
      return totalTime;
   }

   /**
    * <p>
    * getResults.
    * </p>
    *
    * @return an array of {@link unnamed.LiteralsB} objects.
    * @exception IllegalStateException
    *               if the results are not yet ready.
    */
   public LiteralsB[] getResults()
         throws IllegalStateException {
      if (results == null) {
         throw MessageFormatter.illegalState(Messages.RESULTS_NOT_READY);
      }
      return results.clone();
   }

   /** {@inheritDoc} */
   public int getBudget() {
      return budget;
   }

   /** {@inheritDoc} */
   public void setOptions(final SolverOptions opts) {
      solver.setOptions(opts);
   }

   /** {@inheritDoc} */
   public int getTotalCost() {
      return totalCost;
   }

   /** {@inheritDoc} */
   public void setBudget(final int budg) {
      budget = budg;
   }

   /** {@inheritDoc} */
   public LiteralsB solve(final Problem m,
            final Evaluator eval, final double[] seed2)
                  throws ValuesException, ValidationException {
      // The trials.
      results = new LiteralsB[trialNumber];

      // Prepare!
      totalTime = 0;
      totalCost = 0;
      totalCount = 0;

      // Do the trials!
      for (int i = 0; i < trialNumber; ++i) {
         try {
            solver.setTimeLimit(timeLimit - totalTime);
            solver.setBudget(budget - totalCost);
            results[i] = solver
                  .solve(m, eval,
                        i == 0 ? seed2 : seedSource
                              .next());
         } catch (final ValuesException e) {
            results[i] = null;
         } catch (final ValidationException e) {
            results[i] = null;
         }

         // Update statistics
         totalTime  += solver.getTotalTime();
         totalCost  += solver.getTotalCost();
         totalCount += solver.getTotalCount();
      }

      // Sort the results with the evaluator-based comparator
      Arrays.sort(results, new ResultComparator(this, eval));

      // Report back
      if (results[0] == null) {
         throw new ValidationException(
               Messages.ALL_TRIALS_FAILED, trialNumber);
      }
      return results[0];
   }

   /** {@inheritDoc} */
   public SolverOptions getOptions() {
      return solver.getOptions();
   }
}
