// Stand-in for com.allatori.iiiIiiiIII (the obfuscator's own exception): SolvaZo only names it
// in a throws clause.
package com.allatori;

public class iiiIiiiIII extends Exception {
}
