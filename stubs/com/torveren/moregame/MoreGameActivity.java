package com.torveren.moregame;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Plain stand-in for the cross-promotion screen: no game list is fetched here, the screen only
 * shows its title in the subclass's colours.
 */
public abstract class MoreGameActivity extends Activity {

    public abstract int getThemeColor();

    public abstract int getTextColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("更多游戏");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getTextColor());
        title.setBackgroundColor(getThemeColor());
        setContentView(title);
    }
}
