package com.altebex.main.activity;

import android.app.Dialog;
import android.content.Intent;

import com.altebex.main.activity.moduler.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): the Application from the manifest, then the launcher
 * activity, against the backend stand-in; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		AppTestSupport.backend();
		SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		AppTestSupport.waitUntil("the first screen", () -> AppTestSupport.latestDialog() != null
				|| AppTestSupport.nextStarted(splash) != null);
		Dialog dialog = AppTestSupport.latestDialog();
		System.out.println("=== " + splash.getClass().getSimpleName() + " ===");
		System.out.print(AppTestSupport.texts(splash.getWindow().getDecorView()));
		if (dialog != null && dialog.isShowing()) {
			System.out.println("=== dialog ===");
			System.out.print(AppTestSupport.texts(dialog.getWindow().getDecorView()));
		}
		Intent next = AppTestSupport.nextStarted(splash);
		if (next != null) {
			System.out.println("=== next screen: " + next.getComponent().getClassName() + " ===");
		}
	}
}
