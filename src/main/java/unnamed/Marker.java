package unnamed;

public class Marker {
   public Marker() {
   }
}
