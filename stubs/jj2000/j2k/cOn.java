// Stand-in for jj2000.j2k.cOn (a renamed JJ2000 class, a specification of text values per
// tile and component): SolvaZo only uses it as a parameter type.
package jj2000.j2k;

public class cOn extends con {
    public cOn(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
