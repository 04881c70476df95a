/*
 * Sets up the app process. It enables multidex when the base context is attached. In onCreate it
 * starts analytics and sets debug logging from BuildInfo.DEBUG. It then hands sound loading and
 * "twister" level-data initialisation to WorkManagerAgent as two separate runnables.
 */
package com.torveren.twister;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.aig.debuglog.DebugLog;
import com.aig.schedule.WorkManagerAgent;
import com.torveren.twister.utils.SoundManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.LevelRepository;

public class TwisterApplication extends Application {

	private void initSdks(Context context) {
		Runnable soundRunnable = new Runnable() {
			@Override
			public void run() {
				SoundManager.getInstance().loadSounds(context);
			}
		};
		WorkManagerAgent.execute(soundRunnable, "dbmanager");

		Runnable levelRunnable = new Runnable() {
			@Override
			public void run() {
				LevelRepository.initLevelsFor(context, "twister");
			}
		};
		WorkManagerAgent.post(levelRunnable);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext, which runs before onCreate and before any other
		// component of the process starts.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FirebaseAnalytics.getInstance(this);
		DebugLog.setDebug(BuildInfo.DEBUG);

		initSdks(this);
	}

}
