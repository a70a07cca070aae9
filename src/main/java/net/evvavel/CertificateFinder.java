/*
 * Declares one lookup that maps an X509Certificate to another X509Certificate, with the lookup
 * left to implementations.
 */
package net.evvavel;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
  X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
