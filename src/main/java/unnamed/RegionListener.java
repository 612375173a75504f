package unnamed;

public interface RegionListener {

    public void onRegion(int offset, int length,
                               int mi, int ncr,
                               byte[] data);

}
