package com.aigame.ad.stat;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the analytics service: events are only written to the log.
 */
public class AdEventLogger {

    private static final String TAG = "AdEventLogger";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void logEvent(Context context, String eventName) {
        Log.i(TAG, eventName);
    }

    public static void logGameStart(Context context) {
        logEvent(context, "game_start");
    }

    public static void logGameOver(Context context) {
        logEvent(context, "game_over");
    }

    public static void logLevelFinished(Context context, int level) {
        logEvent(context, "level_finished_" + level);
    }

    public static void logAnswerClick(Context context) {
        logEvent(context, "answer_click");
    }

    public static void logHelpShare(Context context) {
        logEvent(context, "help_share");
    }

    public static void logResultShare(Context context) {
        logEvent(context, "result_share");
    }

    public static void logGoldVideo(Context context) {
        logEvent(context, "gold_video");
    }

    public static void logDialogShow(Context context) {
        logEvent(context, "dialog_show");
    }

    public static void logDialogCancel(Context context) {
        logEvent(context, "dialog_cancel");
    }

    public static void logDialogConfirm(Context context) {
        logEvent(context, "dialog_confirm");
    }
}
