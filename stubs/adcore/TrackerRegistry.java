/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.util.HashSet;
import java.util.Set;

public class TrackerRegistry {
    public final Set<Tracker> trackers = new HashSet<>();
}
