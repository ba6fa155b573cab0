/*
 * Stand-in for the Google Mobile Ads SDK's remote ad manager interface (the SDK is not served
 * here): i destroy, k pause, p resume.
 */
package n6;

import android.os.RemoteException;

public interface gl {
    void i() throws RemoteException;

    void k() throws RemoteException;

    void p() throws RemoteException;
}
