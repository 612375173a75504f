/*
 * One split point of a colour quantizer: it reads a single 8-bit channel of a packed 32-bit colour
 * and sends it to the low box when that channel is at or below the threshold, otherwise to the
 * high box.
 */
package unnamed;

public class ChannelThreshold {
  private final ColorQuantizer parent;
  public final int channel;
  public final ColorBox lowResult;
  public final ColorBox highResult;
  public final int threshold;
  
  public ChannelThreshold(ColorQuantizer parent, ColorBox lowResult, ColorBox highResult,
      int channel, int threshold) {
    this.parent = parent;
    this.lowResult = lowResult;
    this.highResult = highResult;
    this.channel = channel;
    this.threshold = threshold;
  }

  public ColorBox select(int color) {
    final int colorChannel;
    
    // channel 0 is the highest byte of the color, 3 the lowest
    switch (channel) {
      case 0: {
        // For 0xFF102030, channel 0 gives 0xFF and channel 1 gives (color >> 16) & 0xFF = 0x10.
        colorChannel = (0xFF & (color >> 24));
        break;
      }
      case 1:
        colorChannel = (0xFF & (color >> 16));
        break;
      case 2:
        colorChannel = (0xFF & (color >> 8));
        break;
      case 3:
        colorChannel = (0xFF & (color >> 0));
        break;
      default:
        // A channel outside 0 to 3 throws Error on every call.
        throw new Error(ResourceIOException.unscramble(""));
    }
    
    // Ties go low: with threshold 0x80, a channel value of 0x80 returns lowResult.
    if (colorChannel <= threshold) {
      return lowResult;
    } else {
      return highResult;
    }
  }
}
