/*
 * Maps counts of solved levels to achievement string resources through two parallel arrays matched
 * by index. getAchievementName finds the achievement for an exact threshold, and reportAchievement
 * sends that resolved name to LeaderboardManager. getUnlockedAchievements collects every
 * achievement whose threshold is at or below a level.
 */
package com.torveren.twister.config;

import android.content.Context;

import com.torveren.leadboard.LeaderboardManager;
import com.torveren.twister.R;

import java.util.ArrayList;
import java.util.List;

public class AchievementConfig {


    /**
     * 破解的关卡数与成就名称对应
     */
    public static int[] levelScores = {5, 10, 20, 30, 50, 100, 200, 300, 500, 800, 1000, 1500, 2000, 2500, 2800};
    /**
     * Must match levelScores in length and order; each lookup below throws RuntimeException when
     * the lengths differ.
     */
    public static int[] achievementNames = {R.string.achievement, R.string.achievement_2,R.string.achievement_3,R.string.achievement_4,
    R.string.achievement_5,R.string.achievement_6,R.string.achievement_7,R.string.achievement_8,R.string.achievement_9,R.string.achievement_10,
    R.string.achievement_11,R.string.achievement_12,R.string.achievement_13,R.string.achievement_14,R.string.achievement_15};


    /**
     * Matches only an exact threshold: level 20 returns achievement_3, while level 21 returns -1.
     */
    public static int getAchievementName(int level) {
        if(levelScores.length != achievementNames.length){
            throw new RuntimeException("level and achievement not match");
        }
        for (int i = 0; i < levelScores.length; i++) {
            if (levelScores[i] == level) {
                return achievementNames[i];
            }
        }
        return -1;
    }

    /**
     * The threshold test is inclusive, so level 25 yields the first three resources (5, 10, 20)
     * and level 0 yields an empty list.
     */
    public static List<Integer> getUnlockedAchievements(int level) {
        if(levelScores.length != achievementNames.length){
            throw new RuntimeException("level and achievement not match");
        }
        List<Integer> unlockedAchievements = new ArrayList<>();
        for (int i = 0; i < levelScores.length; i++) {
            if (levelScores[i] <= level) {
                unlockedAchievements.add(achievementNames[i]);
            }
        }
        return unlockedAchievements;
    }


    public static void reportAchievement(Context context, int level) {
        int achievementName = getAchievementName(level);
        // -1 means the level is not a threshold, so nothing is unlocked.
        if (achievementName != -1) {
            LeaderboardManager.getInstance().unlockAchievement(context.getString(achievementName));
        }
    }

    public static void clearAchievement(Context context, int level) {
    }
}
