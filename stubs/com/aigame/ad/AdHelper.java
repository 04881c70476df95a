package com.aigame.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.AdCallback;

/**
 * Plain stand-in for the ad service: no ads are fetched here. The banner is a plain placeholder
 * and a rewarded video completes at once.
 */
public class AdHelper {

    private static final String TAG = "AdHelper";

    public static void showInterstitial(Activity activity, boolean showLog, String text, String bannerUnitId,
                                        String interstitialUnitId, int count) {
        Log.i(TAG, "interstitial " + interstitialUnitId);
    }

    public static void showBanner(Activity activity, LinearLayout adGroup) {
        TextView banner = new TextView(activity);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        adGroup.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void showAdView(Activity activity, AdCallback callback, boolean autoJump) {
        Log.i(TAG, "rewarded video played");
        if (callback != null) {
            callback.onRewarded();
        }
    }
}
