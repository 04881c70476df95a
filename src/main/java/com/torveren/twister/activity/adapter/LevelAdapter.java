/*
 * Backs the level-selection grid: setLevels supplies the list, and getView draws each LevelData as
 * either locked or unlocked. An unlocked level's id is spelled out with three digit images. Each
 * row's LevelHolder is stored as its tag and is rebound on reuse, including the LevelData it
 * currently shows. getCount and getItem treat a missing list as empty, and the framework calls
 * getView only for positions below getCount.
 */
package com.torveren.twister.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torveren.twister.R;
import com.torveren.twister.config.LevelData;
import com.torveren.twister.utils.DigitImageUtils;

import java.util.List;

public class LevelAdapter extends BaseAdapter {
    /**
     * Stays null until setLevels is called; setLevels does not call notifyDataSetChanged, so
     * callers must do it themselves after changing the list.
     */
    private List<LevelData> levels;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public LevelAdapter(Context context, View.OnClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public void setLevels(List<LevelData> levels) {
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels != null ? levels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return levels != null ? levels.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LevelHolder holder;
        if (convertView == null) {
            holder = new LevelHolder();
            convertView = inflater.inflate(R.layout.item_level, null);
            holder.lockBackground = convertView.findViewById(R.id.lock_bg);
            holder.onesDigit = convertView.findViewById(R.id.iv_num1);
            holder.tensDigit = convertView.findViewById(R.id.iv_num2);
            holder.hundredsDigit = convertView.findViewById(R.id.iv_num3);
            holder.levelLayout = convertView.findViewById(R.id.level_layout);
            holder.lockIcon = convertView.findViewById(R.id.iv_lock);
            convertView.setTag(holder);
        } else {
            holder = (LevelHolder) convertView.getTag();
        }

        int levelNumber = levels.get(position).id;
        // Only passed == 0 counts as locked; any other value is drawn as unlocked.
        boolean isLocked = levels.get(position).passed == 0;

        // Set again on every bind because a recycled row keeps the listener from its earlier
        // position; every cell shares this one listener.
        holder.lockBackground.setOnClickListener(clickListener);
        // Updated on every bind so the holder points at the level now shown, not the one the row
        // was first inflated for.
        holder.level = levels.get(position);

        RelativeLayout layout = holder.lockBackground;
        if (isLocked) {
            layout.setBackgroundResource(R.drawable.level_locked);
            // INVISIBLE hides the digits but keeps their space, while the lock icon in the other
            // branch uses GONE and gives up its space.
            holder.levelLayout.setVisibility(View.INVISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.level);
            holder.levelLayout.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.GONE);
            // Digits are set only for unlocked cells; a locked cell keeps stale digit images, but
            // their layout is hidden.
            setLevelNumber(holder, levelNumber);
        }

        return convertView;
    }

    private void setLevelNumber(LevelHolder holder, int levelNumber) {
        // The id is always shown as three digits with leading zeros: 7 shows as 0,0,7, 42 falls to
        // the last branch as 0,4,2, and 135 shows as 1,3,5.
        if (levelNumber < 10) {
            holder.onesDigit.setImageResource(DigitImageUtils.getDigitDrawable(levelNumber));
            holder.onesDigit.setVisibility(View.VISIBLE);
            holder.tensDigit.setImageResource(DigitImageUtils.getDigitDrawable(0));
            holder.tensDigit.setVisibility(View.VISIBLE);
            holder.hundredsDigit.setImageResource(DigitImageUtils.getDigitDrawable(0));
            holder.hundredsDigit.setVisibility(View.VISIBLE);
        } else if (levelNumber >= 100) {
            int hundreds = levelNumber / 100;
            // Dividing by 10 and then taking % 10 drops the hundreds: 135 / 10 = 13, and 13 % 10 =
            // 3.
            int tens = (levelNumber / 10) % 10;
            int ones = levelNumber % 10;
            
            holder.onesDigit.setImageResource(DigitImageUtils.getDigitDrawable(ones));
            holder.onesDigit.setVisibility(View.VISIBLE);
            holder.tensDigit.setImageResource(DigitImageUtils.getDigitDrawable(tens));
            holder.tensDigit.setVisibility(View.VISIBLE);
            holder.hundredsDigit.setImageResource(DigitImageUtils.getDigitDrawable(hundreds));
            holder.hundredsDigit.setVisibility(View.VISIBLE);
        } else {
            int tens = levelNumber / 10;
            int ones = levelNumber % 10;
            holder.onesDigit.setImageResource(DigitImageUtils.getDigitDrawable(ones));
            holder.onesDigit.setVisibility(View.VISIBLE);
            holder.tensDigit.setImageResource(DigitImageUtils.getDigitDrawable(tens));
            holder.tensDigit.setVisibility(View.VISIBLE);
            holder.hundredsDigit.setImageResource(DigitImageUtils.getDigitDrawable(0));
            holder.hundredsDigit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One holder per inflated row, stored as that row's tag; it is public so code outside the
     * adapter can read the bound level.
     */
    public static class LevelHolder {
        public RelativeLayout lockBackground;
        public ImageView onesDigit;
        public ImageView tensDigit;
        public ImageView hundredsDigit;
        public RelativeLayout levelLayout;
        public ImageView lockIcon;
        public LevelData level;
    }
}
