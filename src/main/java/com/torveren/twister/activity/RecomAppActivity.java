/*
 * Reuses the shared more-games screen and supplies only its colors: a fixed green parsed from hex
 * as the theme, and white text.
 */
package com.torveren.twister.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torveren.moregame.MoreGameActivity;

public class RecomAppActivity extends MoreGameActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getThemeColor() {
        return Color.parseColor("#94cd00");
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }
}
