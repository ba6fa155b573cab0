/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.util.List;

public class NativeAdOptions {
    public List<String> templateIds;
    public List<String> customTemplateIds;
}
