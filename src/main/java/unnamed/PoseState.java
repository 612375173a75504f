/*
 * Produces a 3D point by running an Engine, built from a processing stage, on a set of starting
 * values. Values passed to the constructor are cloned. Without them, toPoint estimates values once
 * from the engine's vectors with HarmonicGuesser and caches them for later calls.
 */
package unnamed;

public class PoseState {
    private final Engine engine;
    private double[] values;


    public PoseState(ProcessingStage stage, double[] values) {
        engine = new Engine(stage);
        // Cloned so that later changes to the caller's array do not affect this state.
        this.values = (double[]) values.clone();
    }

    /**
     * Uses the same backward, alternating two-key XOR walk as FloatQuad.decodeString, with its own
     * pair of keys.
     */
    public static String decodeString(Object s) {
        int cryptedKey = (5 ^ 2) << 4 ^ (2 << 1);
        s = ((String) s);
        char[] chars = new char[((String) s).length()];
        int key = 4 << 3 ^ 5;
        int i = chars.length - 1;
        int key2 = 5 << 3 ^ 4;
        while (i >= 0) {
            chars[i] = (char) (((String) s).charAt(i--) ^ key2);
            if (i < 0)
                break;
            chars[i] = (char) (((String) s).charAt(i--) ^ key);
        }
        return new String(chars);
    }

    public PoseState(ProcessingStage stage) {
        engine = new Engine(stage);
        this.values = null;
    }

    public void setValues(double position, double pitch, double yaw) {
        engine.set(position, pitch, yaw);
    }

    /**
     * The starting values are solved only on the first call; later setValues calls change the
     * engine but reuse the cached values. At least four vectors are needed, otherwise
     * ValidationException reports the count found and the minimum.
     */
    public Point3 toPoint() throws ValidationException {
        if (this.values == null) {
            Vector33[] vectors = engine.getVectors();
            if (vectors.length < 4)
                throw new ValidationException(
                    Messages4.TOO_FEW_VECTORS,
                    Integer.valueOf(vectors.length), Integer.valueOf(4));
            HarmonicGuesser solver = new HarmonicGuesser(vectors);
            solver.fit();

            this.values = new double[] { solver.getX(), solver.getY(), solver.getZ() };
        }

        try {
            double[] result = engine.compute(new EvalContext(null), values);
            return new Point3(result[0], result[1], result[2]);
        } catch (ValuesException e) {
            throw new RuntimeException(e);
        }
    }
}
