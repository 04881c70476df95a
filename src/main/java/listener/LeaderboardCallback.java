/*
 * The two outcomes of connecting: a failure message, or connection options.
 */
package listener;

import android.os.Bundle;

/**
 * Connection result of the leaderboard service.
 */
public interface LeaderboardCallback {

    void onFailure(String message);

    void onConnected(Bundle options);
}
