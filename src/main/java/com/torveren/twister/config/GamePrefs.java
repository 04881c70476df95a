/*
 * Stores per-user game state in shared preferences through SpUtils: gold balance, sound switch,
 * first-launch flag, leaderboard refusal and guide flags, and a launch counter. Gold updates read
 * the stored balance, adjust it and write it back, so callers check hasEnoughGold before
 * spendGold. initFirstLaunch grants the starting gold once and then records that it did.
 * getRiddleDataTable picks the level table name from the device region and keeps that region in a
 * static field.
 */
package com.torveren.twister.config;

import android.content.Context;

import com.aig.iotoolkit.sp.SpUtils;
import com.aig.toolkit.utils.RegionUtils;

import app.data.DataConstants;

public class GamePrefs {

    private static final String KEY_SHOW_LEADBOARD_GUIDE = "SHOW_LEADBOARD_GUIDE";

    /**
     * Stored as true once the first-launch gold has been granted; isFirstLaunch returns this
     * value, so true there means the grant is already done.
     */
    private static final String KEY_FIRST_LAUNCH = "FIRST_LAUNCH";

    private static final String KEY_SOUND_ON = "SOUND_ON";

    private static final String KEY_GOLD = "SP_KEY_GOLD";

    private static final String KEY_LEADBOARD_CANCEL = "LEADBOARD_CANCEL";

    private static final String KEY_LAUNCH_TIME = "LAUNCH_TIME";

    /**
     * 地区标记 TW在区分
     */
    public static int region = -1;

    //*************************常量******************************//

    public static final String APP_TAG = "twister";

    /**
     * Gold granted once by initFirstLaunch.
     */
    public static final int FIRST_LAUNCH_GOLD = 10;

    public static final int SKIP_COST = 10;

    public static final int REVEAL_COST = 10;

    public static final int HINT_COST = 10;

    /**
     * Region value from RegionUtils.getRegion that selects the TW data table.
     */
    public static final int REGION_TW = 2;

    //*************************金币相关******************************//

    /**
     * 花费金币
     */
    public static void spendGold(Context context, int cost) {
        // The balance is not floored at zero: spending 10 with 4 stored writes -6, so check
        // hasEnoughGold first.
        int gold = getGold(context) - cost;
        SpUtils.putInt(context, KEY_GOLD, gold);
    }

    /**
     * 根据条件来判断是否合法
     */
    public static boolean hasEnoughGold(Context context, int cost) {
        int gold = getGold(context);
        return gold >= cost;
    }

    /**
     * 获取拥有金币数
     */
    public static int getGold(Context context) {
        // A balance that was never written reads as 0.
        return SpUtils.getInt(context, KEY_GOLD, 0);
    }

    /**
     * 增加拥有金币数
     */
    public static int addGold(Context context, int coin) {
        // Returns the new balance; for example, 10 stored plus 5 stores and returns 15.
        int gold = getGold(context) + coin;
        SpUtils.putInt(context, KEY_GOLD, gold);
        return gold;
    }

    //*************************音效相关******************************//


    public static boolean isSoundOn(Context context) {
        // Sound stays on until setSoundOn stores a value.
        return SpUtils.getBoolean(context, KEY_SOUND_ON, true);
    }

    public static void setSoundOn(Context context, boolean open) {
        SpUtils.saveBoolean(context, KEY_SOUND_ON, open, true);
    }


    //*************************区分台湾******************************//

    /**
     * 根据地区获取对用的关卡数据表
     */
    public static String getRiddleDataTable(Context context) {
        // Reads the region again on every call and caches it in the static region field; any value
        // other than REGION_TW selects the default table.
        region = RegionUtils.getRegion(context);
        if (region != REGION_TW) {
            return DataConstants.DATA_TABLE_NAME;
        }
        return DataConstants.DATA_TABLE_NAME_TW;
    }


    //*************************初次登录相关******************************//
    public static boolean isFirstLaunch(Context context) {
        return SpUtils.getBoolean(context, KEY_FIRST_LAUNCH, false);
    }

    public static void setFirstLaunchDone(Context context) {
        SpUtils.putBoolean(context, KEY_FIRST_LAUNCH, true);
    }

    public static void initFirstLaunch(Context context) {
        // Gold is added only while the flag is unset, and the flag is written after the gold, so
        // repeated calls grant FIRST_LAUNCH_GOLD once.
        if (!isFirstLaunch(context)) {
            addGold(context,FIRST_LAUNCH_GOLD);
            setFirstLaunchDone(context);
        }
    }

    //*************************排行榜相关******************************//

    /**
     * 是否已经拒绝过游戏排行榜授权
     */
    public static boolean isLeadboardCancel(Context context) {
        return SpUtils.getBoolean(context, KEY_LEADBOARD_CANCEL, false);
    }

    /**
     * 设置已经拒绝过游戏排行榜授权
     */
    public static void setLeadboardCancel(Context context,boolean cancel) {
        SpUtils.saveBoolean(context, KEY_LEADBOARD_CANCEL, cancel, true);
    }

    /**
     * 启动次数自增
     */
    public static void incrementLaunchTime(Context context) {
        // Read-then-write increment: a fresh install goes from 0 to 1 on the first call.
        SpUtils.saveInt(context, KEY_LAUNCH_TIME, getLaunchTime(context) + 1, true);
    }

    /**
     * 获取启动次数
     */
    public static int getLaunchTime(Context context) {
        return SpUtils.getInt(context, KEY_LAUNCH_TIME, 0);
    }

    //*************************排行榜引导相关******************************//
    public static boolean isShowLeadboardGuide(Context context) {
        // Defaults to false, so the guide stays off until set.
        return SpUtils.getBoolean(context, KEY_SHOW_LEADBOARD_GUIDE, false);
    }

    public static void setShowLeadboardGuide(Context context, boolean show) {
        SpUtils.saveBoolean(context, KEY_SHOW_LEADBOARD_GUIDE, show, true);
    }




}
