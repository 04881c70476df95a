/*
 * Wraps the ad helper, supplying this app's ad ids and a remote switch for banners. Interstitial
 * and ad view calls pass straight through. The banner path clears its layout, then stops when the
 * remote flag is not "1", unless DebugLog reports debug mode.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.aig.debuglog.DebugLog;
import com.aigame.ad.AdHelper;
import com.aigame.firebase.RemoteConfig;

import callback.AdCallback;

public class AdManager implements AdConfig {

    /**
     * 例子 AdManager.showInterstitial(this);
     * */
    public static void showInterstitial(Activity referenceActivity) {
        boolean enableShowLog = false;
        AdHelper.showInterstitial(referenceActivity, enableShowLog, EMPTY_TEXT, BANNER_AD_UNIT_ID, INTERSTITIAL_AD_UNIT_ID,1);
    }


    public static void showBanner(Activity referenceActivity, LinearLayout adGroup) {
        if (adGroup != null) {
            // This runs before the remote check, so a suppressed banner still leaves the layout
            // empty.
            adGroup.removeAllViews();
        }

        boolean adShow = "1".equals(RemoteConfig.getString("banner_ad", "1"));
        if (!adShow) {
            DebugLog.log("AdmobManager", "online config close ad");
            // debug builds still show the banner
            if (!DebugLog.isDebug()) {
                return;
            }
        }

        AdHelper.showBanner(referenceActivity, adGroup);
    }

    public static void showAdView(Activity referenceActivity, AdCallback callback, boolean autoJump) {
        AdHelper.showAdView(referenceActivity, callback, autoJump);
    }
}
