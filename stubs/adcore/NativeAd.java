/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.util.HashMap;
import java.util.Map;

public class NativeAd {
    public int templateId;
    public String customTemplateId;
    public String omidPartnerName;
    public double rating;
    public final Map<String, String> texts = new HashMap<>();

    public int getTemplateId() {
        return templateId;
    }

    public String getCustomTemplateId() {
        return customTemplateId;
    }

    public void setText(String name, String value) {
        texts.put(name, value);
    }
}
