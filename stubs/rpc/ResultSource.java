/*
 * Plain declaration of a cloud-messaging IPC internal that only copied library code names (nothing runs it).
 */
package rpc;

public class ResultSource {
    public boolean trySetError(Exception error) {
        return false;
    }
}
