package unnamed;

/** Access to a grid of cells. */
public interface GridAccess<T extends Arithmetic<?>> {
    void setCell(int row, int col, T value) throws FormattedArgumentException2;

    void fillRect(int x1, int y1, int x2, int y2, int xi, int yi);

    T getCurrent();
}
