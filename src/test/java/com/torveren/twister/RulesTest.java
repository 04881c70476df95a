/*
 * Robolectric tests of rules that need no screen flow: the loaded level list, achievement
 * thresholds, and how the two list adapters bind their rows.
 */
package com.torveren.twister;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torveren.twister.activity.adapter.LevelAdapter;
import com.torveren.twister.config.AchievementConfig;
import com.torveren.twister.config.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.LevelItem;
import ui.LevelListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameTestBase {

    @Test
    public void levelsLoadInOrderWithDecryptedAnswersAmongTheirCandidates() {
        // Six levels, numbered 1 to 6 in list order, with answers of 2 to 4 characters that each
        // level's note starts with; level 6 has an empty explanation.
        List<LevelData> levels = app.data.LevelRepository.getLevels(context);
        assertEquals(6, levels.size());
        for (int i = 0; i < levels.size(); i++) {
            LevelData level = levels.get(i);
            assertEquals(i + 1, level.id);
            assertTrue(level.answer, level.answer.length() >= 2 && level.answer.length() <= 4);
            assertTrue(level.note.startsWith(level.answer));
        }
        assertEquals("瀑布", levels.get(0).answer);
        assertEquals("", levels.get(5).exp);
    }

    @Test
    public void achievementsUnlockAtExactThresholdsAndAddUp() {
        // 20 names achievement_3 and 21 gives -1, so only exact thresholds have a name.
        assertEquals(R.string.achievement_3, AchievementConfig.getAchievementName(20));
        assertEquals(-1, AchievementConfig.getAchievementName(21));
        // At 25 the first three are unlocked in order; at 4 none are.
        assertEquals(Arrays.asList(R.string.achievement, R.string.achievement_2, R.string.achievement_3),
                AchievementConfig.getUnlockedAchievements(25));
        assertTrue(AchievementConfig.getUnlockedAchievements(4).isEmpty());
    }

    @Test
    public void levelNumbersShowInThreeDigitImages() {
        // A null second argument is enough here; rows come from setLevels.
        LevelAdapter adapter = new LevelAdapter(context, null);
        adapter.setLevels(Arrays.asList(new LevelData(42, "", "", "", 1), new LevelData(123, "", "", "", 1)));
        FrameLayout parent = new FrameLayout(context);
        // 42 splits into hundreds 0, tens 4 and ones 2, and 123 into 1, 2 and 3; iv_num3 holds the
        // hundreds, iv_num2 the tens and iv_num1 the ones.
        assertDigits(adapter.getView(0, null, parent), R.drawable.digit0, R.drawable.digit4, R.drawable.digit2);
        assertDigits(adapter.getView(1, null, parent), R.drawable.digit1, R.drawable.digit2, R.drawable.digit3);
    }

    private static void assertDigits(View row, int hundreds, int tens, int ones) {
        assertEquals(hundreds, image(row, R.id.iv_num3));
        assertEquals(tens, image(row, R.id.iv_num2));
        assertEquals(ones, image(row, R.id.iv_num1));
    }

    @Test
    public void levelListShowsItemRows() {
        LevelItem item = new LevelItem();
        item.title = "第 1 关";
        item.subtitle = "什么布剪不断？";
        item.status = "已通过";
        item.iconRes = R.drawable.level;
        // Each LevelItem field lands in its own view: title in item_title, subtitle in
        // item_detail, status in item_extra and the icon resource in item_icon.
        LevelListAdapter adapter = new LevelListAdapter(context, Collections.singletonList(item));
        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("第 1 关", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("什么布剪不断？", ((TextView) row.findViewById(R.id.item_detail)).getText().toString());
        assertEquals("已通过", ((TextView) row.findViewById(R.id.item_extra)).getText().toString());
        assertEquals(R.drawable.level, image(row, R.id.item_icon));
    }
}
