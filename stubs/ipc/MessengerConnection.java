/*
 * Plain declaration of a cloud-messaging IPC internal that only copied library code names (nothing runs it).
 */
package ipc;

import android.content.Context;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

public class MessengerConnection {
    public int state;
    public final Queue<IpcRequest> pendingRequests = new ArrayDeque<>();
    public final SparseArray<IpcRequest> activeRequests = new SparseArray<>();
    public Client client;
    public Messenger replyMessenger;
    public androidx.appcompat.widget.m_2 messengerHolder;

    public void onQueueEmpty() {
    }

    public void fail(int code, String message) {
    }

    public static class Client {
        public Context context;
        public ScheduledExecutorService executor;
    }
}
