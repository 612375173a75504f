// Stand-in for de.schlichtherle.license.AuX (a renamed licence-manager type, the store
// parameters): SolvaZo only uses it as a type. It holds no key, keystore or certificate.
package de.schlichtherle.license;

public interface AuX {
}
