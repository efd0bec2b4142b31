package com.altebex.main.activity.task;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the task, exam and in-person training tests: the tasks tab, started screens, list rows, bottom tabs. */
final class TaskTests {
	private TaskTests() {
	}

	/** Backend reset, the account signed in (storage allowed), the main screen on its tasks tab (tab 1). */
	static MainActivity taskTab(String phone) {
		session(phone);
		return taskTab();
	}

	/** Backend reset and the account signed in, storage allowed; the test may change the server's data before the screens start. */
	static void session(String phone) {
		AppTestSupport.backend();
		AppTestSupport.signIn(phone);
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** The main screen of the signed-in session, on its tasks tab (tab 1). */
	static MainActivity taskTab() {
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.touchTab(main, 1);
		AppTestSupport.waitUntil("the tasks tab", () -> main.findViewById(R.id.xry_tasklist) != null);
		return main;
	}

	/** Taps the bottom tab with this name and gives the view of the fragment it shows (the tab bar tags them by name). */
	static View bottomTab(FragmentActivity screen, String name) {
		for (TextView label : labels(screen.findViewById(R.id.bottom_tab_bar))) {
			if (name.contentEquals(label.getText())) {
				((View) label.getParent()).performClick();
			}
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(name);
		if (shown == null || shown.getView() == null) {
			throw new AssertionError("no tab " + name);
		}
		return shown.getView();
	}

	private static java.util.List<TextView> labels(View view) {
		java.util.List<TextView> out = new java.util.ArrayList<>();
		if (view instanceof TextView) {
			out.add((TextView) view);
		} else if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				out.addAll(labels(g.getChildAt(i)));
			}
		}
		return out;
	}
}
