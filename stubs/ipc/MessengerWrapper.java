/*
 * Plain declaration of a cloud-messaging IPC internal that only copied library code names (nothing runs it).
 */
package ipc;

import android.os.Messenger;

public class MessengerWrapper {
    public Messenger messenger;
}
