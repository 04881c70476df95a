package com.torveren.twister.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.j0_2;

import com.torveren.moregame.MoreGameActivity;

/**
 * Reuses MoreGameActivity and supplies only the theme colour and a white text colour.
 */
public class RecomAppActivity extends MoreGameActivity {

    @Override
    protected void onCreate(@j0_2 Bundle savedInstanceState) {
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
