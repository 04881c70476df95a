/*
 * Captures the activity's current window as a bitmap and writes it to a PNG file. saveScreenshot
 * builds a path in the app's external files directory, or in internal storage when that is
 * unavailable. It passes the bitmap from captureWindow to saveBitmap and returns the path only if
 * the write succeeded.
 */
package com.torveren.twister.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {


    // 保存成图片格式
    public static boolean saveBitmap(Bitmap bm, String filepath) {
        FileOutputStream fOut = null;
        boolean saved = false;
        try {
            File f = new File(filepath);
            File parentFile = f.getParentFile();
            // Creates missing parent directories; if they can't be made, opening the stream throws
            // FileNotFoundException and the method returns false.
            if(parentFile != null && !parentFile.exists()){

                parentFile.mkdirs();
            }
            if (!f.exists()) {

                f.createNewFile();
            }
            fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 has no effect; saved holds what compress
            // reports.
            saved = bm.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            // 存储
            fOut.flush();
            // The stream is closed again in finally; a second close on a FileOutputStream does
            // nothing.
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saved;
    }

    /**
     * 截屏，将截屏文件保存到应用文件目录下，返回文件路径；保存失败时返回 null
     */
    public static String saveScreenshot(Activity activity, String fileName) {
        File externalDir = activity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage isn't available, hence the fallback
        // to getFilesDir.
        String filePath = (externalDir == null ? activity.getFilesDir() : externalDir).getAbsolutePath() + "/" + fileName;
        Bitmap lastScreenshot = captureWindow(activity);
        return saveBitmap(lastScreenshot, filePath) ? filePath : null;
    }

    private static Bitmap captureWindow(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // With the cache enabled, getDrawingCache renders the whole decor view into a bitmap.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap wholeBitmap = view.getDrawingCache();
        Bitmap windowBitmap;

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        // Crops to the display size when the cached bitmap is at least as tall as the display;
        // otherwise copies the full cached bitmap.
        if (height <= wholeBitmap.getHeight()) {
            windowBitmap = Bitmap.createBitmap(wholeBitmap, 0, 0, width, height);
        } else {
            windowBitmap = Bitmap.createBitmap(wholeBitmap, 0, 0, wholeBitmap.getWidth(), wholeBitmap.getHeight());
        }
        view.destroyDrawingCache();
        return windowBitmap;
    }


}
