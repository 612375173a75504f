/*
 * Fills a caller's list with a fixed sequence of nine processors and keeps one class-wide log,
 * obtained once under this class's name.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Registers the default set of rules and processors.
 */
public class RuleRegistration extends BaseProcessorList
{
    
    private static final ImageLog registry;
    private static final String className = RuleRegistration.class.getName();
    
    static
    {
        registry = ImageLog.getLog(className);
    }
    
    @Override
    public void registerRules(@Nonnull List<ImageProcessor> target)
    {
        // Each processor is appended in this order to the end of the list passed in; only the
        // first one receives this instance.
        target.add(new ThisRule(this));
        target.add(new ArrayRule());
        target.add(new StringRule());
        target.add(new NumberRule());
        target.add(new FieldRule());
        target.add(new MethodRule());
        target.add(new PaddedBoundsLayout());
        
        target.add(new NullRule());
        target.add(new SharpnessProcessor());
    }
    
    public static ImageLog getRegistry()
    {
        return registry;
    }
}
