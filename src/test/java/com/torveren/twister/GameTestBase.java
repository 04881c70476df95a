/*
 * A shared harness for the Robolectric game tests. It lets the application's background level load
 * finish before each test, builds each next screen from the intent the previous one fired, and
 * drives dialogs, candidate taps and answer slots. settle() is the sync point that every helper
 * ends with, so assertions see finished background tasks and the main-thread work they posted. The
 * level list lives in a singleton, so it is cleared after each test for the next start to refill.
 */
package com.torveren.twister;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.aig.schedule.WorkManagerAgent;
import com.torveren.twister.activity.GameActivity;
import com.torveren.twister.activity.LevelActivity;
import com.torveren.twister.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import progress.ChannelProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game as Android joins it: the application loads the levels in the background, the
 * screens start each other through their intents.
 */
public abstract class GameTestBase {

    /**
     * The Robolectric application, assigned before each test and used for preference reads and
     * writes.
     */
    protected Context context;

    @Before
    public void waitForApplicationStart() {
        context = RuntimeEnvironment.getApplication();
        settle();
    }

    /** The level list is one per process: emptied so that the next application load fills it anew. */
    @After
    public void clearLevels() {
        // Settles first so a load still running cannot refill the list after it is cleared.
        settle();
        app.db.LevelRepository.getInstance().getLevels().clear();
    }

    /** Waits for the background tasks queued so far, then runs what is due on the main thread. */
    protected static void settle() {
        // The latch opens when WorkManagerAgent runs the posted task; await fails the test after
        // 20 seconds instead of blocking forever.
        CountDownLatch latch = new CountDownLatch(1);
        WorkManagerAgent.post(latch::countDown);
        try {
            assertTrue(latch.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Advances the main looper by 600 ms, so posts delayed by up to that much also run, not
        // only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** The activity that from started last, created from its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, so each started screen is taken once. The class check
        // fails early if another screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the screen through create, start and resume to visible, then settle lets
        // its load finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens level id through Continue on the main screen, after the level screen stored the count. */
    protected GameActivity openLevel(int id) {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_play_game).performClick();
        next(main, LevelActivity.class);
        // Writing the level only now makes Continue open the game at id. LevelsTest shows Continue
        // falls back to the level screen once the stored level is past the count.
        ChannelProvider.getInstance().setCurrentLevel(context, id);
        main.findViewById(R.id.iv_continue_game).performClick();
        return next(main, GameActivity.class);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable resource that the image view id in row shows. */
    protected static int image(View row, int id) {
        // The shadow records which resource the drawable came from, so callers compare against
        // R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static Dialog dialog() {
        // The last dialog in the process, shown or not, so it can be one left from an earlier
        // screen; tests compare it with assertSame to see that no new one appeared.
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    protected static void clickDialog(int id) {
        // Settles after the click, so a task or follow-up dialog it queued is done before the next
        // dialog() lookup.
        dialog().findViewById(id).performClick();
        settle();
    }

    protected static String slots(GameActivity game) {
        // Joins the slot buttons' texts in order; a level with nothing filled gives the empty
        // string.
        LinearLayout layout = game.findViewById(R.id.answer_layout);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            builder.append(((Button) layout.getChildAt(i)).getText());
        }
        return builder.toString();
    }

    /** Taps the candidates that spell text. */
    protected static void tap(GameActivity game, String text) {
        GridView grid = game.findViewById(R.id.gv_candidate);
        // split("") gives one key per character, so an answer of two characters becomes two keys.
        // For each key the scan from position 0 clicks the first matching candidate, also when a
        // character repeats.
        for (String key : text.split("")) {
            int position = 0;
            while (!key.equals(grid.getAdapter().getItem(position))) {
                position++;
            }
            // A null view is enough to fire the grid's item-click listener for that position.
            grid.performItemClick(null, position, position);
        }
        // One settle after all taps lets the check that a full fill triggers finish before the
        // caller asserts.
        settle();
    }

    protected static String answer(GameActivity game) {
        // The shown level number counts from 1 and the list from 0, so level 2 reads index 1.
        return app.data.LevelRepository.getLevels(game).get(Integer.parseInt(text(game, R.id.tv_level)) - 1).answer;
    }
}
