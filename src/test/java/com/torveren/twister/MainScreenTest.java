/*
 * Robolectric tests of the main screen's start-up gold, guide bubble, daily check-in, sound
 * toggle, exit dialog, leaderboard, auto-login and more-games button. Each launchMain builds a new
 * MainActivity in the same process, so GamePrefs values such as the launch count carry over
 * between launches in one test. Comparing dialog() with assertSame shows whether a launch opened a
 * new dialog.
 */
package com.torveren.twister;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.torveren.twister.activity.GameActivity;
import com.torveren.twister.activity.MainActivity;
import com.torveren.twister.activity.RecomAppActivity;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.utils.SoundManager;
import com.torveren.twister.view.GuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends GameTestBase {

    @Test
    public void firstLaunchGivesGoldOnceAndShowsTheGuideAtTheLeaderboardButtonOnce() {
        // The first launch grants 10 gold and counts launch 1.
        MainActivity main = launchMain();
        assertEquals(10, GamePrefs.getGold(context));
        assertEquals(1, GamePrefs.getLaunchTime(context));
        Dialog guide = dialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        int[] anchor = new int[2];
        main.findViewById(R.id.iv_leadboard).getLocationOnScreen(anchor);
        WindowManager.LayoutParams params = guide.getWindow().getAttributes();
        // The bubble sits at the leaderboard button's screen position moved by 10 across and 20
        // down.
        assertEquals(anchor[0] + 10, params.x);
        assertEquals(anchor[1] + 20, params.y);
        // The bubble's content is the single TextView that show() builds, found as the first child
        // of the window content.
        TextView content = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.guide_leaderboard), content.getText().toString());
        content.performClick();
        assertFalse(guide.isShowing());

        // A second launch keeps gold at 10, counts 2 and opens no dialog, so both the gold and the
        // guide come only once.
        launchMain();
        assertEquals(10, GamePrefs.getGold(context));
        assertEquals(2, GamePrefs.getLaunchTime(context));
        assertSame(guide, dialog());
    }

    @Test
    public void checkinFromTheThirdLaunchOnceADayAddsGold() {
        launchMain();
        launchMain();
        Dialog before = dialog();
        // The third launch is the first to offer the check-in.
        launchMain();
        assertNotSame(before, dialog());
        assertEquals("每日签到，可领取 10 金币", dialogText(R.id.tv_content));
        // Claiming adds 10 to the starting 10, making 20.
        clickDialog(R.id.tv_confirm);
        assertEquals(20, GamePrefs.getGold(context));
        assertEquals("领取成功，现有 20 金币", ShadowToast.getTextOfLatestToast());

        Dialog checkin = dialog();
        // A further launch right after claiming shows no new check-in.
        launchMain();
        assertSame(checkin, dialog());
    }

    @Test
    public void checkinAbandonOnlyClosesTheDialog() {
        // Two increments before the launch make this launch count as the third, so the check-in
        // appears at once.
        GamePrefs.incrementLaunchTime(context);
        GamePrefs.incrementLaunchTime(context);
        MainActivity main = launchMain();
        assertEquals(main.getString(R.string.checkin_abandon), dialogText(R.id.tv_cancel));
        // Abandoning closes the dialog and leaves gold at 10.
        clickDialog(R.id.tv_cancel);
        assertFalse(dialog().isShowing());
        assertEquals(10, GamePrefs.getGold(context));
    }

    @Test
    public void soundButtonTogglesIconAndSettingAndSilencesSounds() throws Exception {
        MainActivity main = launchMain();
        View sound = main.findViewById(R.id.iv_sound);
        // Reads the private static soundPool by reflection and clears its record, so only plays
        // from this test are checked.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(null);
        shadowOf(pool).clearPlayed();

        // With sound off, playCoin records no play of R.raw.coin; settle runs any work it queued
        // before the check.
        sound.performClick();
        assertFalse(GamePrefs.isSoundOn(context));
        assertEquals(R.drawable.btn_sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        SoundManager.getInstance().playCoin();
        settle();
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.coin));

        // Turning sound back on restores the icon and lets the same call play.
        sound.performClick();
        assertTrue(GamePrefs.isSoundOn(context));
        assertEquals(R.drawable.btn_sound, shadowOf(sound.getBackground()).getCreatedFromResId());
        SoundManager.getInstance().playCoin();
        settle();
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.coin));
    }

    @Test
    public void backKeyOpensTheExitDialogWhoseCancelKeepsTheGame() {
        MainActivity main = launchMain();
        // onKeyDown returns true for back, so the key is consumed and the exit dialog opens.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.exit_text), dialogText(R.id.tv_content));
        // Cancel closes the dialog and keeps the main screen running.
        clickDialog(R.id.tv_cancel);
        assertFalse(dialog().isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void leaderboardAndAchievementsShowWhatPassedLevelsReported() {
        // Passing level 5 reports the score and the achievement; the next main screen shows both
        // as toasts for 5 levels.
        GameActivity game = openLevel(5);
        tap(game, answer(game));
        clickDialog(R.id.tv_confirm);

        MainActivity main = launchMain();
        main.findViewById(R.id.iv_leadboard).performClick();
        assertEquals("通关排行榜: 5", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.iv_achievement).performClick();
        assertEquals("破解 5 关", ShadowToast.getTextOfLatestToast());
    }

    private static boolean autoLoginAsked() {
        // Detects the auto-login request by the LeaderboardManager log line.
        return ShadowLog.getLogsForTag("LeaderboardManager").stream().anyMatch(log -> log.msg.equals("autoLogin true"));
    }

    @Test
    public void autoLoginFromTheSecondLaunchUnlessAFailureWasStored() {
        // The first launch asks for no auto-login, and the second does.
        launchMain();
        assertFalse(autoLoginAsked());
        launchMain();
        assertTrue(autoLoginAsked());

        // Clearing the log drops the second launch's line, so the last check sees only the third
        // launch, which the stored cancel keeps from asking.
        ShadowLog.clear();
        GamePrefs.setLeadboardCancel(context, true);
        launchMain();
        assertFalse(autoLoginAsked());
    }

    @Test
    public void moreGamesOpensTheRecommendationsInTheThemeColour() {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_more_game).performClick();
        RecomAppActivity more = next(main, RecomAppActivity.class);
        View content = ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        // The recommendations screen's root view is painted solid #94cd00.
        assertEquals(Color.parseColor("#94cd00"), ((ColorDrawable) content.getBackground()).getColor());
    }
}
