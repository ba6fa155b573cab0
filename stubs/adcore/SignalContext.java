/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import android.content.Context;

import adid.AdIdClient;

public class SignalContext {
    public static int instanceCount;

    public Context context;
    public AdIdClient idClient;
    public boolean idEnabled;
    public ClassLoader classLoader;
    public byte[] decryptKey;
}
