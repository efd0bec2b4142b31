package com.altebex.main.activity.qa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.weight.customtab.MeiTuanTabView;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the Q&A, commitment and study-history tests: the main screen signed in, screens opened by their buttons, list rows. */
final class QaTests {
	private QaTests() {
	}

	/** Backend reset, the privacy terms accepted (SDKs started), the account signed in (storage and microphone allowed), the main screen on its home tab. */
	static MainActivity home(String phone) {
		AppTestSupport.backend();
		SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "splash", true);
		ExamAdminApplication.getInstance().initSDK();
		AppTestSupport.signIn(phone);
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		return AppTestSupport.launch(MainActivity.class, new Intent());
	}

	/** As home(), then the "me" tab (tab 2) touched, which loads the user's details. */
	static MainActivity meTab(String phone) {
		MainActivity main = home(phone);
		MeiTuanTabView tabs = main.findViewById(R.id.meiTuanTabView);
		float x = tabs.getWidth() * 5f / 6f;
		long t = SystemClock.uptimeMillis();
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
		AppTestSupport.waitUntil("the me tab's user details", () -> phone.equals(ExamAdminApplication.sharedPreferences.readPHONE()));
		return main;
	}

	/** Clicks the view with this id and starts the activity it started. */
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return started(from, type);
	}

	/** Starts the activity the given one started last, checking its type. */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent next = AppTestSupport.nextStarted(from);
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
		}
		return AppTestSupport.launch(type, next);
	}

	/** The shown row of the list whose text holds this text (waits for it), or fails. */
	static View row(RecyclerView list, String text) {
		View[] found = new View[1];
		AppTestSupport.waitUntil("a row showing " + text, () -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 4000);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}
}
