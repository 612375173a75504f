package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects weighted observed points (weight, x, y) and fits a model to them with a {@link ProcessingStage}.
 */
public class Engine {
    private final ProcessingStage stage;
    private final List<Vector33> vectors = new ArrayList<Vector33>();

    public Engine(ProcessingStage stage) {
        this.stage = stage;
    }

    /**
     * Points are kept in the order they are added, and that order lines up the target and weight
     * values in compute.
     */
    public void set(double weight, double x, double y) {
        vectors.add(new Vector33(weight, x, y));
    }

    /** Forgets the observed points. */
    public void clear() {
        vectors.clear();
    }

    /**
     * Builds a new array on each call, but the points in it are shared.
     */
    public Vector33[] getVectors() {
        return vectors.toArray(new Vector33[vectors.size()]);
    }

    /**
     * @return the model parameters that fit the observed y values best, starting from the guess
     */
    public double[] compute(EvalContext model, double[] guess) throws ValuesException, ValidationException {
        // With no points both arrays are empty, so the stage gets nothing to fit.
        double[] target = new double[vectors.size()];
        double[] weights = new double[vectors.size()];
        for (int i = 0; i < target.length; i++) {
            target[i] = vectors.get(i).getZ();
            weights[i] = vectors.get(i).getX();
        }
        return stage.computeFrame(model, target, weights, guess).getPoint();
    }
}
