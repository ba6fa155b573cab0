/*
 * Escapes a byte sequence in C string-literal style. Quotes, backslash and common control bytes
 * get a backslash and a letter. Every other byte outside printable ASCII 32 to 126 becomes a
 * backslash and three octal digits, and printable bytes pass through unchanged.
 */
package app.text;

import config.EscapeConfig;

import bytes.ByteSequence;

public class StringEscaper {
    public static EscapeConfig delegate;

    public static String escape(ByteSequence byteString) {
        // The initial capacity is the input length, and the builder grows past it when escapes are
        // added.
        StringBuilder sb = new StringBuilder(byteString.length());

        for (int i = 0; i < byteString.length(); i++) {
            int c = byteString.byteAt(i);
            switch (c) {
                case '\'':
                    sb.append("\\'");
                    break;
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\007':
                    sb.append("\\a");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                // Byte 11 is the vertical tab.
                case 11:
                    sb.append("\\v");
                    break;
                default:
                    // Non-printable bytes become three-digit octal escapes.
                    if (c < 32 || c > 126) {
                        sb.append('\\');
                        // Each digit masks its own bits and adds 48 to get '0' through '7'. Byte
                        // 233 becomes \351: 233>>>6 is 3, (233>>>3)&7 is 5 and 233&7 is 1. The
                        // masks keep only the low eight bits, so a negative value with those bits
                        // gives the same digits.
                        sb.append((char) (((c >>> 6) & 3) + 48));
                        sb.append((char) (((c >>> 3) & 7) + 48));
                        c = (c & 7) + 48;
                    }
                    sb.append((char) c);
                    continue;
            }
        }

        return sb.toString();
    }
}
