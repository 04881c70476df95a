package com.aig.toolkit.utils.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the outside toast helper: a short Toast.
 */
public class ToastHelper {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
