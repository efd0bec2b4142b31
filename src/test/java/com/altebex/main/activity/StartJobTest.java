package com.altebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.activity.SplashActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** First start shows the consent dialog; agreeing stores consent, runs the SDK set-up, shows the ad, then log-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	@Test
	public void agreeingStoresConsentAndRoutesToLogin() {
		AppTestSupport.backend();
		SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		// waitUntil runs the main looper in 200 ms steps and fails after 15 s.
		AppTestSupport.waitUntil("the consent dialog", () -> AppTestSupport.latestDialog() != null);
		Dialog dialog = AppTestSupport.latestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.linear_yes).performClick();

		assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam(splash, "splash", false));
		assertNotNull("initSDK registers the WeChat API", ExamAdminApplication.wxapi);
		// peekNextStartedActivity leaves the intent on the list, so the next line can read it
		// again.
		AppTestSupport.waitUntil("the route to log-in", () -> AppTestSupport.nextStarted(splash) != null);
		assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
		assertEquals("the Umeng SDK finds its asms module and the push SDK it accepts: no toast", 0, ShadowToast.shownToastCount());
	}
}
