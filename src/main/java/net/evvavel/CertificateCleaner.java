package net.evvavel;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Declared to throw SSLPeerUnverifiedException, so callers must handle an unverifiable chain.
 */
public abstract class CertificateCleaner {

    /** Returns the cleaned certificate chain for the given host. */
    public abstract List<Certificate> cleanChain(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
