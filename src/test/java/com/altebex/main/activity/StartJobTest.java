package com.altebex.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** J1: first start shows the consent dialog; agreeing stores consent, runs the SDK set-up, shows the ad, then log-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	@Test
	public void agreeingStoresConsentAndRoutesToLogin() {
		AppTestSupport.backend();
		SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		AppTestSupport.waitUntil("the consent dialog", () -> AppTestSupport.latestDialog() != null);
		Dialog dialog = AppTestSupport.latestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.linear_yes).performClick();

		assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam(splash, "splash", false));
		assertNotNull("initSDK registers the WeChat API", ExamAdminApplication.wxapi);
		AppTestSupport.waitUntil("the route to log-in", () -> AppTestSupport.nextStarted(splash) != null);
		assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
		assertFalse("the Umeng SDK finds its asms module", ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
	}
}
