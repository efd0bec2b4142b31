package com.altebex.main.activity.mine;


import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;



/** Helpers of the "me" tab tests: the main screen on tab 2 for a signed-in account, screens opened by its rows. */
final class MeTab {
	private MeTab() {
	}

	/** Backend reset, the account signed in, the main screen switched to its "me" tab, which loads the user's details. */
	static CsMineFragment open(String phone) {
		return open(phone, () -> {
		});
	}

	/** The same, with the server's data set up by the given step before the main screen starts. */
	static CsMineFragment open(String phone, Runnable serverState) {
		AppTestSupport.backend();
		AppTestSupport.signIn(phone);
		serverState.run();
		// the consent given on the splash screen, which starts the SDKs (Fresco for the tab's avatar)
		AppTestSupport.consented();
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		// the home tab's user data (its invite flag decides the me tab's invite row) arrives before the user taps "me"
		AppTestSupport.waitUntil("the home tab's user data", () -> ExamAdminApplication.sharedPreferences.readisQRCode() != 0);
		AppTestSupport.meTab(main, phone);
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof CsMineFragment) {
				return (CsMineFragment) f;
			}
		}
		throw new AssertionError("no me tab");
	}

	/** Clicks the tab's row with this id and starts the activity it started. */
	static <T extends Activity> T open(CsMineFragment me, int id, Class<T> type) {
		me.getView().findViewById(id).performClick();
		return AppTestSupport.started(me.getActivity(), type);
	}

	/** The text shown in the latest dialog. */
	static String dialogText() {
		return AppTestSupport.texts(AppTestSupport.latestDialog().getWindow().getDecorView());
	}

	/** Clicks the view with this id in the latest dialog. */
	static void clickInDialog(int id) {
		AppTestSupport.latestDialog().getWindow().getDecorView().findViewById(id).performClick();
	}
}
