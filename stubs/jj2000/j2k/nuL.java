// Stand-in for jj2000.j2k.nuL (a renamed JJ2000 class, a specification of integer values per
// tile and component): SolvaZo casts to it and calls the inherited F() and F_4(t, c).
package jj2000.j2k;

public class nuL extends con {
    public nuL(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
