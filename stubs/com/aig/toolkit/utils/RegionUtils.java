package com.aig.toolkit.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the outside region helper: 2 (the game's REGION_TW) where the configured locale's
 * country is TW, else 1.
 */
public class RegionUtils {

    public static int getRegion(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "TW".equals(locale.getCountry()) ? 2 : 1;
    }
}
