/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package json;

import java.io.IOException;
import java.io.Writer;

import backend.BackendRequest;
import encoding.Encoder;
import encoding.EncodingException;

public class JsonEncoder implements Encoder {
    public void encode(BackendRequest request, Writer writer) throws IOException, EncodingException {
    }
}
