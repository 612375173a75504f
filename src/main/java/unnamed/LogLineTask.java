/*
 * Runnable that reports one event to MainFrame.logEvent with the owner's source name and label,
 * and progress index%100 out of 100 (index 250 gives 50).
 */
package unnamed;

public class LogLineTask implements Runnable {
    public final int index;
    public final String label;
    public final StreamLineLogger owner;

    public LogLineTask(StreamLineLogger owner, String label, int index)
    {
        this.owner = owner;
        this.label = label;
        this.index = index;
    }

    @Override
    public void run()
    {
        solvazo.MainFrame.logEvent(RangeMapper.decodeText(""), owner.sourceName+
         " "+label, index%100, 100);
    }
}
