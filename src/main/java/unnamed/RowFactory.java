package unnamed;

public interface RowFactory {
    Row[] createRow(int contentLength);
}
