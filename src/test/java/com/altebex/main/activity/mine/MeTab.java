package com.altebex.main.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.home.weight.customtab.MeiTuanTabView;

import java.util.Map;

import stub.backend.BackendServer;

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
		SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "splash", true);
		ExamAdminApplication.getInstance().initSDK();
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		// the home tab's user data (its invite flag decides the me tab's invite row) arrives before the user taps "me"
		AppTestSupport.waitUntil("the home tab's user data", () -> ExamAdminApplication.sharedPreferences.readisQRCode() != 0);
		MeiTuanTabView tabs = main.findViewById(R.id.meiTuanTabView);
		float x = tabs.getWidth() * 5f / 6f;
		long t = SystemClock.uptimeMillis();
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
		AppTestSupport.waitUntil("the me tab's user details", () -> phone.equals(ExamAdminApplication.sharedPreferences.readPHONE()));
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
		return started(me.getActivity(), type);
	}

	/** Clicks the view with this id and starts the activity it started. */
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return started(from, type);
	}

	/** Starts the activity the given one started last (taking it off the started list), checking its type. */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
		}
		return AppTestSupport.launch(type, next);
	}

	/** A stored row of the backend stand-in, by id. */
	static Map<String, Object> row(String table, long id) {
		return BackendServer.instance().store().byId(table, id);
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
