/*
 * Runs a direct search in which every trial simplex is built around the current best vertex and
 * stored in the inherited points field. Each pass evaluates the simplex and tries a reflection. If
 * the reflection beats the best vertex, it also tries an expansion and stops; otherwise it tries a
 * contraction and stops if that improves. If neither improves, it repeats until the pair predicate
 * accepts every pair of old and new vertices.
 */
package unnamed;

import java.util.Comparator;

public class SimplexOptimizer extends Metric2 {
    private final double contractionCoeff;
    private final double expansionCoeff;

    @Override
    public void iterate(Comparator<LiteralsB> localOptimum) throws ValuesException, ValidationException, IllegalArgumentException {
        boolean converged;
        PairPredicate pairPredicate = getPairPredicate();
        do {
            evaluateSimplex();
            LiteralsB[] simplex = points;
            LiteralsB smallestValue = simplex[0];

            // Reflect: mirror the simplex through its best vertex
            LiteralsB reflectedPoint = reflectSimplex(simplex, 1, localOptimum);

            // Expand: keep the reflected simplex unless the expanded one is better
            if (localOptimum.compare(reflectedPoint, smallestValue) < 0) {
                LiteralsB[] oldSimplex = points;
                LiteralsB expandedPoint = reflectSimplex(simplex, expansionCoeff, localOptimum);
                // When the reflection is no worse than the expansion, the reflected simplex saved
                // in oldSimplex is put back; otherwise the expanded one stays.
                if (localOptimum.compare(reflectedPoint, expandedPoint) <= 0) {
                    points = oldSimplex;
                }
                break;
            }

            // Contract: build a smaller simplex with the contraction coefficient
            LiteralsB contractedPoint = reflectSimplex(simplex, contractionCoeff, localOptimum);
            if (localOptimum.compare(contractedPoint, smallestValue) < 0) {
                break;
            }

            // Convergence compares the simplex from the start of this pass with the contracted
            // simplex now in points, vertex by vertex.
            int dims = getDimension();
            converged = true;
            for (int i = 0; i < points.length; i++) {
                converged &= pairPredicate.test(dims,
                        simplex[i],
                        points[i]);
            }

        } while (!converged);
    }

    private LiteralsB reflectSimplex(LiteralsB[] simplex, double coeff, Comparator<LiteralsB> localOptimum) throws ValuesException, ValidationException {
        double[] smallest = simplex[0].getCoordinates();
        int dims = smallest.length;
        // points is replaced before evaluation, so the previous array survives only through the
        // caller's own reference.
        points = new LiteralsB[dims + 1];
        points[0] = simplex[0];

        for (int i = 1; i <= dims; i++) {
            double[] orig = simplex[i].getCoordinates();
            double[] reflected = new double[dims];
            for (int j = 0; j < dims; j++)
                reflected[j] = smallest[j] + coeff * (smallest[j] - orig[j]);
            LiteralsB newPoint = new LiteralsB(reflected, Double.NaN, false);
            points[i] = newPoint;
        }
        evaluateSimplex();
        sortSimplex(localOptimum);

        return points[0];
    }

    public SimplexOptimizer(double expansionCoeff, double contractionCoeff) {
        super();
        this.expansionCoeff = expansionCoeff;
        this.contractionCoeff = contractionCoeff;
    }

    public SimplexOptimizer() {
        super();
        this.expansionCoeff = 2.0;
        this.contractionCoeff = 0.5;
    }
}
