/*
 * Stores one string state per app id in the "DiscoveryCache" preferences file through a single
 * lazily created instance bound to the application context.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.persistence.file.PreferencesWrapper;

public class SharePreferenceUtils extends PreferencesWrapper {
	private static final String NEWSRECOMMEND = "DiscoveryCache";
	public static final String LIST = "list";
	public static final String GRID = "gird";
	private static SharePreferenceUtils mInstance;

	protected SharePreferenceUtils(String file, Context context) {
		super(file, context);
	}

	public static SharePreferenceUtils newInstance() {
		// Created on the first call and reused by every later call.
		if (mInstance == null) {
			mInstance = new SharePreferenceUtils(NEWSRECOMMEND, AppSystem
					.getInstance().getContext().getApplicationContext());

		}
		return mInstance;
	}

	public void saveState(String state) {
		saveString(AppSystem.getInstance().getAppId(), state);
	}

	public String getState() {
		// Falls back to an empty string when nothing was saved under the current app id.
		return getString(AppSystem.getInstance().getAppId(), "");
	}
}
