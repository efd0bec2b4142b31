/*
 * Robolectric tests of switching the member's main company from the me tab through the switch
 * screen. Each checks the server's stored user row, the shared preferences and whether
 * MainActivity is started again. The choose helper signs in through the me tab and runs a set-up
 * step against the stored company rows. It then opens the switch list, taps the row holding the
 * given company name and accepts the confirmation. Because the set-up runs before the list opens,
 * changes made there are in place when the list loads.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.MySharedPreferences;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.mine.activity.GuanLiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The member switches the main company from the "me" tab; expired and frozen companies are refused. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCompanyJobTest {
	/** The member's second company (id 2, expired in the seed), made current again. */
	private static void renewSecondCompany() {
		// Replaces the seeded coStopdate of stored company 2 with a larger millisecond value, so
		// the company no longer counts as expired.
		AppTestSupport.stored("companies", 2).put("coStopdate", 4102358400000L);
	}

	/**
	 * Opens the member's "me" tab, sets up the second company's state on the server, opens the switch screen from the
	 * tab and taps OK on the confirmation for the second company's row.
	 */
	private static GuanLiActivity chooseSecondCompany(Runnable setUp) {
		return choose("过期贸易有限公司", setUp);
	}

	/**
	 * Rows are matched by their visible text, not their position. It checks the first child and
	 * falls back to the second, so it relies on exactly two rows, which the wait before it
	 * ensures.
	 */
	private static GuanLiActivity choose(String company, Runnable setUp) {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		setUp.run();
		GuanLiActivity switcher = MeTab.open(me, R.id.tv_switch, GuanLiActivity.class);
		RecyclerView list = switcher.findViewById(R.id.xrcyc);
		// The wait needs both the adapter count and the laid-out child count to be 2, because
		// getChildAt reads laid-out rows, not adapter items.
		AppTestSupport.waitUntil("both companies", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
		View row = list.getChildAt(0);
		if (!AppTestSupport.texts(row).contains(company)) {
			row = list.getChildAt(1);
		}
		row.findViewById(R.id.linear_all).performClick();
		assertTrue(MeTab.dialogText().contains("是否要进入该企业"));
		MeTab.clickInDialog(R.id.rl_ok);
		return switcher;
	}

	@Test
	public void switchingResetsSessionAndPushAlias() {
		GuanLiActivity switcher = chooseSecondCompany(SwitchCompanyJobTest::renewSecondCompany);
		// The server row is awaited first and then MainActivity's start, since both follow an
		// asynchronous switch.
		AppTestSupport.waitUntil("the main company on the server", () -> Long.valueOf(2).equals(((Number) AppTestSupport.stored("users", 2).get("mainCoid")).longValue()));
		AppTestSupport.waitUntil("MainActivity restarted", () -> AppTestSupport.nextStarted(switcher) != null);
		Intent next = AppTestSupport.nextStarted(switcher);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MySharedPreferences prefs = ExamAdminApplication.sharedPreferences;
		// After the switch, both company ids become 2 and the member id and alias become 6. The
		// static MainActivity.memberId changes too, so code that reads either source sees the new
		// member.
		assertEquals("2", prefs.readCoid());
		assertEquals("6", prefs.readMemberId());
		assertEquals("2", prefs.readZCoid());
		assertEquals("6", prefs.readUmeng());
		assertEquals("过期贸易有限公司", prefs.readCOALLNAME());
		assertEquals(6, MainActivity.memberId);
	}

	/** Choosing the company that is already the main one changes nothing. */
	@Test
	public void currentMainCompanyKept() {
		// The set-up is empty, so company 1 stays the main one. Picking it is refused with a
		// toast, and neither the server nor the preferences change.
		GuanLiActivity switcher = choose("演示科技有限公司", () -> {
		});
		AppTestSupport.waitUntil("the notice", () -> "该企业已经是主企业无须修改".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, AppTestSupport.nextStarted(switcher));
		assertEquals("1", ExamAdminApplication.sharedPreferences.readCoid());
		assertEquals(1L, ((Number) AppTestSupport.stored("users", 2).get("mainCoid")).longValue());
	}

	@Test
	public void expiredCompanyRefused() {
		// Without renewSecondCompany the seeded expiry applies, so a refusal dialog opens instead
		// of a switch taking place.
		GuanLiActivity switcher = chooseSecondCompany(() -> {
		});
		assertTrue(MeTab.dialogText().contains("该企业平台已过期"));
		assertEquals("1", ExamAdminApplication.sharedPreferences.readCoid());
		assertEquals(1L, ((Number) AppTestSupport.stored("users", 2).get("mainCoid")).longValue());
		assertEquals(null, AppTestSupport.nextStarted(switcher));
	}

	@Test
	public void frozenCompanyRefused() {
		GuanLiActivity switcher = chooseSecondCompany(() -> {
			// The renewal comes first so that expiry passes, which leaves the frozen flag as the
			// only reason for the refusal.
			renewSecondCompany();
			AppTestSupport.stored("companies", 2).put("cfIsfreeze", true);
		});
		assertTrue(MeTab.dialogText().contains("该企业平台已冻结"));
		assertEquals("1", ExamAdminApplication.sharedPreferences.readCoid());
		assertEquals(1L, ((Number) AppTestSupport.stored("users", 2).get("mainCoid")).longValue());
		assertEquals(null, AppTestSupport.nextStarted(switcher));
	}
}
