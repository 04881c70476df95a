/*
 * The two outcomes a rewarded video reports: reward granted, or failure.
 */
package callback;

/**
 * Result of a rewarded video.
 */
public interface AdCallback {

    void onRewarded();

    void onFailed();
}
