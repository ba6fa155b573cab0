/*
 * Stand-in for the result type of OutputProvider.createSink (copied library code; no members
 * named).
 */
package app.internal;

public interface OutputSink {
}
