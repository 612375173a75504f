// Stand-in for com.sun.media.imageioimpl.plugins.jpeg2000.ComponentMappingBox: a plain holder of a component mapping box,
// with only the constructor SolvaZo calls.
package com.sun.media.imageioimpl.plugins.jpeg2000;

public class ComponentMappingBox extends Box {
    private final short[] components;
    private final byte[] types;
    private final byte[] mapping;

    public ComponentMappingBox(short[] components, byte[] types, byte[] mapping) {
        super(8 + 4 * components.length, 0x636d6170, null);
        this.components = components;
        this.types = types;
        this.mapping = mapping;
    }
}
