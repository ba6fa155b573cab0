/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adoverlay;

import ipc.IpcRequest;
import ipc.MessengerConnection;

public class RequestTimeout implements Runnable {
    public final MessengerConnection connection;
    public final IpcRequest request;

    public RequestTimeout(MessengerConnection connection, IpcRequest request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public void run() {
    }
}
