/*
 * Stand-in for the output-callback interface that the copied app.crypto.MessageDigestFactory
 * also implements (its methods there throw UnsupportedOperationException).
 */
package app.internal;

public interface OutputProvider {
    void setMap(OutputMap map);

    OutputSink createSink(int first, int second);

    void finish();
}
