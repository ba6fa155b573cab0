/*
 * Creates MessageDigest instances by algorithm name through the InstanceFactory interface, using a
 * given provider or, when none is passed, the default provider lookup. The output-provider side is
 * declared but not usable: its three methods each throw UnsupportedOperationException.
 */
package app.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import app.internal.InstanceFactory;
import app.internal.OutputMap;
import app.internal.OutputProvider;
import app.internal.OutputSink;

public class MessageDigestFactory implements InstanceFactory, OutputProvider {
    // The argument is not used.
    public MessageDigestFactory(int type) {}

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider, the installed providers are searched in preference order. Either
        // branch throws NoSuchAlgorithmException when the algorithm is unavailable, and the caller
        // receives the digest typed as Object.
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    // The output callbacks are not supported.
    @Override
    public void setMap(OutputMap map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public OutputSink createSink(int first, int second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finish() {
        throw new UnsupportedOperationException();
    }
}
