package unnamed;

/**
 * Settings of a run of image filters, as {@link ImageOpTask2} hands them to {@link ImageFilterPipeline}.
 */
public class FilterSettings {
}
