/*
 * Orders LiteralsB values by getValue, ascending when sortOrder is ASCENDING and descending
 * otherwise, with null entries placed after every non-null one.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator2 implements Comparator<LiteralsB> {
  public final MultiTrialSolver order;
  public final SampleBuffer sortOrder;

  public ValueComparator2(MultiTrialSolver solver, SampleBuffer sortOrder) {
     this.order = solver;
     this.sortOrder = sortOrder;
  }

  public int compare(LiteralsB first, LiteralsB second) {
     // Two nulls compare equal, and a null first argument sorts after any non-null second.
     if (first == null) {
        return second == null?0:1;
     } else if (second == null) {
        return -1;
     } else {
        double firstVal = first.getValue();
        double secondVal = second.getValue();
        return this.sortOrder == SampleBuffer.ASCENDING?Double.compare(firstVal, secondVal):Double.compare(secondVal, firstVal);
     }
  }
}
