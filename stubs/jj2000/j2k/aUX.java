// Stand-in for jj2000.j2k.aUX (a renamed JJ2000 class, thrown when there is no next element):
// only the constructor SolvaZo calls.
package jj2000.j2k;

public class aUX extends RuntimeException {
    public aUX() {
    }
}
