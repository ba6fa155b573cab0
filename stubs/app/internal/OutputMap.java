/*
 * Stand-in for a parameter type of OutputProvider.setMap (copied library code; no members named).
 */
package app.internal;

public interface OutputMap {
}
