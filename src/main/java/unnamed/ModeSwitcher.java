package unnamed;

/**
 * Passes cell change events to the owning element, telling apart events for
 * the owner's current cell from all others.
 */
public class ModeSwitcher implements Constraint {
    public final Element2 owner;

    private ModeSwitcher(final Element2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleEvent(final CellChangeEvent e) {
        if (Element2.isIgnoringEvents(owner)) {
            return;
        } else if (e.getRow() == Element2.getCurrentRow(owner) && e.getColumn() == Element2.getCurrentColumn(owner)) {
            Element2.handleSameCell(owner, e);
        } else {
            Element2.handleOtherCell(owner, e);
        }
    }
}
