/*
 * Appends three rules to the caller's processors list in a fixed order: HistogramLevels, then
 * FieldRule, then ExceptionRule.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultTaskList extends RuleProvider {
    @Override
    public void registerProcessors(@Nonnull List<Rule> processors) {
        processors.add(new HistogramLevels());
        processors.add(new FieldRule());
        processors.add(new ExceptionRule());
    }
}
