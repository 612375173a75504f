// Stand-in for jj2000.j2k.entropy.encoder.LayersInfo: SolvaZo only casts to this type.
package jj2000.j2k.entropy.encoder;

public class LayersInfo {
}
