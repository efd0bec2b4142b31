/*
 * Exercises the app's version check against the stub backend's "upgrade" config, which
 * serverOffers fills before each screen is launched. Each test starts from @Before with a member
 * signed in, MainActivity.remark cleared and ExamAdminApplication.isupdata set to true. A forced
 * offer shows a one-button dialog that cannot be dismissed; its click downloads update.apk, starts
 * an installer intent through the file provider and kills the process. An optional offer can be
 * declined and stays declined, while a failing download shows a toast and keeps the dialog. The
 * settings screen offers the same release by its own path.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.SetActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The home screen's version check; a forced update downloads the APK and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
	@Before
	public void signedIn() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		// Static flag set before every launch; the decline test sets it again before its relaunch,
		// so both launches see the same value.
		ExamAdminApplication.isupdata = true;
	}

	/**
	 * Puts one release into the backend's config: the given version, force "1" for forced or "0"
	 * for optional, the seeded APK path and a description. Map.of rejects nulls, so neither
	 * argument may be null.
	 */
	private static void serverOffers(String version, String force) {
		BackendServer.instance().store().config().put("upgrade",
				Map.of("version", version, "force", force, "upgradeAddress", "/files/seed/app.apk", "description", "修复问题"));
	}

	@Test
	public void forcedUpdateDownloadsTheApkAndStartsTheInstaller() {
		serverOffers("2.0.0", "1");
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		// The dialog appears only after the check's network reply, so the test polls instead of
		// asserting right after launch.
		AppTestSupport.waitUntil("the update dialog", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog update = AppTestSupport.latestDialog();
		// A forced offer shows just the single tv_one button; the two-button row and the cancel
		// button stay hidden.
		assertEquals(View.VISIBLE, update.findViewById(R.id.tv_one).getVisibility());
		assertEquals(View.GONE, update.findViewById(R.id.ll_two).getVisibility());
		assertFalse("no cancel", update.findViewById(R.id.tv_cancel).isShown());
		assertFalse("forced: cannot be dismissed", org.robolectric.Shadows.shadowOf(update).isCancelable());

		// The tap starts the download; the installer intent only arrives once it ends, hence the
		// wait.
		update.findViewById(R.id.tv_one).performClick();
		AppTestSupport.waitUntil("the installer", () -> AppTestSupport.nextStarted(main) != null);
		Intent install = AppTestSupport.nextStarted(main);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content", install.getData().getScheme());
		assertEquals("com.altebex.main.activity.fileprovider", install.getData().getAuthority());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The saved file must hold all 4096 bytes of the seeded APK served by the stub.
		assertEquals(4096, new java.io.File(android.os.Environment.getExternalStorageDirectory(), "update.apk").length());
		// After handing the file to the installer the app ends its own process, which
		// ShadowProcess records.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void declinedOptionalUpdateIsNotOfferedAgain() {
		serverOffers("2.0.0", "0");
		AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.waitUntil("the update dialog", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog update = AppTestSupport.latestDialog();
		// An optional offer shows the two-button row along with the release's description.
		assertEquals(View.VISIBLE, update.findViewById(R.id.ll_two).getVisibility());
		assertEquals("the release's description", "修复问题", ((TextView) update.findViewById(R.id.tv_message)).getText().toString());
		update.findViewById(R.id.tv_cancel).performClick();
		assertFalse(update.isShowing());
		// Declining goes on to the first-run guide.
		assertTrue(AppTestSupport.latestDialog() != update && AppTestSupport.latestDialog().isShowing());
		// The decline is written to the preferences, so getisUpDataversion now returns true.
		assertTrue(ExamAdminApplication.sharedPreferences.getisUpDataversion());

		// The flag is set again so the relaunch runs under the same conditions as the first
		// launch; only the stored decline differs.
		ExamAdminApplication.isupdata = true;
		Dialog guide = AppTestSupport.latestDialog();
		// The guide is dismissed and kept, so any new dialog would be a different object and fail
		// the identity check below.
		guide.dismiss();
		MainActivity again = AppTestSupport.launch(MainActivity.class, new Intent());
		android.widget.TextView title = again.findViewById(R.id.arc_title);
		// Waits for the feed title as a sign that the launch's network replies have arrived.
		AppTestSupport.waitUntil("the home feed", () -> title.getText().length() > 0);
		assertTrue("no new dialog", AppTestSupport.latestDialog() == guide);
	}

	@Test
	public void settingsShowsTheNewerVersionAndOffersIt() {
		serverOffers("2.0.0", "0");
		SetActivity settings = AppTestSupport.launch(SetActivity.class, new Intent());
		TextView version = settings.findViewById(R.id.tv_uupdata);
		// The version label ends with (点击更新) once the check finds the offer; it is polled because
		// the check is asynchronous.
		AppTestSupport.waitUntil("the version check", () -> version.getText().toString().endsWith("(点击更新)"));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.iamg_updata).getVisibility());
		settings.findViewById(R.id.line_set_updata).performClick();
		// From settings, an optional release first shows a confirmation dialog with this text
		// instead of downloading at once.
		assertEquals("即将打开“应用宝”", ((TextView) AppTestSupport.latestDialog().findViewById(R.id.te_1)).getText().toString());
	}

	@Test
	public void failedUpdateDownloadSaysSoAndKeepsTheAppOpen() {
		// Points the download at an absolute address under the backend, gone.apk, that the test
		// expects to fail.
		BackendServer.instance().store().config().put("upgrade",
				Map.of("version", "2.0.0", "force", "1", "upgradeAddress", System.getProperty("backend.url") + "releases/gone.apk", "description", "修复问题"));
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.waitUntil("the update dialog", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog update = AppTestSupport.latestDialog();
		update.findViewById(R.id.tv_one).performClick();
		// Failure is reported by toast; it arrives after the request fails, hence the wait.
		AppTestSupport.waitUntil("the failure message", () -> "更新下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue("the dialog stays for another try", update.isShowing());
		// No installer was started and the process was not killed: a failed download leaves the
		// app running.
		assertNull(AppTestSupport.nextStarted(main));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void settingsUpdateHandsTheDownloadedApkToTheInstallerThroughTheFileProvider() {
		serverOffers("2.0.0", "0");
		SetActivity settings = AppTestSupport.launch(SetActivity.class, new Intent());
		TextView version = settings.findViewById(R.id.tv_uupdata);
		AppTestSupport.waitUntil("the version check", () -> version.getText().toString().endsWith("(点击更新)"));
		// the download, signed like the app, as a release of it is
		String apk = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/update.apk";
		// Gives the installed app one signature, and registers a PackageInfo with the same package
		// name and signature for the archive path. This is done before the click, since the
		// download only writes the file there afterwards.
		org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(settings.getPackageManager());
		android.content.pm.Signature[] signed = {new android.content.pm.Signature("0123456789abcdef")};
		packages.getInternalMutablePackageInfo(settings.getPackageName()).signatures = signed;
		android.content.pm.PackageInfo release = new android.content.pm.PackageInfo();
		release.packageName = settings.getPackageName();
		release.signatures = signed;
		packages.setPackageArchiveInfo(apk, release);

		settings.findViewById(R.id.line_set_updata).performClick();
		// rl_ok confirms the dialog opened by the settings row and starts the download.
		AppTestSupport.latestDialog().findViewById(R.id.rl_ok).performClick();
		AppTestSupport.waitUntil("the installer", () -> AppTestSupport.nextStarted(settings) != null);
		Intent install = AppTestSupport.nextStarted(settings);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content", install.getData().getScheme());
		assertEquals("com.altebex.main.activity.fileprovider", install.getData().getAuthority());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The downloaded file at the shared path must hold the full 4096 bytes.
		assertEquals(4096, new java.io.File(apk).length());
	}
}
