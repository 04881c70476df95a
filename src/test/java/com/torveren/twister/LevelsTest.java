/*
 * Robolectric tests of the level picker, the game board and the pass and fail flows over the six
 * bundled levels. They run on a fixed 360×640dp xhdpi screen with native graphics, so layout
 * heights and line counts are real. Each test starts from a first launch with 10 gold and builds
 * screens through GameTestBase. Progress is written through ChannelProvider before the screen that
 * reads it opens.
 */
package com.torveren.twister;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torveren.twister.activity.GameActivity;
import com.torveren.twister.activity.LevelActivity;
import com.torveren.twister.activity.MainActivity;
import com.torveren.twister.activity.RecomAppActivity;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.config.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import progress.ChannelProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelsTest extends GameTestBase {

    @Test
    public void levelScreenShowsAllLevelsAndStartsAnOpenOne() {
        // Stored level 3 opens levels 1 to 3 in the picker.
        ChannelProvider.getInstance().setCurrentLevel(context, 3);
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_play_game).performClick();
        LevelActivity levels = next(main, LevelActivity.class);

        // The header shows the stored level and the first launch's 10 gold.
        assertEquals("3", text(levels, R.id.tv_level));
        assertEquals("10", text(levels, R.id.tv_gold));
        GridView grid = levels.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 1 is level 2: unlocked, with digit 2 in the ones image and digit 0 in the tens.
        View open = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.GONE, open.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(R.drawable.digit2, image(open, R.id.iv_num1));
        assertEquals(R.drawable.digit0, image(open, R.id.iv_num2));
        // Position 3 is level 4, past the stored 3, so it shows the lock and hides its number.
        View locked = grid.getAdapter().getView(3, null, grid);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.level_layout).getVisibility());

        // A locked row starts nothing and leaves the picker open.
        locked.performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertFalse(levels.isFinishing());

        // An open row starts that level and finishes the picker.
        open.performClick();
        GameActivity game = next(levels, GameActivity.class);
        assertTrue(levels.isFinishing());
        assertEquals("2", text(game, R.id.tv_level));
    }

    @Test
    public void levelScreenBackButtonClosesIt() {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_play_game).performClick();
        LevelActivity levels = next(main, LevelActivity.class);
        levels.findViewById(R.id.iv_back).performClick();
        assertTrue(levels.isFinishing());
    }

    @Test
    public void gameScreenShowsTheLevelAndFillsSlotsFromCandidates() {
        GameActivity game = openLevel(2);
        LevelData level = app.data.LevelRepository.getLevels(context).get(1);
        assertEquals("2", text(game, R.id.tv_level));
        assertEquals("10", text(game, R.id.tv_gold));
        assertEquals(level.content, text(game, R.id.tv_question));
        LinearLayout slots = game.findViewById(R.id.answer_layout);
        assertEquals(level.answer.length(), slots.getChildCount());
        GridView grid = game.findViewById(R.id.gv_candidate);
        List<Object> candidates = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            candidates.add(grid.getAdapter().getItem(i));
        }
        // The grid holds at most 18 candidates, and every character of the answer is among them.
        assertTrue(candidates.size() <= 18);
        for (String key : level.answer.split("")) {
            assertTrue(candidates.contains(key));
        }

        // Tapping the answer's first two characters in reverse fills the slots in tap order.
        String first = level.answer.substring(0, 1);
        String second = level.answer.substring(1, 2);
        tap(game, second + first);
        assertEquals(second + first, slots(game));
        // Clicking slot 0 clears only that slot. The next tap fills the first empty slot rather
        // than appending, which restores the same order.
        slots.getChildAt(0).performClick();
        assertEquals(first, slots(game));
        tap(game, second);
        assertEquals(second + first, slots(game));
    }

    @Test
    public void rightAnswerStoresProgressAddsGoldAndNextLoadsTheFollowingLevel() {
        GameActivity game = openLevel(2);
        LevelData level = app.data.LevelRepository.getLevels(context).get(1);
        tap(game, level.answer);

        // Passing level 2 stores 3 as the next level and adds one gold, 10 + 1 = 11.
        assertEquals(3, ChannelProvider.getInstance().getProgress(context));
        assertEquals(11, GamePrefs.getGold(context));
        assertEquals("11", text(game, R.id.tv_gold));
        assertEquals("第 2 关", dialogText(R.id.tv_title));
        String content = dialogText(R.id.tv_content);
        assertTrue(content, content.contains("33.33%"));
        assertTrue(content, content.contains("答案：" + level.answer));
        assertTrue(content, content.contains("解析：" + level.exp));
        // The pass dialog's fixed size still fits the percentage, answer and explanation lines.
        assertPassDialogShowsEveryLine();

        // Confirm loads level 3 into the same activity, with its question and empty slots.
        clickDialog(R.id.tv_confirm);
        assertEquals("3", text(game, R.id.tv_level));
        assertEquals(app.data.LevelRepository.getLevels(context).get(2).content, text(game, R.id.tv_question));
        assertEquals("", slots(game));
    }

    @Test
    public void everyThirdWrongAnswerOpensTheFailGuideWhoseVideoFillsTheAnswer() {
        GameActivity game = openLevel(1);
        String answer = answer(game);
        GridView grid = game.findViewById(R.id.gv_candidate);
        String wrong = "";
        // Stops at the first candidate that differs from the answer's first character, so a row of
        // it can never be the answer.
        for (int i = 0; wrong.isEmpty() || answer.startsWith(wrong); i++) {
            wrong = (String) grid.getAdapter().getItem(i);
        }
        LinearLayout slots = game.findViewById(R.id.answer_layout);
        Dialog before = dialog();
        // Each full wrong fill counts one failure. For the first two, the slots are cleared by
        // clicking each one, and assertSame shows that no dialog has appeared yet.
        for (int fail = 1; fail <= 3; fail++) {
            assertSame(before, dialog());
            tap(game, wrong.repeat(answer.length()));
            for (int i = 0; i < slots.getChildCount() && fail < 3; i++) {
                slots.getChildAt(i).performClick();
            }
        }
        // After the third failure the fail guide opens, and its text mentions the count 3.
        assertTrue(dialogText(R.id.tv_content).contains("3"));

        // The guide's video fills the answer. That passes level 1, stores 2 as the next level and
        // opens the level 1 pass dialog.
        clickDialog(R.id.tv_confirm);
        assertEquals(answer, slots(game));
        assertEquals(2, ChannelProvider.getInstance().getProgress(context));
        assertEquals("第 1 关", dialogText(R.id.tv_title));
    }

    /** Within the size DialogHelper gives the pass dialog, its content has room for all its lines. */
    private static void assertPassDialogShowsEveryLine() {
        TextView content = dialog().findViewById(R.id.tv_content);
        // Lines times line height plus vertical padding is the height the text needs. For example,
        // 8 lines of 40 px with 10 px of padding each side need 340 px, which must not exceed the
        // laid-out height.
        int needed = content.getLineCount() * content.getLineHeight() + content.getPaddingTop() + content.getPaddingBottom();
        assertTrue(needed + " > " + content.getHeight(), needed <= content.getHeight());
    }

    private GameActivity passLastLevel() {
        // Level 6 is the last of the six, so its confirm reads as a finish and leads to the
        // all-passed dialog instead of a next level.
        GameActivity game = openLevel(6);
        tap(game, answer(game));
        assertPassDialogShowsEveryLine();
        assertEquals("完成", dialogText(R.id.tv_confirm));
        clickDialog(R.id.tv_confirm);
        assertEquals(game.getString(R.string.level_pass_content), dialogText(R.id.tv_content));
        return game;
    }

    @Test
    public void lastLevelLeadsToTheAllPassedDialogWhichGoesBackHome() {
        GameActivity game = passLastLevel();
        // Cancel on the all-passed dialog finishes the game screen.
        clickDialog(R.id.tv_cancel);
        assertTrue(game.isFinishing());
    }

    @Test
    public void allPassedDialogOpensMoreGames() {
        GameActivity game = passLastLevel();
        // Confirm on it starts RecomAppActivity.
        clickDialog(R.id.tv_confirm);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(RecomAppActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void continueOpensTheSavedLevelOrTheLevelScreen() {
        MainActivity main = launchMain();
        // On a first launch Continue opens the picker.
        main.findViewById(R.id.iv_continue_game).performClick();
        next(main, LevelActivity.class);

        // Stored 4 and 6 open those levels directly, 6 being the last one.
        for (int progress : new int[]{4, 6}) {
            ChannelProvider.getInstance().setCurrentLevel(context, progress);
            main.findViewById(R.id.iv_continue_game).performClick();
            assertEquals(String.valueOf(progress), text(next(main, GameActivity.class), R.id.tv_level));
        }

        // Stored 7, past the six levels, sends Continue back to the picker.
        ChannelProvider.getInstance().setCurrentLevel(context, 7);
        main.findViewById(R.id.iv_continue_game).performClick();
        next(main, LevelActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void taiwanLocaleReadsTheTraditionalTable() {
        GameActivity game = openLevel(1);
        assertEquals("什麼布剪不斷？", text(game, R.id.tv_question));
        assertEquals("瀑布", answer(game));
    }
}
