/*
 * Runs one puzzle screen for the level passed in the intent. It shows the question, a row of empty
 * answer slots sized to the answer, and a shuffled grid of up to 18 candidate characters. Tapping
 * a candidate fills the first empty slot. A full, matching row advances the saved level and opens
 * a pass dialog whose buttons load the next level in this same activity. Gold stored through
 * GamePrefs pays for revealing answers, while rewarded ads either earn gold or reveal the answer.
 * Full but wrong rows are counted, and every third one may offer an answer ad.
 */
package com.torveren.twister.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aig.debuglog.DebugLog;
import com.aig.toolkit.utils.ui.ToastHelper;
import com.aigame.ad.stat.AdEventLogger;
import com.torveren.leadboard.LeaderboardManager;
import com.torveren.twister.R;
import com.torveren.twister.activity.base.BaseActivity;
import com.torveren.twister.activity.adapter.AnswerAdapter;
import com.torveren.twister.config.AchievementConfig;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.config.LevelData;
import com.torveren.twister.utils.DialogHelper;
import com.torveren.twister.utils.DigitImageUtils;
import com.torveren.twister.utils.ScreenshotUtils;
import com.torveren.twister.utils.ShareUtils;
import com.torveren.twister.utils.SoundManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import progress.ChannelProvider;
import app.data.LevelRepository;
import ads.AdConfigChecks;
import ads.AdManager;
import callback.AdCallback;

/**
 * game activity
 *
 */
public class GameActivity extends BaseActivity implements View.OnClickListener,
		OnItemClickListener {

	private static final String TAG = "GameActivity";

	private Bitmap screenshot;

	private TextView levelText;// 头部标题view
	private TextView goldText;
	private ImageView backButton;// 返回按钮
	private ImageView helpButton;// 提示按钮，分享谜题图片
	private ImageView goldButton;// 金币按钮，观看广告获取金币
	private ImageView answerButton; // 显示答案按钮

	private TextView questionText;// 显示题目的text
	/**
	 * 这个layout用于放答案button,每过一关这个layout会重绘button
	 */
	private LinearLayout answerLayout;

	private GridView candidateGrid;// 显示候选字的gridview ,最多显示18个
	private LinearLayout adLayout;// banner广告layout

	/**
	 * Level on screen, read from the intent at creation and replaced by loadNextLevel; the
	 * refresh, answer check and dialogs all read its answer, note, content and id.
	 */
	private LevelData currentLevel;// 当前显示的level

	/**
	 * Alias for this, assigned first in onCreate; the listeners and helpers below use it as their
	 * context, so it must be set before any of them run.
	 */
	private GameActivity activity;
	/**
	 * Kept in the same shuffled order given to the grid adapter, so onItemClick can map a grid
	 * position straight back to its character.
	 */
	private List<String> candidates;// 候选字

	/**
	 * Counts full but wrong rows since this activity was created; loading a new level does not
	 * reset it.
	 */
	private int failCount = 0;// 失败次数
	/**
	 * Set once the banner is requested, so loadNextLevel shows it at most once per activity
	 * instance.
	 */
	private boolean bannerShown;// banner广告显示标记
	/**
	 * Filled lazily by loadNextLevel from LevelRepository the first time a next level is needed.
	 */
	private List<LevelData> allLevels;
	// 过的关卡数，失败和退出不计
	private int passedLevels;

	/**
	 * 显示全部关卡通过后的对话框，可返回或打开推荐应用页
	 */
	private void showLevelPassDialog() {
		// Cancel finishes this activity; confirm opens RecomAppActivity without finishing this
		// one.
		String msg = activity.getResources().getString(R.string.level_pass_content);
		String cancelStr = activity.getResources().getString(R.string.back_to_home);
		String confirmStr = activity.getResources().getString(R.string.challenge_more);
		DialogHelper.getInstance().showMessageDialog(activity, msg, cancelStr,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						activity.finish();
					}
				}, confirmStr, new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(activity, RecomAppActivity.class);
						activity.startActivity(i);

					}
				});
	}

	/**
	 * 显示答案的video广告，观看成功后显示答案，换下一关
	 */
	private void showAnswerAd() {
		AdCallback callback = new AdCallback() {

			@Override
			public void onRewarded() {
				// The reward can arrive after the player has left, so the slots are only filled
				// while the activity is still alive.
				if (null == activity || activity.isDestroyed()) {
					return;
				}
				autoFillAnswer();
			}

			@Override
			public void onFailed() {
				ToastHelper.show(activity,
						activity.getResources().getString(R.string.reward_failed));
			}
		};

		AdManager.showAdView(activity, callback, false);
	}

	/**
	 * 显示观看广告获取金币的对话框，对话框有两个按钮，一个是取消，一个是确认后显示video广告
	 * 对话框的具体实现在{DialogHelper}类里
	 */
	private void showGoldRewardDialog() {
		AdEventLogger.logDialogShow(activity);
		String msgFormat = activity.getResources().getString(R.string.reward_content);
		// Only the message uses this 10; the amount actually credited is a separate literal in
		// giveGoldReward, so the two must be changed together.
		int gold = 10;
		String msg = String.format(msgFormat, gold);
		DialogHelper.getInstance().showConfirmDialog(activity, msg,
				new OnClickListener() {// cancel

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();
						AdEventLogger.logDialogCancel(activity);
					}
				}, new OnClickListener() {// confirm 观看广告获取金币

					@Override
					public void onClick(View v) {
						// The dialog is released before giveGoldReward opens the rewarded ad.
						AdEventLogger.logDialogConfirm(activity);
						DialogHelper.getInstance().release();
						giveGoldReward();
					}
				});
	}

	/**
	 * 玩家分享提示图片
	 */
	private void shareHelpImage() {
		AdEventLogger.logHelpShare(activity);
		// saveScreenshot may return null; in that case a null File is forwarded instead of
		// building a File from a null path.
		String path = ScreenshotUtils.saveScreenshot(activity, "idiom.png");
		ShareUtils.shareImage(activity, path == null ? null : new File(path));

	}

	/**
	 * 玩家分享成就，分享已经通过的关卡总数和应用链接
	 */
	private void shareResult() {
		AdEventLogger.logResultShare(activity);
		String msgFormat = getResources().getString(R.string.share_text);
		// The saved level is the next one to play, because passing stores id + 1, so subtracting 1
		// gives the number already passed; for example, saved level 12 shares 11.
		int level = ChannelProvider.getInstance().getCurrentLevel(activity) - 1;
		String msg = String.format(msgFormat, level);
		// A store page address built from the package name is appended directly after the
		// formatted text, with no separator.
		String target = "https://play.google.com/store/apps/details?id="
				+ activity.getPackageName();
		msg += target;
		ShareUtils.shareText(activity, msg);

	}

	/**
	 * Plays a rewarded ad. On reward it credits 10 gold through GamePrefs, re-reads the stored
	 * total for the header and plays the coin sound. On failure it only shows a toast.
	 */
	private void giveGoldReward() {
		AdEventLogger.logGoldVideo(activity);
		AdCallback callback = new AdCallback() {

			@Override
			public void onRewarded() {
				final int gift = 10;
				String msg = String.format(
						activity.getResources().getString(R.string.reward_success), gift);
				ToastHelper.show(activity, msg);

				GamePrefs.addGold(activity, gift);
				int gold = GamePrefs.getGold(activity);
				goldText.setText("" + gold);

				SoundManager.getInstance().playCoin();

			}

			@Override
			public void onFailed() {
				ToastHelper.show(activity,
						activity.getResources().getString(R.string.reward_failed));
			}
		};
		AdManager.showAdView(activity, callback, false);
	}

	/**
	 * 从intent里获得传入的关卡信息
	 */
	private void readLevelFromIntent() {
		// Expects a parcelable LevelData under the key curLevel; it must be read before
		// bindEvents, which draws the level.
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			currentLevel = intent.getParcelableExtra("curLevel");
		}

	}

	/**
	 * 绘制解题区域的几个button
	 */
	private void buildAnswerSlots() {
		// Creates one slot per character. split("") yields single characters, and the check below
		// skips a leading empty element if the split produces one, so a four-character answer
		// gives four slots.
		String[] answers = currentLevel.answer.split("");
		int len = answers.length;
		int index = 0;
		if (answers.length > 0 && TextUtils.isEmpty(answers[0])) {
			index = 1;
		}
		answerLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Old slots are removed first because this runs again for each new level on the same
		// layout.
		answerLayout.removeAllViews();
		for (int i = index; i < len; i++) {
			final Button button = new Button(activity);
			button.setBackgroundResource(R.drawable.btn_answer_selector);
			button.setTextColor(Color.parseColor("#000000"));
			button.setTextSize(22);
			button.getPaint().setFakeBoldText(true);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					DigitImageUtils.dpToPx(activity, 50),
					DigitImageUtils.dpToPx(activity, 50));
			lp.gravity = Gravity.CENTER;
			lp.setMargins(10, 10, 10, 10);
			button.setLayoutParams(lp);
			answerLayout.addView(button);
			// Tapping a slot clears it, so onItemClick, which fills the leftmost empty slot, can
			// refill it.
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					button.setText("");
					SoundManager.getInstance().playClick();
				}
			});
		}
	}

	/**
	 * 刷新标题区域的数据，金币数，level data的数据
	 */
	private void refreshHeader() {
		if (currentLevel != null) {
			levelText.setText(String.valueOf(currentLevel.id));
		}

		int gold = GamePrefs.getGold(activity);
		goldText.setText("" + gold);

		questionText.setText(currentLevel.content);

		// Leaderboard attachment errors are caught and printed so they cannot stop the level from
		// being shown.
		try {

			LeaderboardManager.getInstance()
					.attachTo(findViewById(R.id.container));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载下一关数据，这个方法可以在不结束当前activity的情况下加载下一关
	 * 
	 */
	private void loadNextLevel() {
		passedLevels++;
		// Captured before currentLevel is replaced, so the achievement below is reported for the
		// level just finished.
		int curLevel = currentLevel.id;

		// 初始化levels数据
		if (allLevels == null || allLevels.size() == 0) {
			// Levels are loaded only once: first from the repository's stored data, and if that is
			// empty the repository is initialised and read again.
			DebugLog.debug(TAG, "allLevels == null,get data from cache");
			allLevels = LevelRepository.getLevels(activity);
			if (allLevels == null || allLevels.size() == 0) {
				DebugLog.debug(TAG, "allLevels == null,get data from db");
				LevelRepository.initLevels(activity);
				allLevels = LevelRepository.getLevels(activity);
			}
		}
		// The finished level's id is used as the list index of the following level; for example,
		// after id 7 the screen shows allLevels.get(7).
		currentLevel = allLevels.get(curLevel);

		refreshViews();

		// 广告的显示控制，通过的关卡数满足条件后显示banner
		Log.e("AdmobManager", "passedLevels:" + passedLevels + ",bannerShown:"
				+ bannerShown);
		// Uses this activity's own passed count, not the saved level, so the banner condition
		// restarts with each new GameActivity.
		if (AdConfigChecks.isLevelPassed(passedLevels) && !bannerShown) {

			bannerShown = true;
			AdManager.showBanner(activity, adLayout);

		}

		// 记录通关成就
		AchievementConfig.reportAchievement(activity, curLevel);

	}

	/**
	 * 刷新数据，包括头部标题数据，答案区域数据，候选字区域数据
	 */
	private void refreshViews() {
		// Header first, then slots sized to the answer, then candidates; all three read
		// currentLevel, which must already be set.
		refreshHeader();
		buildAnswerSlots();
		loadCandidates();
	}

	/**
	 * 自动填答案，当按了提示按钮或广告提示后直接显示答案
	 */
	private void autoFillAnswer() {
		// Empty strings from split("") are dropped so characters line up with slot indexes; slots
		// beyond the answer length keep their text.
		String[] ans = currentLevel.answer.split("");
		List<String> keys = Arrays.asList(ans);
		List<String> answerChars = new ArrayList<String>();
		for (String string : keys) {
			if (!"".equals(string)) {
				answerChars.add(string);
				continue;
			}
		}
		int len = answerChars.size();
		for (int i = 0; i < answerLayout.getChildCount(); i++) {
			Button button = (Button) answerLayout.getChildAt(i);
			if (i < len) {
				button.setText(answerChars.get(i));
			}

		}
		// Marks the level passed before the dialog, as onItemClick does; passing 1 to showGameOver
		// withholds the 1-gold bonus.
		ChannelProvider.getInstance().setCurrentLevel(activity, currentLevel.id + 1);
		// Delayed 200 ms through a Handler on the calling thread's looper, so the filled slots can
		// be drawn before the pass dialog appears.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				showGameOver(1);

			}
		}, 200);

	}

	/**
	 * 当点击显示答案按钮时触发的方法 玩家必须有足够的金币才能直接显示答案；
	 */
	private void onAnswerHintClicked() {
		AdEventLogger.logAnswerClick(activity);
		// Revealing needs at least REVEAL_COST gold; with less, the player goes through the
		// not-enough-gold dialog toward the gold ad instead.
		if (GamePrefs.getGold(activity) >= GamePrefs.REVEAL_COST) {
			String msgFormat = getResources().getString(R.string.get_answer_text);
			String msg = String.format(msgFormat, GamePrefs.REVEAL_COST);
			DialogHelper.getInstance().showConfirmDialog(activity, msg,
					new OnClickListener() {// cancel

						@Override
						public void onClick(View v) {
							DialogHelper.getInstance().release();

						}
					}, new OnClickListener() {// confirm 扣除金币并显示答案

						@Override
						public void onClick(View v) {

							DialogHelper.getInstance().release();
							// Gold is deducted only on confirm, and the header is refreshed from
							// the stored total before the answer is filled.
							GamePrefs.spendGold(activity, GamePrefs.REVEAL_COST);
							goldText.setText("" + GamePrefs.getGold(activity));
							autoFillAnswer();

						}
					});

		} else {
			showNotEnoughGold();
		}

	}

	/**
	 * 显示每三次失败弹出的引导广告对话框，点击cancel关闭对话，点击confirm观看广告后显示答案并换下一关
	 * 
	 * @param failTimes 失败次数
	 */
	private void showFailGuide(int failTimes) {
		String msgFormat = activity.getResources().getString(
				R.string.fail_guide_content);
		// The count shown is the running total of failures, for example 3, then 6.
		String content = String.format(msgFormat, failTimes);
		String cancelText = activity.getResources().getString(R.string.cancel);
		String confirmText = activity.getResources().getString(R.string.confirm);

		AdEventLogger.logDialogShow(activity);
		DialogHelper.getInstance().showMessageDialog(activity, content, cancelText,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AdEventLogger.logDialogCancel(activity);
						DialogHelper.getInstance().release();

					}
				}, confirmText, new OnClickListener() {

					@Override
					public void onClick(View v) {
						AdEventLogger.logDialogConfirm(activity);
						DialogHelper.getInstance().release();

						// Confirm leads to the rewarded answer ad, whose reward fills the answer
						// and opens the pass dialog.
						showAnswerAd();

					}
				});

	}

	/**
	 * 显示过关对话框 关卡数为5的倍数时左边按钮为分享，否则为排行榜，关卡信息，关卡解析等传入参数
	 */
	private void showPassDialog(int levelIndex, final String title,
			final String content, final String answer, final String explain) {
		boolean isShareLevel = false;

		// Every fifth level offers sharing instead of the leaderboard; for example, level 10 shows
		// share and level 11 shows the leaderboard.
		if (levelIndex % 5 == 0) {
			isShareLevel = true;
		}

		final boolean isShare = isShareLevel;

		String leftTxt = getResources().getString(
				isShare ? R.string.share_archivement : R.string.leadboard_btn);
		String rightTxt = getResources().getString(R.string.next);

		DialogHelper.getInstance().showGameOverDialog(activity, title,
				content, answer, explain, leftTxt, new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();

						// Whichever button is pressed, the next level is then loaded in this same
						// activity.
						if (isShare) {
							shareResult();
						} else {
							LeaderboardManager.getInstance().showLeaderboard();
						}

						// 加载下一关数据，这个方法可以在不结束当前activity的情况下加载下一关
						loadNextLevel();
					}
				}, rightTxt, new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();

						// 加载下一关数据，这个方法可以在不结束当前activity的情况下加载下一关
						loadNextLevel();
					}
				});
	}

	/**
	 * 答案正确后显示过关对话框，包括关卡信息，通关率，答案和解析；
	 * filledByHint为0时表示玩家自己答对，奖励1金币
	 */
	private void showGameOver(int filledByHint) {
		AdEventLogger.logGameOver(this);
		AdEventLogger.logLevelFinished(this, currentLevel.id);
		String rate = "";
		int passedCount = 0;

		// autoFillAnswer passes 1, so only a row completed by the player earns the bonus.
		if (filledByHint == 0) {
			// 提升奖励
			int gift = 1;
			// addGold returns the new total, which is shown directly without another read.
			int gold = GamePrefs.addGold(activity, gift);
			goldText.setText("" + gold);
		}
		// 通关率计算
		passedCount = currentLevel.id;
		int levelCount = ChannelProvider.getInstance().getLevelCount(activity);
		// The rate is the finished level id over the total level count; for example, id 25 of 500
		// gives 25 * 100 / 500 = 5.0 before formatting.
		float rateNum = passedCount * 1.0f * 100 / (levelCount * 1.0f);
		rate = ShareUtils.formatDecimal(rateNum) + "%";

		String title = String.format(activity.getResources().getString(R.string.level),
				passedCount);
		String hint = String.format(
				activity.getResources().getString(R.string.gameover_content), rate);

		// 游戏答案
		String answer = activity.getResources().getString(R.string.answer)
				+ currentLevel.answer;
		String explain = "";

		if (!TextUtils.isEmpty(currentLevel.exp)) {
			explain = activity.getResources().getString(R.string.explain)
					+ currentLevel.exp;
		}

		SoundManager.getInstance().playWin();

		// When the finished id equals the level count, the completion dialog replaces the pass
		// dialog and no next level is loaded.
		if (passedCount == levelCount) {// 所有关卡都已通关
			showCompleteDialog(title, hint, answer, explain);
		} else {
			// show dialog
			showPassDialog(passedCount, title, hint, answer, explain);
		}

		String delimiter = activity.getResources().getString(R.string.leaderboard);// 排行榜

		// The finished level id is submitted as the score, with the leaderboard string resource as
		// the second argument.
		LeaderboardManager.getInstance()
				.submitScore(currentLevel.id, delimiter);

	}

	/**
	 * 完成全部关卡的对话框处理，可分享成就或显示全部通关对话框
	 * @param title
	 * @param content
	 * @param answer
	 * @param explain
	 */
	private void showCompleteDialog(String title, String content, String answer,
			String explain) {
		// 关卡已经全部通关
		String leftTxt = getResources().getString(R.string.share_archivement);
		// This button leads to showLevelPassDialog, which offers returning home or opening
		// RecomAppActivity.
		String rightTxt = getResources().getString(R.string.level_complete);

		DialogHelper.getInstance().showGameOverDialog(activity, title, content,
				answer, explain, leftTxt, new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();

						shareResult();
					}
				}, rightTxt, new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();

						showLevelPassDialog();

					}
				});
	}

	/**
	 * 金币不足对话框，确认后显示观看广告获取金币的对话框
	 */
	private void showNotEnoughGold() {

		// Confirm chains to showGoldRewardDialog, which can in turn start the gold ad.
		DialogHelper.getInstance().showConfirmDialog(activity,
				getResources().getString(R.string.gold_insufficient),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogHelper.getInstance().release();

					}
				}, new OnClickListener() {

					@Override
					public void onClick(View v) {

						DialogHelper.getInstance().release();

						showGoldRewardDialog();

					}
				});

	}

	@Override
	protected void initViews() {
		backButton = findViewById(R.id.iv_back);
		levelText = findViewById(R.id.tv_level);
		goldText = findViewById(R.id.tv_gold);
		questionText = findViewById(R.id.tv_question);
		answerLayout = findViewById(R.id.answer_layout);
		candidateGrid = findViewById(R.id.gv_candidate);
		helpButton = findViewById(R.id.iv_help);
		goldButton = findViewById(R.id.iv_win_gold);
		answerButton = findViewById(R.id.iv_answer);
		adLayout = findViewById(R.id.layout_ad);
	}

	@Override
	protected void initData() {
		// Runs after bindEvents has already drawn the level; the ad is requested with a null
		// callback, so nothing here reacts to its result.
		AdManager.showAdView(activity, null, true);

		// 清除本关的成就记录
		AchievementConfig.clearAchievement(activity, currentLevel.id);

	}

	@Override
	protected void bindEvents() {
		backButton.setOnClickListener(this);
		candidateGrid.setOnItemClickListener(this);
		helpButton.setOnClickListener(this);
		goldButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);

		// The first level is drawn only after initViews has found the views and all listeners are
		// set.
		refreshViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 显示答案按钮，消耗金币显示答案
		case R.id.iv_answer:
			onAnswerHintClicked();
			break;
		case R.id.iv_back:
			activity.finish();
			break;
		case R.id.iv_help:

			shareHelpImage();
			break;
		case R.id.iv_win_gold:

			// 观看广告获取金币
			showGoldRewardDialog();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game);
		activity = this;

		AdEventLogger.logGameStart(this);

		// 接收传入的关卡信息level data
		readLevelFromIntent();

		// Order matters: views must exist before bindEvents draws the level, and initData needs
		// the currentLevel read from the intent.
		initViews();
		bindEvents();
		initData();
	}

	/**
	 * GridView点击事件，把候选字填入第一个空的答案格，填满后校验答案
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the shuffled candidates list, which is the same list the grid adapter
		// shows.
		String key = candidates.get(position);
		StringBuilder builder = new StringBuilder();
		int index = 0;
		// Fills the leftmost empty slot; index counts the filled slots passed over, so it reaches
		// the child count only if every slot was already full.
		for (int i = 0; i < answerLayout.getChildCount(); i++) {

			Button b = (Button) answerLayout.getChildAt(i);
			if (TextUtils.isEmpty(b.getText())) {
				b.setText(key);
				break;
			}
			index++;

		}
		// A tap on a full row is ignored: no sound and no re-check.
		if (index == answerLayout.getChildCount()) {
			Log.i(TAG, "answer is full");
			return;
		}
		for (int i = 0; i < answerLayout.getChildCount(); i++) {
			Button b = (Button) answerLayout.getChildAt(i);
			builder.append(b.getText());
		}

		SoundManager.getInstance().playClick();

		// Empty slots contribute nothing to the builder, so a partly filled row is shorter than
		// the answer and does not match.
		if (currentLevel.answer.equals(builder.toString())) {
			Log.i(TAG, "right answer,turn to next level");
			ChannelProvider.getInstance().setCurrentLevel(activity, currentLevel.id + 1);

			showGameOver(0);

		} else {
			Log.i(TAG, "answer miss match,hurry up");
			try {

				// 答案填满但错误时累计失败次数，每三次弹出引导
				if (currentLevel.answer.length() == builder.toString().length()) {
					// Only a row as long as the answer counts as a failure; the 3rd, 6th and 9th
					// failures reach the guide check, and the guide appears only if the ad config
					// enables it.
					failCount++;
					DebugLog.debug(TAG, "failCount:" + failCount);
					if (failCount % 3 == 0) {
						boolean failGuide = AdConfigChecks.isFailGuideEnabled();
						DebugLog.debug(TAG, "failGuide：" + failGuide);
						if (failGuide) {
							showFailGuide(failCount);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 取到本关卡的候选字，最多保留18个，打乱后显示在gridview中
	 * 
	 */
	public void loadCandidates() {
		// The note string supplies the candidates, one character each, with empty split elements
		// skipped.
		String[] temps = currentLevel.note.split("");
		candidates = new ArrayList<>();
		for (int i = 0; i < temps.length; i++) {
			if (!TextUtils.isEmpty(temps[i])) {
				candidates.add(temps[i]);
			}

		}
		// Characters beyond 18 are dropped from the end before shuffling, so the kept ones are the
		// first 18 of the note.
		while (candidates.size() > 18) {
			candidates.remove(candidates.size() - 1);
		}

		Collections.shuffle(candidates);
		AnswerAdapter adapter = new AnswerAdapter(activity, candidates);
		candidateGrid.setAdapter(adapter);

	}

}
