/*
 * Static shortcut that forwards one named event to the ad event logger.
 */
package ads;

import android.content.Context;

import com.aigame.ad.stat.AdEventLogger;

public class StatReporter extends AdEventLogger {
    public static void reportEvent(Context context, String eventName){
        AdEventLogger.logEvent(context, eventName);
    }
}
