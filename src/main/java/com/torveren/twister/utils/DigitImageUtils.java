/*
 * Renders an integer as a row of digit images. showNumber splits the number into decimal digits
 * from most to least significant and appends one 24dp ImageView per digit to a LinearLayout.
 * getDigitDrawable maps each digit to its drawable. Separate helpers decode a bitmap from the
 * app's assets and convert dp to pixels.
 */
package com.torveren.twister.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torveren.twister.R;

import java.io.IOException;
import java.io.InputStream;

public class DigitImageUtils {


    public static void showNumber(Context context, LinearLayout layout, int number) {
        // The digit count comes from the decimal string, so 305 gives 3.
        int digitCount = String.valueOf(number).length();

        while (digitCount >= 1) {
            ImageView digitView = new ImageView(context);
            int digit;
            // For 305: count 3 gives 305/100 = 3; count 2 gives 305/10 = 30, then 30 % 10 = 0;
            // count 1 gives 305 % 10 = 5. Only the leading digit skips % 10, since nothing lies
            // above it.
            if (digitCount == 1) {
                digit = number % 10;
            } else {
                digit = number / (int) (Math.pow(10, (digitCount - 1)));
                if (digitCount != String.valueOf(number).length()) {
                    digit = digit % 10;
                }
            }

            int size = DigitImageUtils.dpToPx(context, 24);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            digitView.setLayoutParams(layoutParams);
            digitView.setImageResource(getDigitDrawable(digit));
            // Digits are appended after any views already in the layout.
            layout.addView(digitView);
            digitCount--;
        }
    }

    /**
     * Values outside 0 to 9 fall back to the zero image.
     */
    public static int getDigitDrawable(int drawableNumber) {
        switch (drawableNumber) {
            case 0:
                return R.drawable.digit0;
            case 1:
                return R.drawable.digit1;
            case 2:
                return R.drawable.digit2;
            case 3:
                return R.drawable.digit3;
            case 4:
                return R.drawable.digit4;
            case 5:
                return R.drawable.digit5;
            case 6:
                return R.drawable.digit6;
            case 7:
                return R.drawable.digit7;
            case 8:
                return R.drawable.digit8;
            case 9:
                return R.drawable.digit9;
        }
        return R.drawable.digit0;
    }

    /**
     * 根据文件名字获取到bitmap
     */

    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager am = context.getAssets();
        Bitmap bitmap = null;
        // Returns null if the asset can't be opened or decoded; try-with-resources closes the
        // stream either way.
        try (InputStream in = am.open(fileName)) {
            // 读取图片
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel; 10dp at density 1.75 is
        // 17.5, and 17.5 + 0.5 becomes 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


}
