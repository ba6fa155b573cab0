/*
 * Stand-in for protobuf's TextFormatEscaper.ByteSequence as the copied app.text.StringEscaper
 * names it: a sequence of bytes read by index.
 */
package bytes;

public interface ByteSequence {
    int length();

    byte byteAt(int index);
}
