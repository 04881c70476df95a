/*
 * Constants that implementing classes read by bare name: an empty text and three ad id strings.
 */
package ads;

public interface AdConfig {
    String EMPTY_TEXT = "";
    String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
