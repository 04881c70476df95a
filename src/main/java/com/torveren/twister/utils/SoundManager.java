/*
 * Plays short sound effects through one shared SoundPool. loadSounds must run first: it stores the
 * context that playSound uses to read the sound setting and loads three raw clips. playClick,
 * playCoin and playWin pass fixed sample IDs to playSound. playSound checks GamePrefs.isSoundOn
 * and then plays on a WorkManagerAgent task.
 */
package com.torveren.twister.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.aig.schedule.WorkManagerAgent;
import com.torveren.twister.R;
import com.torveren.twister.config.GamePrefs;

public class SoundManager {

    private static SoundManager instance;

    public static SoundManager getInstance() {

        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }

    /**
     * Allows up to 10 simultaneous streams on the system audio stream.
     */
    private static SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    /**
     * The IDs follow the load order in loadSounds: coin first, click second, win third; keep the
     * two in step.
     */
    private static final int CLICK_SOUND = 2;

    private static final int COIN_SOUND = 1;

    private static final int WIN_SOUND = 3;

    private static Context context;

    public void loadSounds(Context context) {
        SoundManager.context = context;
        soundPool.load(context, R.raw.coin, 1);
        soundPool.load(SoundManager.context, R.raw.click, 1);
        soundPool.load(SoundManager.context, R.raw.win, 1);
    }

    public void playSound(final int soundId) {
        //不播放的情况
        if (!GamePrefs.isSoundOn(context)) {
            return;
        }
        WorkManagerAgent.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    if (soundPool != null) {
                        // Plays at full volume on both channels with priority 0, no loop and
                        // normal rate.
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "play");
    }

    public void playClick() {
        playSound(CLICK_SOUND);
    }

    public void playCoin() {
        playSound(COIN_SOUND);
    }

    public void playWin() {
        playSound(WIN_SOUND);
    }

}
