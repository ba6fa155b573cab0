/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import org.json.JSONObject;

public class ResponseRecord {
    public final AdResponse response;
    public final JSONObject json;
    public final String requestId;
    public final String content;

    public ResponseRecord(AdResponse response, JSONObject json, String requestId, String content) {
        this.response = response;
        this.json = json;
        this.requestId = requestId;
        this.content = content;
    }
}
