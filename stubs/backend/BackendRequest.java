/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package backend;

public class BackendRequest {
}
