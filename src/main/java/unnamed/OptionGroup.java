package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A workbook stub built from its records, in order.
 */
public class OptionGroup {
    private final List records;

    private OptionGroup(List records) {
        this.records = records;
    }

    public static OptionGroup fromList(List records) {
        return new OptionGroup(new ArrayList(records));
    }
}
