/*
 * Stand-in for the type of app.text.StringEscaper.delegate (copied protobuf code; no members
 * named).
 */
package config;

public class EscapeConfig {
}
