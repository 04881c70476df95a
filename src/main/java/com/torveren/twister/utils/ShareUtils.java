/*
 * Sharing and once-a-day helpers. formatDecimal prints a float with two fixed decimals.
 * isShownToday stores a per-day key in shared preferences and reports whether the key already
 * existed. shareImage and shareText open the system share chooser with an ACTION_SEND intent.
 */
package com.torveren.twister.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.aig.debuglog.DebugLog;
import com.aig.iotoolkit.sp.SpUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;

public class ShareUtils {

    private static final String TAG = "CommonUtils";

    /**
     * 使其小数点后仅有两位
     */
    public static String formatDecimal(float value) {
        // The pattern .00 always shows two decimals and drops the integer digit below 1: 3.14159
        // gives 3.14 and 0.5 gives .50.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(value);
    }


    /**
     * 判断今天是否已经显示过，首次调用时记录标记并返回 false
     */
    public static boolean isShownToday(Activity activity) {
        Calendar calendar = Calendar.getInstance();
        //年
        int yearNum = calendar.get(Calendar.YEAR);
        //一年中的第几天
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // The key has the form show_<year>_<dayOfYear>, so it changes at local midnight and the
        // method returns false once per calendar day.
        String key = "show_" + String.valueOf(yearNum) + "_" + String.valueOf(dayOfYear) ;
        boolean hasKey = SpUtils.contains(activity, key);
        DebugLog.log(TAG,"key:",key," hasKey:",hasKey);
        if(hasKey){
            return true;
        }
        SpUtils.putBoolean(activity, key, true);
        return false;
    }

    /**
     * 分享图片文件
     */
    public static void shareImage(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A missing file still opens the chooser, just with no attached stream.
        if (file != null && file.isFile() && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // NEW_TASK allows a non-Activity context to start the chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Swallows failures such as no app being able to handle the intent.
        try {
            context.startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享文本
     */
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(Intent.createChooser(shareIntent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
