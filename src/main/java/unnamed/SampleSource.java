package unnamed;

/**
 * The source of the band samples that a {@link RasterFiller} turns into pixels: its {@link #info}
 * gives the image width ({@code flags}) and height ({@code length}).
 */
public class SampleSource {
    /**
     * A public, mutable field that is null until something assigns it.
     */
    public DebugDumper info;
}
