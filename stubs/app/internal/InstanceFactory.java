/*
 * Stand-in for the crypto engine-factory interface that the copied app.crypto.MessageDigestFactory
 * implements: creates an engine by algorithm name and provider.
 */
package app.internal;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface InstanceFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
