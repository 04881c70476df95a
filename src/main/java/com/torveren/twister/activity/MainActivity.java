/*
 * Runs the main menu: onCreate finds the six image buttons, makes this activity their click
 * listener, and then calls initData. initData counts this launch, sets up the leaderboard and
 * draws the sound icon. onClick either starts another screen through an Intent or acts at once on
 * the LeaderboardManager singleton or the sound preference. onResume reads the launch count that
 * initData stored to choose between the daily check-in reward and a one-time leaderboard guide.
 * The shared state lives in GamePrefs, so the increment in initData must come before the reads in
 * initLeaderboard and onResume.
 */
package com.torveren.twister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import ads.AdConfigChecks;
import ads.AdManager;
import ads.StatReporter;
import progress.ChannelProvider;
import app.data.LevelRepository;
import listener.LeaderboardCallback;
import com.aig.debuglog.DebugLog;
import com.aig.toolkit.utils.ui.ToastHelper;
import com.aigame.ad.stat.AdEventLogger;
import com.torveren.leadboard.LeaderboardManager;
import com.torveren.twister.R;
import com.torveren.twister.activity.base.BaseActivity;
import com.torveren.twister.config.LevelData;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.utils.DialogHelper;
import com.torveren.twister.utils.ShareUtils;
import com.torveren.twister.utils.SoundManager;
import com.torveren.twister.view.GuideDialog;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView playButton;
    private ImageView continueButton;
    private ImageView moreGameButton;
    private ImageView leadboardButton;
    private ImageView achievementButton;
    private ImageView soundButton;
    /**
     * Holds this activity so the anonymous listeners and the delayed runnable can pass it as a
     * Context; it is set in onCreate before any other method reads it.
     */
    private MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before the init calls because initData and the callbacks it registers pass this
        // field as a Context, and if this line came after them they would get null.
        activity = this;

        // Views must be found first: bindListeners and updateSoundIcon dereference the button
        // fields, which are still null until initViews runs.
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void initViews() {
        playButton = findViewById(R.id.iv_play_game);
        continueButton = findViewById(R.id.iv_continue_game);
        moreGameButton = findViewById(R.id.iv_more_game);
        leadboardButton = findViewById(R.id.iv_leadboard);
        achievementButton = findViewById(R.id.iv_achievement);
        soundButton = findViewById(R.id.iv_sound);
    }

    @Override
    protected void initData() {
        AdEventLogger.init(activity);
        GamePrefs.initFirstLaunch(activity);

        AdManager.showInterstitial(this);

        //每次主界面启动，递增启动次数
        GamePrefs.incrementLaunchTime(activity);
        //Debug 状态下一次增加1000金币
        if (DebugLog.isDebug())
            GamePrefs.addGold(activity, 1000);

        // Runs after incrementLaunchTime, so the launch-count check inside initLeaderboard sees a
        // count that includes this launch.
        initLeaderboard();

        //每次启动完成后，刷新声音按钮
        updateSoundIcon();
    }

    @Override
    protected void bindListeners() {
        playButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        moreGameButton.setOnClickListener(this);
        leadboardButton.setOnClickListener(this);
        achievementButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to LeaderboardManager whatever its requestCode, so results of screens
        // the manager started reach it.
        LeaderboardManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The Intent starts with no target; only the three cases that break give it one, and the
        // cases that return never reach startActivity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_play_game:
                intent.setClass(this, LevelActivity.class);
                break;
            case R.id.iv_continue_game:
                List<LevelData> levels = LevelRepository.getLevels(activity);
                int progress = ChannelProvider.getInstance().getProgress(activity);
                // Progress p resumes the level at index p - 1, so progress 3 opens levels.get(2).
                // Only 1 to size qualify; any other value, including 0, falls back to level
                // selection.
                if (progress > 0 && progress <= levels.size()) {
                    LevelData continueLevel = levels.get(progress - 1);
                    intent.setClass(this, GameActivity.class);
                    // This putExtra overload takes a Serializable or Parcelable, and the key
                    // "curLevel" must match the one the game screen reads.
                    intent.putExtra("curLevel", continueLevel);
                } else
                    //没有可继续的关卡时，进入关卡选择
                    intent.setClass(this, LevelActivity.class);
                break;
            case R.id.iv_more_game:
                intent.setClass(this, RecomAppActivity.class);
                break;
            case R.id.iv_leadboard:
                // Returns instead of breaking because this action opens no screen of its own and
                // the empty Intent must not be started.
                LeaderboardManager.getInstance().showLeaderboard();
                return;
            case R.id.iv_achievement:
                LeaderboardManager.getInstance().showAchievements();
                return;
            case R.id.iv_sound:
                toggleSound();
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int launchTime = GamePrefs.getLaunchTime(activity);
        // The launch count was already incremented in initData during onCreate, so this reads the
        // current launch. onResume runs on every return to this screen, and the isShownToday and
        // isShowLeadboardGuide checks decide whether a dialog shows again.
        if (launchTime >= 3) {
            // A count of 3 or more shows the check-in, 1 shows the guide, and 2 shows nothing.
            showCheckinDialog();
        } else if (launchTime == 1) {
            showPromotionDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the activity does not finish; the user can
            // leave only through the exit dialog.
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initLeaderboard() {
        //从第二次启动进入主界面开始自动登陆
        if (GamePrefs.getLaunchTime(activity) >= 2 && AdConfigChecks.isAutoLoginEnabled()) {
            boolean isLeadboardCancel = GamePrefs.isLeadboardCancel(activity);
            //只要用户未手动取消，则一直自动登陆
            if (!isLeadboardCancel) {
                LeaderboardManager.getInstance().setAutoLogin(true);
                DebugLog.log("LeadBoardManager", "autoLogin");
            } else {
                DebugLog.log("LeadBoardManager", "autoLogin canceled by user,stop autoLogin");
            }
        }

        String gameName = activity.getResources().getString(R.string.leaderboard);
        // The callback's onFailure stores leadboardCancel as true, so after any failure the check
        // above stops enabling auto-login on later launches.
        LeaderboardManager.getInstance().init(this, new LeaderboardCallback() {
            @Override
            public void onFailure(String message) {
                if (DebugLog.isDebug())
                    ToastHelper.show(activity, message);
                GamePrefs.setLeadboardCancel(activity, true);
                StatReporter.reportEvent(activity, message);
            }

            @Override
            public void onConnected(Bundle options) {
                // The leaderboard popup is attached to the container view only once the connection
                // succeeds.
                LeaderboardManager.getInstance().setPopupView(findViewById(R.id.container));
            }
        }, gameName);
        // connect is called on every launch, whatever the launch count or cancel flag decided
        // above.
        LeaderboardManager.getInstance().connect();
    }

    /**
     * Reads the stored setting, writes the opposite value and shows the icon for the new state, so
     * the icon and the preference stay in step with updateSoundIcon.
     */
    private void toggleSound() {
        if (GamePrefs.isSoundOn(activity)) {
            soundButton.setBackgroundResource(R.drawable.btn_sound_off);
            GamePrefs.setSoundOn(activity, false);
        } else {
            soundButton.setBackgroundResource(R.drawable.btn_sound);
            GamePrefs.setSoundOn(activity, true);
        }
    }

    private void updateSoundIcon() {
        if (GamePrefs.isSoundOn(activity))
            soundButton.setBackgroundResource(R.drawable.btn_sound);
        else
            soundButton.setBackgroundResource(R.drawable.btn_sound_off);
    }

    private void showExitDialog() {
        String msg = activity.getResources().getString(R.string.exit_text);
        DialogHelper.getInstance().showConfirmDialog(activity, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().release();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().release();
                // The accept button ends the whole process instead of calling finish, so no other
                // activity in the task survives.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    private void showCheckinDialog() {
        if (!ShareUtils.isShownToday(activity)) {
            // The 10 in the message is the same amount that addGold grants when the user accepts.
            String msg = String.format(activity.getResources().getString(R.string.checkin_content), 10);
            String negBtn = activity.getResources().getString(R.string.checkin_abandon);
            String posBtn = activity.getResources().getString(R.string.checkin_obtain);
            DialogHelper.getInstance().showMessageDialog(activity, msg, negBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.getInstance().release();
                }
            }, posBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.getInstance().release();
                    // addGold returns the new total, and that total, not the 10 added, is what the
                    // toast shows.
                    int totalGold = GamePrefs.addGold(activity, 10);
                    String infoText = String.format(activity.getResources().getString(R.string.gold_obtain_success), totalGold);
                    ToastHelper.show(activity, infoText);
                    SoundManager.getInstance().playCoin();
                }
            });
        }
    }

    private void showPromotionDialog() {
        // The no-argument Handler uses the current thread's looper, here the main thread, and runs
        // the guide 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked and then set inside the runnable, so across every resume the
                // guide shows at most once.
                if (GamePrefs.isShowLeadboardGuide(activity))
                    return;
                GamePrefs.setShowLeadboardGuide(activity, true);

                GuideDialog dialog = new GuideDialog(activity);
                // The guide is anchored above the leaderboard button, shifted 10 px right and 20
                // px down.
                dialog.setGravity(Gravity.TOP)
                        .setAnchorView(leadboardButton)
                        .setOffsetY(20)
                        .setOffsetX(10)
                        .setContent(null)
                        .setListener(null);
                dialog.show();
            }
        }, 500);
    }

}
