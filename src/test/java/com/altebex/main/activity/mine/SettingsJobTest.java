/*
 * Robolectric tests for the settings screen reached from the "me" tab, plus one for leaving the
 * downloads screen. They click real views, then check shared preferences, started intents, dialog
 * text and toasts. Each test builds its screens through the MeTab or AppTestSupport helpers, so a
 * member is signed in before any button is pressed. Where a confirmation is accepted, the order is
 * fixed: the click opens the dialog, dialogText is checked, clickInDialog presses OK, and only
 * then are the effects asserted.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.activity.YinSiActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.log.activity.ChangePassActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.moduler.mine.activity.AboutActivity;
import com.altebex.main.activity.moduler.mine.activity.MyDownloadActivity;
import com.altebex.main.activity.moduler.mine.activity.SetActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen from the "me" tab: version check, support call, toggles, about page and log-out; the downloads screen's way out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
	@Test
	public void logOutClearsSessionAndReturnsToLogIn() {
		// Settings is reached through the me tab's setting row rather than launched on its own, so
		// it starts from a signed-in session.
		SetActivity set = MeTab.open(MeTab.open(AppTestSupport.MEMBER), R.id.relative_setting, SetActivity.class);
		// The alias value is "2" while signed in. Checking it before log-out makes the later null
		// check prove that log-out removed it, rather than that it was never set.
		assertEquals("2", ExamAdminApplication.sharedPreferences.readUmeng());
		set.findViewById(R.id.line_set_logout).performClick();
		assertTrue(MeTab.dialogText().contains("确定要退出登录吗？"));
		MeTab.clickInDialog(R.id.rl_ok);
		// Accepting log-out should start the login screen, clear the login flag and stored ids,
		// and finish settings.
		assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(set).getComponent().getClassName());
		assertFalse(ExamAdminApplication.sharedPreferences.getisLogined());
		assertNull(ExamAdminApplication.sharedPreferences.readUmeng());
		// The company id and sex are reset to empty strings, not to null as the alias value is, so
		// these two checks compare against "".
		assertEquals("", ExamAdminApplication.sharedPreferences.readZCoid());
		assertEquals("", ExamAdminApplication.sharedPreferences.readSEX());
		assertTrue(set.isFinishing());
	}

	@Test
	public void versionSupportTogglesAndAbout() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		// The test waits for the stored support number before opening settings, and settings then
		// shows that number in its support row.
		AppTestSupport.waitUntil("the support number", () -> !ExamAdminApplication.sharedPreferences.getyunxuephone().isEmpty());
		SetActivity set = MeTab.open(me, R.id.relative_setting, SetActivity.class);
		TextView version = set.findViewById(R.id.tv_uupdata);
		// The version label is filled in only after a check finishes. The test waits for its "V"
		// prefix before comparing the whole text, whose suffix marks the installed version as the
		// latest.
		AppTestSupport.waitUntil("the version check", () -> version.getText().toString().startsWith("V"));
		assertEquals("V1.0(最新版本)", version.getText().toString());
		// With the version already the latest, tapping update only opens a notice dialog and
		// nothing is accepted.
		set.findViewById(R.id.line_set_updata).performClick();
		assertTrue(MeTab.dialogText().contains("您使用的已经是最新版本了"));

		assertEquals("400-000-0000", ((TextView) set.findViewById(R.id.tv_kefu_phone)).getText().toString());
		set.findViewById(R.id.line_set_kefu).performClick();
		assertTrue(MeTab.dialogText().contains("人工咨询400-000-0000"));
		// Accepting the support dialog starts a dial intent, not a call, with a tel: URI built
		// from the same number the row shows.
		MeTab.clickInDialog(R.id.rl_ok);
		Intent dial = AppTestSupport.nextStarted(set);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());

		// Tapping the off-state image writes true under "iswatch" and swaps which of the pair of
		// images is visible.
		set.findViewById(R.id.imag_set_watch_guan).performClick();
		assertEquals(true, SharedPreferencesUtils.getParam(set, "iswatch", false));
		assertEquals(View.VISIBLE, set.findViewById(R.id.imag_set_watch_kai).getVisibility());
		assertEquals(View.GONE, set.findViewById(R.id.imag_set_watch_guan).getVisibility());
		set.findViewById(R.id.imag_set_xiazai_guan).performClick();
		set.findViewById(R.id.imag_set_xiazai_kai).performClick();
		// The download toggle is turned on and then off again. Because getParam defaults to true
		// here, the final false proves a value was actually written.
		assertEquals(false, SharedPreferencesUtils.getParam(set, "isdown", true));

		set.findViewById(R.id.line_set_ys).performClick();
		assertEquals(YinSiActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		set.findViewById(R.id.line_set_anquan).performClick();
		// The password screen must receive type 1; getIntExtra's default of 0 would show the extra
		// was missing.
		Intent password = shadowOf(set).getNextStartedActivity();
		assertEquals(ChangePassActivity.class.getName(), password.getComponent().getClassName());
		assertEquals(1, password.getIntExtra("type", 0));
		// The about row is only checked to open AboutActivity; nothing on that page is asserted.
		AppTestSupport.open(set, R.id.line_set_guanyu, AboutActivity.class);
	}

	/** Clearing asks first, empties the cache folders and shows 0KB; with nothing cached it only says so. */
	@Test
	public void clearCache() throws Exception {
		SetActivity set = MeTab.open(MeTab.open(AppTestSupport.MEMBER), R.id.relative_setting, SetActivity.class);
		File cached = new File(set.getCacheDir(), "page.bin");
		// An 8192-byte file gives the cache a nonzero size, so the clear row asks for confirmation
		// instead of showing the empty-cache toast.
		Files.write(cached.toPath(), new byte[8192]);
		set.findViewById(R.id.line_set_clice).performClick();
		assertTrue(MeTab.dialogText().contains("确定清除缓存？"));
		MeTab.clickInDialog(R.id.rl_ok);
		assertFalse(cached.exists());
		assertEquals("0KB", ((TextView) set.findViewById(R.id.tv_set_clice)).getText().toString());
		// A second tap with the cache already empty skips the dialog and only shows a toast, read
		// through ShadowToast.
		set.findViewById(R.id.line_set_clice).performClick();
		assertEquals("当前还没有缓存哦", ShadowToast.getTextOfLatestToast());
	}

	/** The downloads screen has no button of its own to leave by: back closes it. */
	@Test
	public void backLeavesTheDownloadsScreen() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// The downloads screen is launched directly after the backend reset and sign-in, without
		// going through the me tab.
		MyDownloadActivity downloads = AppTestSupport.launch(MyDownloadActivity.class, new Intent());
		// A down event and then an up event are sent for the back key, as a real press would send
		// them; the screen's back handling then finishes it.
		downloads.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		downloads.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(downloads.isFinishing());
	}
}
