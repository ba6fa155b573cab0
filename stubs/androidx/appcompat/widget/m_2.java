/*
 * Plain declaration of a cloud-messaging IPC internal that only copied library code names (nothing runs it).
 */
package androidx.appcompat.widget;

public class m_2 {
    /** The messenger. */
    public Object q;
    /** The wrapped messenger. */
    public Object r;
}
