package com.torveren.leadboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Map;
import java.util.TreeSet;

import listener.LeaderboardCallback;

/**
 * Plain stand-in for the sign-in and leaderboard service: there is no server here. Sign-in always
 * connects; best scores and unlocked achievements are kept on the device and shown in a Toast.
 */
public class LeaderboardManager {

    private static final String TAG = "LeaderboardManager";
    private static final String SCORE_PREFIX = "score:";
    private static final String ACHIEVEMENTS = "achievements";

    private static LeaderboardManager instance;

    private Context context;
    private LeaderboardCallback callback;
    private View popupView;

    public static synchronized LeaderboardManager getInstance() {
        if (instance == null) {
            instance = new LeaderboardManager();
        }
        return instance;
    }

    public void init(Activity activity, LeaderboardCallback callback, String gameName) {
        this.context = activity;
        this.callback = callback;
    }

    public void setAutoLogin(boolean autoLogin) {
        Log.i(TAG, "autoLogin " + autoLogin);
    }

    public void connect() {
        if (callback != null) {
            callback.onConnected(new Bundle());
        }
    }

    public void setPopupView(View view) {
        popupView = view;
        context = view.getContext();
    }

    public void attachTo(View view) {
        setPopupView(view);
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("leaderboard", Context.MODE_PRIVATE);
    }

    public void submitScore(int score, String board) {
        String key = SCORE_PREFIX + board;
        if (score > store().getInt(key, Integer.MIN_VALUE)) {
            store().edit().putInt(key, score).apply();
        }
    }

    public void showLeaderboard() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> entry : store().getAll().entrySet()) {
            if (entry.getKey().startsWith(SCORE_PREFIX)) {
                text.append(entry.getKey().substring(SCORE_PREFIX.length())).append(": ")
                        .append(entry.getValue()).append('\n');
            }
        }
        Toast.makeText(context, text.toString().trim(), Toast.LENGTH_SHORT).show();
    }

    public void unlockAchievement(String name) {
        TreeSet<String> names = new TreeSet<>(store().getStringSet(ACHIEVEMENTS, new TreeSet<String>()));
        names.add(name);
        store().edit().putStringSet(ACHIEVEMENTS, names).apply();
    }

    public void showAchievements() {
        String text = String.join("\n", new TreeSet<>(store().getStringSet(ACHIEVEMENTS, new TreeSet<String>())));
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "activity result " + requestCode + " " + resultCode);
    }
}
