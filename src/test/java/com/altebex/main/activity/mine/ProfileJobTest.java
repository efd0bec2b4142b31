/*
 * Covers the me tab's profile display and the editing screens behind it, against the stub backend
 * that MeTab.open resets. Edits made in MineActivity and MinSetActivity are checked on the server
 * through AppTestSupport.stored, and in ExamAdminApplication.sharedPreferences where the app keeps
 * a copy. The two avatar tests share cropAvatar, which answers the album and crop intents with
 * results. MEMBER and SUPER_ADMIN are different seeded accounts, and the company row and sex
 * checks depend on which one is signed in.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.mine.activity.MinSetActivity;
import com.altebex.main.activity.moduler.mine.activity.MineActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The "me" tab shows the profile and today's study time; MineActivity and MinSetActivity edit it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
	@Test
	public void meTabShowsProfileAndNicknameIsSaved() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		View tab = me.getView();
		// The rank label reads 无 only once the tab's data has arrived, so the name, company and
		// study time are read after it.
		AppTestSupport.waitUntil("today's rank", () -> "无".equals(((TextView) tab.findViewById(R.id.tv_today_rank)).getText().toString()));
		assertEquals("李员工", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("演示科技有限公司", ((TextView) tab.findViewById(R.id.tv_company)).getText().toString());
		assertEquals("0分钟", ((TextView) tab.findViewById(R.id.tv_today_studyTime)).getText().toString());

		MineActivity mine = MeTab.open(me, R.id.relative_mine, MineActivity.class);
		assertEquals("女", ((TextView) mine.findViewById(R.id.tv_sex)).getText().toString());
		// The expected birthday is formatted here with the default zone and the yyyy年MM月dd日
		// pattern, and the screen must show exactly that text.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(757382400000L)),
				((TextView) mine.findViewById(R.id.tv_shengri)).getText().toString());

		mine.findViewById(R.id.line_my_name).performClick();
		// The intent started by line_my_name is launched as MinSetActivity. Its title extra 我的昵称
		// is what the later test also uses to pick the nickname field.
		Intent next = AppTestSupport.nextStarted(mine);
		assertEquals("我的昵称", next.getStringExtra("title"));
		MinSetActivity set = AppTestSupport.launch(MinSetActivity.class, next);
		((EditText) set.findViewById(R.id.edi_text)).setText("小李");
		set.findViewById(R.id.tv_right).performClick();
		AppTestSupport.waitUntil("the screen to close", set::isFinishing);
		// The save is checked in three places: the users row on the server, result code 1 with the
		// name extra handed back, and the username in preferences.
		assertEquals("小李", AppTestSupport.stored("users", 2).get("name"));
		assertEquals(1, shadowOf(set).getResultCode());
		assertEquals("小李", shadowOf(set).getResultIntent().getStringExtra("name"));
		assertEquals("小李", ExamAdminApplication.sharedPreferences.readUSERNAME());
	}

	/** A picture picked from the album is cropped, sent as Base64, stored by the server and shown from its URL. */
	@Test
	public void avatarFromAlbumIsUploaded() throws Exception {
		// The inner open gives the me tab, and the outer one clicks its relative_mine row to reach
		// MineActivity.
		MineActivity mine = MeTab.open(MeTab.open(AppTestSupport.MEMBER), R.id.relative_mine, MineActivity.class);
		cropAvatar(mine);
		AppTestSupport.waitUntil("the notice", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server stores a path beginning with /files/. Preferences must hold url() followed by
		// that path without its first slash, so the two join with a single slash.
		String stored = (String) AppTestSupport.stored("users", 2).get("headpic");
		assertTrue(stored, stored.startsWith("/files/"));
		assertEquals(BackendServer.instance().url() + stored.substring(1), ExamAdminApplication.sharedPreferences.readHEADIMG());
	}

	/** An avatar whose upload fails is told as such; the saved one stays. */
	@Test
	public void avatarUploadThatFailsIsTold() throws Exception {
		MineActivity mine = MeTab.open(MeTab.open(AppTestSupport.MEMBER), R.id.relative_mine, MineActivity.class);
		// The current backend.url is kept so finally can put it back after the upload has been
		// sent to an address that does not answer.
		String backend = System.getProperty("backend.url");
		System.setProperty("backend.url", "http://127.0.0.1:9/"); // the network is gone
		try {
			cropAvatar(mine);
			AppTestSupport.waitUntil("the failure told", () -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Restoring in finally keeps later requests on the stub server even when the wait
			// fails.
			System.setProperty("backend.url", backend);
		}
	}

	/** A picture picked from the album in MineActivity and cropped by the crop app. */
	private static void cropAvatar(MineActivity mine) throws Exception {
		// line_my_pic opens a dialog, and its btn_pick_photo starts the album pick checked below.
		mine.findViewById(R.id.line_my_pic).performClick();
		MeTab.clickInDialog(R.id.btn_pick_photo);
		Intent pick = shadowOf(mine).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult answers the pick as the album app would, with a content URI for the chosen
		// image.
		shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(mine).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// the crop activity, another app, writes the square picture through the uri it is granted (the provider's
		// "external" root is the external storage directory)
		assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
		// The output URI's path starts with /external, and removing that prefix gives the file's
		// place under the external storage directory. For example, /external/a/b.jpg becomes
		// /a/b.jpg.
		String output = ((Uri) crop.getParcelableExtra("output")).getPath().substring("/external".length());
		try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), output))) {
			// A 100 by 100 bitmap is compressed to JPEG at quality 90 into that file, giving the
			// app a square picture to upload.
			Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The crop result carries no data, so the picture must be read from the output URI the app
		// passed.
		shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, null);
	}

	/** Today's study time and rank come from the watch reports the player sends; without any the rank reads 无. */
	@Test
	public void studyTimeAndRankOfToday() {
		// One watch report is sent for member 2 before the main screen starts. As the only report,
		// it must put the member at 第1名, with 5分钟 of study time.
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER,
				() -> ApiRetrofit.getInstance().getApiService().addWatchClass(1011, 2, 300, 1, 0, 1, 300, "Android").toBlocking().single());
		TextView rank = me.getView().findViewById(R.id.tv_today_rank);
		// The rank label stays empty until the tab's data arrives, so any text means it is there.
		AppTestSupport.waitUntil("today's rank", () -> rank.getText().length() > 0);
		assertEquals("第1名", rank.getText().toString());
		assertEquals("5分钟", ((TextView) me.getView().findViewById(R.id.tv_today_studyTime)).getText().toString());
	}

	/** The company row of the tab is for admins only. */
	@Test
	public void companyRowShownToSuperAdminOnly() {
		// MEMBER must not see relative_company and SUPER_ADMIN must. Each open resets the backend
		// and signs the given account in anew.
		CsMineFragment member = MeTab.open(AppTestSupport.MEMBER);
		assertEquals(View.GONE, member.getView().findViewById(R.id.relative_company).getVisibility());
		CsMineFragment admin = MeTab.open(AppTestSupport.SUPER_ADMIN);
		assertEquals(View.VISIBLE, admin.getView().findViewById(R.id.relative_company).getVisibility());
	}

	/** The sex chosen in the dialog is what the server reports back (1 is 男, 0 is 女). */
	@Test
	public void sexChangeReachesServer() {
		CsMineFragment me = MeTab.open(AppTestSupport.SUPER_ADMIN);
		MineActivity mine = MeTab.open(me, R.id.relative_mine, MineActivity.class);
		// The super admin starts as 男, so choosing relative_women is a real change.
		assertEquals("男", ((TextView) mine.findViewById(R.id.tv_sex)).getText().toString());
		mine.findViewById(R.id.line_my_sex).performClick();
		MeTab.clickInDialog(R.id.relative_women);
		// The choice is confirmed with tv_change, and the wait covers the label updating
		// afterwards.
		MeTab.clickInDialog(R.id.tv_change);
		AppTestSupport.waitUntil("the label", () -> "女".equals(((TextView) mine.findViewById(R.id.tv_sex)).getText().toString()));
		// The server is asked directly through getUserMessage, so the check does not rest on the
		// label alone.
		String sex = ApiRetrofit.getInstance().getApiService()
				.getUserMessage("1", "1").toBlocking().single().body.getResult().getSex();
		assertEquals("女", sex);
	}

	/** MinSetActivity checks each field before sending: name up to 5 characters, a well-formed e-mail, phone up to 15. */
	@Test
	public void badInputIsRefusedAndGoodInputStored() {
		MeTab.open(AppTestSupport.MEMBER);
		MinSetActivity name = AppTestSupport.launch(MinSetActivity.class, new Intent().putExtra("title", "我的昵称"));
		((EditText) name.findViewById(R.id.edi_text)).setText("李员工很长的名字");
		// The title extra decides which field MinSetActivity edits. The eight-character name is
		// over the five-character limit and is refused with a toast.
		name.findViewById(R.id.tv_right).performClick();
		assertEquals("名字请保持5个字符以内", ShadowToast.getTextOfLatestToast());

		MinSetActivity mail = AppTestSupport.launch(MinSetActivity.class, new Intent().putExtra("title", "该企业内邮箱"));
		((EditText) mail.findViewById(R.id.edi_text)).setText("li@demo");
		mail.findViewById(R.id.tv_right).performClick();
		assertEquals("请输入正确邮箱地址", ShadowToast.getTextOfLatestToast());
		((EditText) mail.findViewById(R.id.edi_text)).setText("li@demo.example");
		mail.findViewById(R.id.tv_right).performClick();
		AppTestSupport.waitUntil("the e-mail screen to close", mail::isFinishing);
		assertEquals("li@demo.example", AppTestSupport.stored("users", 2).get("email"));

		MinSetActivity phone = AppTestSupport.launch(MinSetActivity.class, new Intent().putExtra("title", "企业电话"));
		((EditText) phone.findViewById(R.id.edi_text)).setText("0210000000100001");
		// Sixteen digits are over the limit of 15, while 021-00000009 has twelve characters and
		// passes.
		phone.findViewById(R.id.tv_right).performClick();
		assertEquals("企业电话请保持在15位以内", ShadowToast.getTextOfLatestToast());
		((EditText) phone.findViewById(R.id.edi_text)).setText("021-00000009");
		phone.findViewById(R.id.tv_right).performClick();
		AppTestSupport.waitUntil("the phone screen to close", phone::isFinishing);
		// The phone is stored on the companies row. The unchanged user name shows the refused long
		// name never reached the server.
		assertEquals("021-00000009", AppTestSupport.stored("companies", 1).get("coPhone"));
		assertEquals("李员工", AppTestSupport.stored("users", 2).get("name"));
	}
}
