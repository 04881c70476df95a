/*
 * Shows the levels passed in its "data" argument in a grid and opens a chosen level in the game
 * screen. onViewCreated reads that list, finds the grid and binds an adapter that gets this
 * fragment as its click listener. A click on the lock_bg view takes the level from that view's
 * holder tag. Only a level whose passed field is 1 starts the game, and the host activity then
 * finishes.
 */
package levelselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.torveren.twister.R;
import com.torveren.twister.activity.GameActivity;
import com.torveren.twister.activity.adapter.LevelAdapter;
import com.torveren.twister.config.LevelData;

import java.util.ArrayList;

public class LevelSelectFragment extends Fragment implements View.OnClickListener{
	private Activity activity;
	private GridView gridView;
	private LevelAdapter adapter;
	private ArrayList<LevelData> levels;

	private void startLevel(View view) {
        LevelAdapter.LevelHolder holder = (LevelAdapter.LevelHolder) view.getTag();
        LevelData level = holder.level;
		if(level.passed == 1){
			Intent intent = new Intent(activity, GameActivity.class);
	        intent.putExtra("curLevel", level);
	        activity.startActivity(intent);
	        activity.finish();
		}
	}

	private void initGridView(View view) {
		gridView = view.findViewById(R.id.gridview);
	}
	
	private void loadArguments() {
		Bundle args = getArguments();
		// Without arguments, levels stays null and the adapter is still given it.
		if (args == null) {
			return;
		}
		levels = (ArrayList<LevelData>)args.getSerializable("data");
	}

	private void setupAdapter() {
		adapter = new LevelAdapter(activity, this);
		adapter.setLevels(levels);
		gridView.setAdapter(adapter);
	}

	// ===== Button Click Callback =====
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.lock_bg: {
				startLevel(view);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the activity is already set when the adapter is
        // built.
        activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_level_select, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		loadArguments();
		initGridView(view);
		setupAdapter();
	}
}
