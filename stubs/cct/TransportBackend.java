/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package cct;

import java.net.URL;

import backend.BackendRequest;
import encoding.Encoder;

public class TransportBackend {
    public int readTimeout;
    public Encoder encoder;

    public static class TransportRequest {
        public URL url;
        public String apiKey;
        public BackendRequest body;
    }

    public static class TransportResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public TransportResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
