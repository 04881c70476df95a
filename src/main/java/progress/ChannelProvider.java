/*
 * A process-wide singleton that returns the build channel and keeps the play position and the
 * level count in shared preferences through SpUtils. getCurrentLevel and getProgress read the same
 * key with different defaults, so a fresh install looks like level 1 to the first and 0 to the
 * second.
 */
package progress;

import android.content.Context;

import com.aig.iotoolkit.sp.SpUtils;
import com.torveren.twister.BuildInfo;

/**
 * Channel and play progress. The stored level is the id of the next unplayed level.
 */
public class ChannelProvider {

    private static final String KEY_CURRENT_LEVEL = "CURRENT_LEVEL";

    private static final String KEY_LEVEL_COUNT = "LEVEL_COUNT";

    /**
     * Volatile lets threads that skip the lock see a fully built instance.
     */
    private static volatile ChannelProvider instance;

    /**
     * Double-checked locking: the second null test stops two racing threads from each creating
     * one.
     */
    public static ChannelProvider getInstance() {
        if (instance == null) {
            synchronized (ChannelProvider.class) {
                if (instance == null) {
                    instance = new ChannelProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the channel fixed at build time, the same for every context.
     */
    public String getChannel(Context context) {
        return BuildInfo.CHANNEL;
    }

    public void setCurrentLevel(Context context, int level) {
        SpUtils.putInt(context, KEY_CURRENT_LEVEL, level);
    }

    /**
     * Level 1 is open on a new install.
     */
    public int getCurrentLevel(Context context) {
        return SpUtils.getInt(context, KEY_CURRENT_LEVEL, 1);
    }

    /**
     * The same value as getCurrentLevel, but 0 when nothing has been played yet.
     */
    public int getProgress(Context context) {
        return SpUtils.getInt(context, KEY_CURRENT_LEVEL, 0);
    }

    public void setLevelCount(Context context, int count) {
        SpUtils.putInt(context, KEY_LEVEL_COUNT, count);
    }

    /**
     * 0 until setLevelCount has stored a count.
     */
    public int getLevelCount(Context context) {
        return SpUtils.getInt(context, KEY_LEVEL_COUNT, 0);
    }
}
