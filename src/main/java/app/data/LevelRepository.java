/*
 * Looks up the current distribution channel and hands level reads and loads to the database-layer
 * LevelRepository singleton. That class shares this one's simple name, so it is written fully
 * qualified.
 */
package app.data;

import android.content.Context;

import progress.ChannelProvider;

import com.torveren.twister.config.LevelData;

import java.util.List;

public class LevelRepository {

    public static List<LevelData> getLevels(Context context){
        List<LevelData> levels = null;
        String channel = ChannelProvider.getInstance().getChannel(context);
        // Every channel takes the default branch, so all channels read from the same LevelRepository
        // instance.
        switch (channel){
            default:
                levels = app.db.LevelRepository.getInstance().getLevels();
                break;
        }
        return levels;
    }

    public static void initLevels(Context context) {
        String channel = ChannelProvider.getInstance().getChannel(context);
        // Same as initLevelsFor, using the context's own channel.
        initLevelsFor(context, channel);
    }

    public static void initLevelsFor(Context context, String channel) {
        // Both branches make the same call. A null channel makes this switch throw
        // NullPointerException.
        switch (channel) {
            case "twister":
                app.db.LevelRepository.getInstance().loadLevels(context);
                break;
            default:
                app.db.LevelRepository.getInstance().loadLevels(context);
                break;
        }
    }
}
