/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

import java.util.concurrent.Future;

public interface PendingResult extends Future<Object> {
}
