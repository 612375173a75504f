/*
 * Runnable that revalidates and lays out bottomPanel2 and the split pane's left component, forcing
 * a fresh layout as soon as it runs.
 */
package solvazo;

class RelayoutRunnable implements Runnable {
    final MainFrame frame;

    @Override
    public void run() {
        frame.bottomPanel2.revalidate();
        frame.bottomPanel2.doLayout();
        frame.splitPane.getLeftComponent().validate();
        frame.splitPane.getLeftComponent().doLayout();
    }

    RelayoutRunnable(MainFrame a) {
        this.frame = a;
    }
}
