// Stand-in for de.schlichtherle.license.cOn (a renamed licence-manager interface):
// only the member SolvaZo implements.
package de.schlichtherle.license;

public interface cOn {
    String F();
}
