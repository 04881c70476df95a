/*
 * Builder-style setters store placement, text and a click callback, and show() turns them into one
 * TextView and a window position before displaying. Nothing is applied until show(), so a setter
 * called after it takes effect only on the next show. The anchor's screen position is read at that
 * moment, not when it is set.
 */
package com.torveren.twister.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torveren.twister.R;

/**
 * A guide bubble shown at an anchor view; a tap dismisses it.
 */
public class GuideDialog extends Dialog {

    /**
     * Only the vertical part is used from the caller: show() always ORs in Gravity.LEFT, so x
     * counts from the left edge.
     */
    private int gravity = Gravity.TOP;
    private View anchorView;
    private int offsetX;
    private int offsetY;
    private String content;
    private View.OnClickListener listener;

    public GuideDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public GuideDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public GuideDialog setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public GuideDialog setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public GuideDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        TextView contentView = new TextView(getContext());
        // A null content falls back to the guide_leaderboard string, so a bubble built without
        // text still shows the leaderboard hint.
        contentView.setText(content != null ? content : getContext().getString(R.string.guide_leaderboard));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the bubble closes on any tap, even when no listener was set.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        setContentView(contentView);

        // With TOP gravity x and y count from the top left, so the bubble sits at the anchor
        // moved by the offsets.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both axes anchor at the top left here, so x and y are plain distances from that corner.
        params.gravity = gravity | Gravity.LEFT;
        params.x = offsetX;
        params.y = offsetY;
        // With an anchor at (300, 50) on screen and offsets (10, 20), the window lands at (310,
        // 70); without one the offsets alone are the screen position.
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            params.x += location[0];
            params.y += location[1];
        }
        window.setAttributes(params);
        super.show();
    }
}
