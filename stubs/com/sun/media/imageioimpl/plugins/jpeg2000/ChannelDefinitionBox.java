// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.ChannelDefinitionBox: a plain holder of a channel definition box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class ChannelDefinitionBox extends Box {
    private final short[] channels;
    private final short[] types;
    private final short[] associations;

    public ChannelDefinitionBox(short[] channels, short[] types, short[] associations) {
        super(10 + 6 * channels.length, 0x63646566, null);
        this.channels = channels;
        this.types = types;
        this.associations = associations;
    }
}
