/*
 * Holds a position, amplitude and offset for a point filter and turns them into a tube-shaped
 * triangle mesh through TubeMeshBuilder, taking the shape kind from the kernel a subclass
 * supplies. Subclasses decide which points are accepted and which kernel is used.
 */
package unnamed;

public abstract class AbstractPathEmitter implements PointFilter {

	public float amplitude;

	public Vector32 position;

	public float offset;

	public float amplitudeSquared;

	public Vector32 getPosition() {
		// A copy is returned, so callers cannot move the emitter by changing the result.
		return position.copy();
	}

	public float getOffset() {
		return offset;
	}

	public void setAmplitude(float a) {
		// The square is cached here, so amplitude must be set only through this method to keep
		// both fields in step.
		this.amplitudeSquared = a * a;
		this.amplitude = a;
	}

	public float getAmplitude() {
		return amplitude;
	}

	public void setPosition(Vector32 a) {

		position.set(a);
	}

	public TriangleSink render(int a, float a1) {

		return renderInto(null, a, a1);
	}

	public TriangleSink renderInto(TriangleSink a, int a1, float a2) {

		// A new builder is made on every call, so the current position, amplitude and offset are
		// read each time. Amplitude fills both size arguments.
		TubeMeshBuilder b = new TubeMeshBuilder(
				position,
				createKernel().getKind(),
				amplitude,
				amplitude,
				offset);

		return b.buildRingInto(a, a1, a2, true, true);
	}

	public TriangleSink renderDefault() {

		return render(12, 0.0F);
	}

	public void setOffset(float a) {
		this.offset = a;
	}

	public AbstractPathEmitter(InterpolatablePoint point, float amplitude, float offset) {

		this.position = point.toVector();

		setAmplitude(amplitude);
		setOffset(offset);
	}

	public abstract ShapeType createKernel();

	public abstract boolean accepts(InterpolatablePoint point);


}
