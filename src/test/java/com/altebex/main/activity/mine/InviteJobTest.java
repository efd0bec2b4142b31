/*
 * Opens the me tab's invite row for the seeded member, then checks the company name on the
 * invitation card. It also checks the link copied to the clipboard, and that the share sheet
 * closes and its result toast follows.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.mine.activity.InViteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invitation card of the member's company: its link copied, the share sheet opened. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {
	@Test
	public void inviteLinkCopiedAndShareSheetShown() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		// The invite row must be visible for this member before it is clicked.
		assertEquals(View.VISIBLE, me.getView().findViewById(R.id.relative_invite).getVisibility());
		InViteActivity invite = MeTab.open(me, R.id.relative_invite, InViteActivity.class);
		assertEquals("演示科技有限公司", ((TextView) invite.findViewById(R.id.tv_company_name)).getText().toString());
		invite.findViewById(R.id.rl_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
		String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The link must carry the company name and the member, company and user ids. The assertion
		// message shows the whole link when it does not.
		assertTrue(link, link.contains("coName=演示科技有限公司") && link.contains("&memberId=2&coId=1&userId=2"));
		// Idling the main looper runs the tasks the copy left on the main thread before the share
		// sheet is opened.
		shadowOf(Looper.getMainLooper()).idle();
		invite.findViewById(R.id.rl_share).performClick();
		Dialog sheet = AppTestSupport.latestDialog();
		assertTrue(sheet.isShowing());
		sheet.findViewById(R.id.linelayout_pop_share_weixin).performClick();
		// Choosing the weixin entry must dismiss the sheet at once. The share result arrives later
		// as a toast, hence the wait.
		assertFalse(sheet.isShowing());
		AppTestSupport.waitUntil("the share result", () -> "WEIXIN分享成功了".equals(ShadowToast.getTextOfLatestToast()));
	}
}
