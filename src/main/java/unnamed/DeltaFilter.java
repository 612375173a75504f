package unnamed;

import java.io.IOException;

public class DeltaFilter
extends PlaneCodec {
  private final int distance;

  public DeltaFilter(int distance) {
    this.distance = distance;
  }

  // each output byte is the input byte plus the output byte `distance` positions earlier
  public void encodePlanes(byte[] input, byte[] output, byte[] extra) throws LookupException, IOException {
    int i = 0;
    while (i < input.length) {
      int previous = i - this.distance;
      if (previous >= 0) {
        output[i] = (byte)((input[i] + output[previous]) % 256);
      } else {
        output[i] = input[i];
      }
      ++i;
    }
  }
}
