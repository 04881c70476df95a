package com.aig.debuglog;

import android.util.Log;

/**
 * Stand-in for the outside debug log library: writes to android.util.Log while debug is on.
 */
public class DebugLog {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugLog.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String tag, Object... parts) {
        if (debug) {
            StringBuilder builder = new StringBuilder();
            for (Object part : parts) {
                builder.append(part);
            }
            Log.d(tag, builder.toString());
        }
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
