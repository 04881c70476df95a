package com.google.firebase.analytics;

import android.content.Context;

/**
 * Plain stand-in for the analytics service: there is nothing to send events to here.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
