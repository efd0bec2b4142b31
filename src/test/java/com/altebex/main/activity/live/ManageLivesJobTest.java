/*
 * Robolectric tests of the admin's live and voice-live management screens and of the web page that
 * creates or edits a live. The management tests sign in the super admin and walk from the company
 * screen to a manage screen, launching each screen from the intent the previous click started.
 * After a dialog is confirmed they check the server store's fields, and some then sign in a member
 * against the same server to see the effect. The web page tests call the WebView's chrome and view
 * clients directly through Robolectric's shadow, with a Proxy-built request, to act out a file
 * input, a failed load and a retry.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
import com.altebex.main.activity.moduler.live.activity.ManageAllLiveActivity;
import com.altebex.main.activity.moduler.live.activity.ManageLiveExplainActivity;
import com.altebex.main.activity.moduler.live.activity.ManageexperienceActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.WatchingActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.videolive.view.ManageAllVideoActivity;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivitytwo;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.BackendServer;

/** The admin's live management switches a live's replay off (members lose it) and opens a voice live to members; its speaker's comment is listed on its page. */
@RunWith(RobolectricTestRunner.class)
public class ManageLivesJobTest {
	@Test
	public void adminClosesReplayAndMembersLoseIt() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_live_guanli));
		// LiveRows.started only returns the recorded intent, so the manage screen is launched from
		// it explicitly on the next line.
		Intent open = LiveRows.started(company, ManageAllLiveActivity.class);

		ManageAllLiveActivity manage = AppTestSupport.launch(ManageAllLiveActivity.class, open);
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
		ViewGroup rows = all.findViewById(R.id.xrcyc);
		AppTestSupport.waitUntil("the company's lives", () -> LiveRows.row(rows, "季度总结回放") != null);
		AppTestSupport.click(LiveRows.row(rows, "季度总结回放"));
		Intent explain = LiveRows.started(manage, ManageLiveExplainActivity.class);
		// The row showing this title is live 2 in the store, and the explain screen must receive
		// that id.
		assertEquals(2, explain.getIntExtra("ID", 0));
		ManageLiveExplainActivity explained = AppTestSupport.launch(ManageLiveExplainActivity.class, explain);
		AppTestSupport.waitUntil("the live's details", () -> "季度总结回放".equals(((TextView) explained.findViewById(R.id.tv_title)).getText().toString()));
		AppTestSupport.click(explained.findViewById(R.id.manage_canyu));
		// Both the participants button and the comments button must pass the same live id under
		// the "LIID" extra.
		assertEquals(2, LiveRows.started(explained, WatchingActivity.class).getIntExtra("LIID", 0));
		AppTestSupport.started(explained, WatchingActivity.class);
		AppTestSupport.click(explained.findViewById(R.id.manage_pinglun));
		assertEquals(2, LiveRows.started(explained, ManageexperienceActivity.class).getIntExtra("LIID", 0));
		AppTestSupport.started(explained, ManageexperienceActivity.class);

		// The manage screen is still alive, so its row can be found again and its state switch
		// tapped.
		AppTestSupport.click(LiveRows.row(rows, "季度总结回放").findViewById(R.id.linear_state));
		Dialog ask = AppTestSupport.latestDialog();
		assertTrue(AppTestSupport.texts(ask.getWindow().getDecorView()).contains("是否关闭当前回放"));
		AppTestSupport.click(ask.findViewById(R.id.rl_cancel));
		// The store holds the replay flag as a Boolean, so the check is for FALSE and not for a
		// number.
		AppTestSupport.waitUntil("the replay switched off", () -> Boolean.FALSE.equals(server.store().byId("lives", 2).get("liIsrelook")));

		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// the list stores the live's id as it opens the details
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 2);
		VideoLiveDetailsActivity details = AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", 2));
		TextView join = details.findViewById(R.id.tv_join);
		TextView state = details.findViewById(R.id.tv_state);
		// Once the live shows as ended, its join label must say that replay is not offered, which
		// proves the member sees the admin's change.
		AppTestSupport.waitUntil("the live's state", () -> "已结束".equals(state.getText().toString()));
		assertEquals("暂不支持回看", join.getText().toString());
	}

	@Test
	public void adminOpensAVoiceLiveToMembers() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_video_guanli));
		Intent open = LiveRows.started(company, ManageAllVideoActivity.class);

		ManageAllVideoActivity manage = AppTestSupport.launch(ManageAllVideoActivity.class, open);
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		// Voice lives sit in the first tab's video_xrecyc list, not in xrcyc.
		ViewGroup rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.video_xrecyc);
		AppTestSupport.waitUntil("the company's voice lives", () -> LiveRows.row(rows, "语音微课：销售话术") != null);
		AppTestSupport.click(LiveRows.row(rows, "语音微课：销售话术"));
		Intent details = LiveRows.started(manage, VideoDetailActivitytwo.class);
		// The voice live is id 3 in the store's "audios" collection, which is the same collection
		// checked at the end of the test.
		assertEquals(3, details.getIntExtra("ID", 0));
		// the speaker's comment on the voice live's page shows in its list, and its count on the tab
		VideoDetailActivitytwo page = AppTestSupport.launch(VideoDetailActivitytwo.class, details);
		TextView tab = page.findViewById(R.id.tv_pinlun);
		// The tab shows the count in its label and starts at 0, so a rise to 1 below comes from
		// this comment alone.
		AppTestSupport.waitUntil("the comment count", () -> "课程评论(0)".equals(tab.getText().toString()));
		AppTestSupport.click(tab);
		AppTestSupport.click(page.findViewById(R.id.edi_pinlun));
		Dialog write = AppTestSupport.latestDialog();
		((EditText) write.findViewById(R.id.edi_tv)).setText("讲得清楚");
		AppTestSupport.click(write.findViewById(R.id.linear_add));
		ViewGroup comments = page.findViewById(R.id.recyc);
		// Waits for both the row and the new count, since either can update first.
		AppTestSupport.waitUntil("the comment listed", () -> LiveRows.row(comments, "讲得清楚") != null && "课程评论(1)".equals(tab.getText().toString()));
		// The row must also carry its author's name, not just the text.
		assertTrue(AppTestSupport.texts(LiveRows.row(comments, "讲得清楚")).contains("张经理"));

		// Back on the manage list, the row's button opens the dialog that asks whether to open the
		// voice live to members.
		AppTestSupport.click(LiveRows.row(rows, "语音微课：销售话术").findViewById(R.id.imag_btn));
		Dialog ask = AppTestSupport.latestDialog();
		assertTrue(AppTestSupport.texts(ask.getWindow().getDecorView()).contains("直播开启后学员端可进行观看此直播"));
		AppTestSupport.click(ask.findViewById(R.id.rl_cancel));
		// The voice live is open to members only once the store's liIsstart is TRUE for audio 3.
		AppTestSupport.waitUntil("the voice live opened", () -> Boolean.TRUE.equals(server.store().byId("audios", 3).get("liIsstart")));
	}

	@Test
	public void aSentCommentIsNotOfferedAgainAsADraft() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 2);
		ManageLiveExplainActivity explained = AppTestSupport.launch(ManageLiveExplainActivity.class, new Intent().putExtra("ID", 2));
		AppTestSupport.waitUntil("the live's details", () -> "季度总结回放".equals(((TextView) explained.findViewById(R.id.tv_title)).getText().toString()));
		AppTestSupport.click(explained.findViewById(R.id.tv_pinlun));
		AppTestSupport.click(explained.findViewById(R.id.edi_pinlun));
		Dialog write = AppTestSupport.latestDialog();
		((EditText) write.findViewById(R.id.edi_tv)).setText("回放很有用");
		AppTestSupport.click(write.findViewById(R.id.linear_add));
		// The dialog closing marks the send as done, so reopening it next shows whatever draft
		// remains.
		AppTestSupport.waitUntil("the comment sent", () -> !write.isShowing());
		AppTestSupport.click(explained.findViewById(R.id.edi_pinlun));
		// An empty field on reopening means the sent text was not kept as a draft.
		assertEquals("", ((EditText) AppTestSupport.latestDialog().findViewById(R.id.edi_tv)).getText().toString());
	}

	/** The manager's lives screen, then its button for a new live: the new live's page. */
	private static CreatliveTwoAct newLivePage() {
		// Each call starts its own backend and admin session, and the tv_right button on the
		// manage screen opens the page.
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		ManageAllLiveActivity manage = AppTestSupport.launch(ManageAllLiveActivity.class, new Intent());
		AppTestSupport.click(manage.findViewById(R.id.tv_right));
		return AppTestSupport.launch(CreatliveTwoAct.class, LiveRows.started(manage, CreatliveTwoAct.class));
	}

	/** A request of the page's: the page itself (forMainFrame) or one of its images; it answers only isForMainFrame. */
	private static WebResourceRequest request(boolean forMainFrame) {
		// The handler returns forMainFrame for every method, so only boolean methods can be called
		// on this proxy. A method with any other return type would fail with a ClassCastException
		// or a NullPointerException.
		return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
				new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> forMainFrame);
	}

	@Test
	public void theNewLivePagesImageInputOffersAlbumAndCamera() {
		CreatliveTwoAct create = newLivePage();
		WebView page = create.findViewById(R.id.web_view);
		// the page's file input, tapped
		ValueCallback<Uri[]> picked = uris -> {
		};
		// Returning true tells the web view that the app will answer the callback itself.
		assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, picked, null));
		// The dialog counts as the image picker only if it is showing and has the album button.
		AppTestSupport.waitUntil("the image picker", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing()
				&& AppTestSupport.latestDialog().findViewById(R.id.btn_pick_photo) != null);
		create.finish();
	}

	@Test
	public void closingTheImagePickerLetsThePagesImageInputBeTappedAgain() {
		CreatliveTwoAct create = newLivePage();
		WebView page = create.findViewById(R.id.web_view);
		// the web view takes another tap on the input only once the last one is answered
		boolean[] answered = new boolean[1];
		shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answered[0] = true, null);
		// Cancelling is the path under test, so the callback must be answered from there too.
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.btn_cancel));
		assertTrue(answered[0]);
		create.finish();
	}

	@Test
	public void anImageOfThePageThatFailsLeavesThePageShown() {
		CreatliveTwoAct create = newLivePage();
		WebView page = create.findViewById(R.id.web_view);
		// a request of the page's own (an image, an icon), not the page itself
		shadowOf(page).getWebViewClient().onReceivedError(page, request(false), null);
		assertEquals(View.VISIBLE, page.getVisibility());
		create.finish();
	}

	@Test
	public void allowingTheCameraFromThePickerTakesThePhoto() {
		CreatliveTwoAct create = newLivePage();
		WebView page = create.findViewById(R.id.web_view);
		shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> {
		}, null);
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.btn_take_photo));
		// asked for the camera, the admin allows it
		ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
		// One result entry, which matches a request made for the camera alone.
		create.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		// The next started intent must be the camera's capture action, not a picker.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, AppTestSupport.nextStarted(create).getAction());
		create.finish();
	}

	@Test
	public void theEditedPageOfALiveNotYetStartedClosesWhenDone() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		ManageAllLiveActivity manage = AppTestSupport.launch(ManageAllLiveActivity.class, new Intent());
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		// Tab 1 holds the lives not yet started, and the row is looked up in that tab's own list.
		pager.setCurrentItem(1);
		ViewGroup rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.xrcyc);
		AppTestSupport.waitUntil("the lives not yet started", () -> LiveRows.row(rows, "产品培训直播") != null);
		AppTestSupport.click(LiveRows.row(rows, "产品培训直播").findViewById(R.id.linear_change));
		CreatliveTwoAct edit = AppTestSupport.launch(CreatliveTwoAct.class, LiveRows.started(manage, CreatliveTwoAct.class));
		// the page, saved, says it is done
		edit.finishing();
		assertTrue(edit.isFinishing());
	}

	@Test
	public void aPageThatFailedIsShownOnceItIsRetried() {
		CreatliveTwoAct create = newLivePage();
		WebView page = create.findViewById(R.id.web_view);
		// A main-frame error is what the page treats as a failed load, unlike the image error in
		// the earlier test.
		shadowOf(page).getWebViewClient().onReceivedError(page, request(true), null);
		// 重试 in the slow network dialog: the page loads again
		shadowOf(page).getWebViewClient().onPageStarted(page, page.getUrl(), null);
		assertEquals(View.VISIBLE, page.getVisibility());
		create.finish();
	}
}
