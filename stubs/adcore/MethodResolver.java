/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class MethodResolver {
    public SignalContext signalContext;
    public String encryptedClassName;
    public String encryptedMethodName;
    public Class<?>[] parameterTypes;
    public Method method;
    public final CountDownLatch latch = new CountDownLatch(1);

    public String decrypt(byte[] key, String value) throws DecryptionException, UnsupportedEncodingException {
        throw new DecryptionException();
    }
}
