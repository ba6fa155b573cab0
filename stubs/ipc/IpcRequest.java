/*
 * Plain declaration of a cloud-messaging IPC internal that only copied library code names (nothing runs it).
 */
package ipc;

import android.os.Bundle;

public class IpcRequest {
    public int requestId;
    public int what;
    public Bundle data;

    public boolean isOneWay() {
        return false;
    }
}
