package unnamed;

/**
 * A palette maker that splits the colours of an image into boxes (ColorBox) and each box in two
 * at a channel threshold (ChannelThreshold, which keeps its quantizer as its parent).
 */
public interface ColorQuantizer {
}
