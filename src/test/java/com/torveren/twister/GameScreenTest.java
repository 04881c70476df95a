/*
 * Robolectric tests of the game screen's answer, gold and help buttons and of the pass dialog,
 * each opening a level through GameTestBase.openLevel. Every test starts with the 10 gold of the
 * first launch. Each dialog click settles background work, so the GamePrefs values and the views
 * are current when they are checked.
 */
package com.torveren.twister;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.torveren.twister.activity.GameActivity;
import com.torveren.twister.config.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends GameTestBase {

    @Test
    public void answerButtonSpendsTenGoldToFillTheAnswer() {
        // Confirming spends all of the starting gold, 10 − 10 = 0. It fills every slot with the
        // answer, and a full correct fill passes the level, so the pass dialog titled level 1
        // follows.
        GameActivity game = openLevel(1);
        game.findViewById(R.id.iv_answer).performClick();
        assertEquals("花费 10 金币查看答案吗？", dialogText(R.id.tv_content));
        clickDialog(R.id.tv_confirm);
        assertEquals(0, GamePrefs.getGold(context));
        assertEquals(answer(game), slots(game));
        assertEquals("第 1 关", dialogText(R.id.tv_title));
    }

    @Test
    public void answerButtonWithoutEnoughGoldLeadsToTheGoldVideo() {
        GameActivity game = openLevel(1);
        // Leaves 5 gold, below the 10 the answer costs, so the button offers the video instead.
        // The video brings it to 5 + 10 = 15 and leaves the slots empty.
        GamePrefs.spendGold(context, 5);
        game.findViewById(R.id.iv_answer).performClick();
        assertEquals(game.getString(R.string.gold_insufficient), dialogText(R.id.tv_content));
        clickDialog(R.id.tv_confirm);
        assertEquals("看完视频可获得 10 金币", dialogText(R.id.tv_content));
        clickDialog(R.id.tv_confirm);
        assertEquals(15, GamePrefs.getGold(context));
        assertEquals("", slots(game));
    }

    @Test
    public void goldButtonPlaysTheVideoForTenGold() {
        // The starting 10 plus the video's 10 makes 20, both in storage and on the counter.
        GameActivity game = openLevel(1);
        game.findViewById(R.id.iv_win_gold).performClick();
        clickDialog(R.id.tv_confirm);
        assertEquals(20, GamePrefs.getGold(context));
        assertEquals("20", text(game, R.id.tv_gold));
        assertEquals("获得 10 金币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpButtonSharesAScreenshotThroughTheFileProvider() {
        // The click writes idiom.png under the external files directory before starting the
        // chooser. The shared stream is a content URI under the app's FileProvider authority.
        GameActivity game = openLevel(1);
        game.findViewById(R.id.iv_help).performClick();
        File shot = new File(game.getExternalFilesDir(null), "idiom.png");
        assertTrue(shot.length() > 0);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torveren.twister.fileprovider", uri.getAuthority());
    }

    @Test
    public void passDialogOfEveryFifthLevelSharesTheResult() {
        // On level 5 the pass dialog's cancel button shares the passed count with the store link.
        // The game still moves on to level 6.
        GameActivity game = openLevel(5);
        tap(game, answer(game));
        assertEquals("分享成就", dialogText(R.id.tv_cancel));
        clickDialog(R.id.tv_cancel);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("通过了 5 关"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.torveren.twister"));
        assertEquals("6", text(game, R.id.tv_level));
    }

    @Test
    public void passDialogOfOtherLevelsOpensTheLeaderboard() {
        // On level 2 the same button opens the leaderboard, whose score appears as a toast.
        GameActivity game = openLevel(2);
        tap(game, answer(game));
        assertEquals("排行榜", dialogText(R.id.tv_cancel));
        clickDialog(R.id.tv_cancel);
        assertEquals("通关排行榜: 2", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(game, R.id.tv_level));
    }

    @Test
    public void bannerShowsOnceAfterTwoPassedLevels() {
        GameActivity game = openLevel(1);
        LinearLayout ad = game.findViewById(R.id.layout_ad);
        // Passes levels 1 to 3 in a row. The banner container is empty after the first pass and
        // holds exactly one view after the second and after the third, so it is added once and not
        // again.
        for (int passed = 1; passed <= 3; passed++) {
            tap(game, answer(game));
            clickDialog(R.id.tv_confirm);
            assertEquals(passed < 2 ? 0 : 1, ad.getChildCount());
        }
    }
}
