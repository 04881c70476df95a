/*
 * Shows the level-selection screen. onCreate finds the header views and starts a background load
 * of the stored levels; the worker then signals a Handler created in onCreate on the main thread.
 * When the message arrives, the header shows the saved current level and gold, and each level is
 * marked passed or not against that saved level. A single selection fragment holding the whole
 * list is then placed in the ViewPager. An empty level list leaves the pager without an adapter.
 */
package com.torveren.twister.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.aig.schedule.WorkManagerAgent;
import com.torveren.twister.R;
import com.torveren.twister.activity.base.BaseFragmentActivity;
import com.torveren.twister.activity.adapter.FragmentAdapter;
import com.torveren.twister.config.GamePrefs;
import com.torveren.twister.config.LevelData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import progress.ChannelProvider;
import app.data.LevelRepository;
import levelselect.LevelSelectFragment;

public class LevelActivity extends BaseFragmentActivity implements OnClickListener {

	// 有关页面
	private List<Fragment> fragments;
	private FragmentAdapter adapter;// viewpager适配器

	private FragmentManager fragmentManager;

	private static final int LEVELS_PER_PAGE = 100;

	private LevelHandler handler;
	private static final int MSG_LEVELS_LOADED = 1;

	private Activity activity;
	private int currentLevel = -1;
	private int pageIndex = -1;
	private int levelCount = -1;
	private ArrayList<LevelData> levels;
	private List<ImageView> points;

	private TextView levelText;
	private TextView goldText;
	private ImageView backButton;
	private ViewPager viewPager;

	private void findViews() {
		viewPager = findViewById(R.id.viewpager);
		backButton = findViewById(R.id.iv_back);
		levelText = findViewById(R.id.tv_level);
		goldText = findViewById(R.id.tv_gold);
	}

	private void refreshHeader() {
		currentLevel = ChannelProvider.getInstance().getCurrentLevel(activity);
		// For example, saved level 250 gives page 2 with 100 levels per page.
		pageIndex = currentLevel / LEVELS_PER_PAGE;

		levelCount = levels.size();

		levelText.setText(String.valueOf(currentLevel));
		int gold = GamePrefs.getGold(activity);
		goldText.setText(String.valueOf(gold));

	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		loadLevelsAsync();
	}

	private void buildPages() {

		for (int i = 0; i < levelCount; i++) {

			// Indices below the saved current level are marked passed; for example, with saved
			// level 3, indices 0 to 2 get passed = 1 and index 3 onwards gets 0.
			if (i > (this.currentLevel - 1)) {
				levels.get(i).passed = 0;
			} else {
				levels.get(i).passed = 1;
			}
		}

		fragments = new ArrayList<Fragment>();
		LevelSelectFragment selectFragment = new LevelSelectFragment();
		Bundle data = new Bundle();
		// The whole list goes into one fragment as a serializable argument, so the pager has
		// exactly one page.
		data.putSerializable("data", levels);
		selectFragment.setArguments(data);
		fragments.add(selectFragment);
	}

	private void setupPager() {
		adapter = new FragmentAdapter(fragmentManager, fragments);
		viewPager.setAdapter(adapter);
	}

	private void loadLevels() {
		levels = new ArrayList<>();
		List<LevelData> storedLevels = LevelRepository.getLevels(activity);

		levels.addAll(storedLevels);

		// The stored count is saved through ChannelProvider, where GameActivity reads it for the
		// completion rate and the last-level check.
		ChannelProvider.getInstance().setLevelCount(activity, storedLevels.size());
	}

	private void loadLevelsAsync() {
		WorkManagerAgent.execute(new Runnable() {
			@Override
			public void run() {
				loadLevels();
				// The worker only signals the handler, leaving header, pages and pager to be built
				// when the message is handled.
				handler.sendEmptyMessage(MSG_LEVELS_LOADED);
			}
		}, "loadLevelData");
	}

	private void onLevelsLoaded() {
		if (levels == null || levels.size() == 0) {
			return;
		}
		refreshHeader();
		buildPages();
		setupPager();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			activity.finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_select);

		activity = this;
		// Created before bindListeners because the background load started there sends its message
		// to this handler.
		handler = new LevelHandler(this);
		fragmentManager = getSupportFragmentManager();
		findViews();
		bindListeners();

	}

	private class LevelHandler extends Handler {
		private WeakReference<LevelActivity> activityRef;

		public LevelHandler(LevelActivity activity) {
			this.activityRef = new WeakReference<LevelActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LEVELS_LOADED:
				onLevelsLoaded();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
