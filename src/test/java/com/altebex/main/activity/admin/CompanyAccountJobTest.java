/*
 * Drives the company account screens end to end against the in-process backend: a coin recharge
 * paid through WeChat, the purchase history, and a redeem code. The helpers account(),
 * rechargeWithWeChat() and order() build on each other, so each test starts from the super admin's
 * company screen and reaches the recharge screen in the same order of clicks. Results are checked
 * in two places: on screen, and in the backend's store rows for company 1 and the first order.
 * Coins are stored in hundredths, so a stored 10000 shows as "(100.00云币)" and a 100-coin package
 * is charged as 10000.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.activity.BuyHistory3Activity;
import com.altebex.main.activity.moduler.mine.activity.CompanyAccountActivity;
import com.altebex.main.activity.moduler.mine.activity.ExchangeActTwo;
import com.altebex.main.activity.moduler.mine.activity.ExchangeActivity;
import com.altebex.main.activity.moduler.mine.activity.PayResultActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.RechargeYunBiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;

/** The company's coins: a WeChat recharge (paid only when the pay service says so), the purchase record, a redeem code. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountJobTest {
	/**
	 * Opens the account screen from the super admin's company screen and returns it only once its
	 * balance text has been filled.
	 */
	private static CompanyAccountActivity account() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		// The company's full name being filled shows the company has loaded, and only then is the
		// account entry clicked.
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		CompanyAccountActivity account = AppTestSupport.open(company, R.id.linear_qiye_zhanghu, CompanyAccountActivity.class);
		AppTestSupport.waitUntil("the balance", () -> ((TextView) account.findViewById(R.id.tv_comp_num)).length() > 0);
		return account;
	}

	/**
	 * Returns company 1's row from the backend store; the tests read its "coin" value after each
	 * payment or redeem.
	 */
	private static Map<String, Object> company() {
		return AppTestSupport.stored("companies", 1);
	}

	/** Picks the first package, WeChat, pays. */
	private static RechargeYunBiActivity rechargeWithWeChat(CompanyAccountActivity account) {
		// The right-hand title button on the account screen leads to the recharge screen.
		RechargeYunBiActivity recharge = AppTestSupport.open(account, R.id.tv_right, RechargeYunBiActivity.class);
		GridView packages = recharge.findViewById(R.id.gv_choose_money);
		// The grid is built from a server reply, so the test waits until both packages are in it
		// before it reads the first one.
		AppTestSupport.waitUntil("the packages", () -> packages.getAdapter().getCount() == 2);
		assertTrue(AppTestSupport.texts(packages.getAdapter().getView(0, null, packages)).contains("100云币"));
		// Ticking the first package copies its amount, 100, into the amount field, as the next
		// assertion checks.
		packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
		assertEquals("100", ((EditText) recharge.findViewById(R.id.ed_recharge_money)).getText().toString());
		// Paying before a method is chosen is refused with a toast, and no pay request is made.
		recharge.findViewById(R.id.imag_rech).performClick();
		assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
		// WeChat is installed before its row is picked, so that the app will hand the pay request
		// over to it.
		AppTestSupport.installWeChat();
		recharge.findViewById(R.id.linear_weixin).performClick();
		recharge.findViewById(R.id.imag_rech).performClick();
		// The pay step is done only once the last activity the screen started belongs to the
		// "com.tencent.mm" package.
		AppTestSupport.waitUntil("the pay request handed to WeChat", () -> {
			Intent next = AdminTests.lastStarted(recharge);
			return next != null && "com.tencent.mm".equals(next.getComponent().getPackageName());
		});
		return recharge;
	}

	/**
	 * Takes the first row of the orders table; each test here creates a single order, so that row
	 * is the one just made.
	 */
	private static Map<String, Object> order() {
		return BackendServer.instance().store().table("orders").get(0);
	}

	/**
	 * The pay service never marks the order paid, so WeChat's "paid" answer alone must lead to the
	 * failure page and leave the coins at 10000.
	 */
	@Test
	public void unpaidWeChatRechargeIsReportedFailedAndAddsNoCoins() {
		CompanyAccountActivity account = account();
		assertEquals("(100.00云币)", ((TextView) account.findViewById(R.id.tv_comp_num)).getText().toString());
		RechargeYunBiActivity recharge = rechargeWithWeChat(account);
		// The 100-coin package is charged as 100 × 100 = 10000 in the order's price field.
		assertEquals(10000L, ((Number) order().get("orAcceprice")).longValue());
		// A state of 0 is the order before any payment is confirmed.
		assertEquals(0L, ((Number) order().get("orState")).longValue());
		AppTestSupport.weChatPayAnswer(0); // WeChat says paid; the screen asks the server
		// The screen finishes once its checks with the server are done, and after that it has
		// started the result page.
		AppTestSupport.waitUntil("the pay checks done", recharge::isFinishing);
		PayResultActivity result = AppTestSupport.started(recharge, PayResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.linearLayou_error).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.linearLayou_success).getVisibility());
		// The coins stay at the opening 10000, because nothing marked the order paid.
		assertEquals(10000L, ((Number) company().get("coin")).longValue());
	}

	/**
	 * With the order marked paid on the server, the same WeChat answer credits the package and
	 * adds a row to the purchase history.
	 */
	@Test
	public void paidWeChatRechargeAddsThePackagesCoinsAndIsRecorded() {
		CompanyAccountActivity account = account();
		RechargeYunBiActivity recharge = rechargeWithWeChat(account);
		// The order's local pay number is what the server is told to mark paid, and it is also the
		// text that finds the history row.
		String orderNo = (String) order().get("orPaylocalnum");
		assertTrue(BackendServer.instance().markPaid(orderNo));
		AppTestSupport.weChatPayAnswer(0); // WeChat says paid; the screen asks the server
		AppTestSupport.waitUntil("the pay check done", recharge::isFinishing);
		PayResultActivity result = AppTestSupport.started(recharge, PayResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.linearLayou_success).getVisibility());
		// 10000 opening coins plus the 10000 of the package give 20000, shown below as
		// "(200.00云币)".
		assertEquals(20000L, ((Number) company().get("coin")).longValue());

		// A fresh account screen built from the same intent reads the balance again from the
		// server.
		CompanyAccountActivity again = AppTestSupport.launch(CompanyAccountActivity.class, account.getIntent());
		AppTestSupport.waitUntil("the new balance", () -> "(200.00云币)".equals(((TextView) again.findViewById(R.id.tv_comp_num)).getText().toString()));
		BuyHistory3Activity history = AppTestSupport.open(again, R.id.linear_see, BuyHistory3Activity.class);
		// The history list sits inside the screen's view pager, and its row is found by the order
		// number.
		View row = AppTestSupport.row((RecyclerView) history.findViewById(R.id.my_viewpager).findViewById(R.id.xrcyc), orderNo);
		assertTrue(AppTestSupport.texts(row).contains("账号充值"));
		assertTrue(AppTestSupport.texts(row).contains("微信"));
	}

	/**
	 * Tapping the same package twice unticks it, so the amount typed afterwards is the one
	 * charged.
	 */
	@Test
	public void untickedPackageLeavesTheTypedAmountToBeCharged() {
		RechargeYunBiActivity recharge = AppTestSupport.open(account(), R.id.tv_right, RechargeYunBiActivity.class);
		GridView packages = recharge.findViewById(R.id.gv_choose_money);
		AppTestSupport.waitUntil("the packages", () -> packages.getAdapter().getCount() == 2);
		packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
		packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
		((EditText) recharge.findViewById(R.id.ed_recharge_money)).setText("30");
		AppTestSupport.installWeChat();
		recharge.findViewById(R.id.linear_weixin).performClick();
		recharge.findViewById(R.id.imag_rech).performClick();
		// No WeChat handoff is awaited here, so the test waits only until the order row exists.
		AppTestSupport.waitUntil("the order", () -> !BackendServer.instance().store().table("orders").isEmpty());
		// The typed 30 is charged as 30 × 100 = 3000.
		assertEquals(3000L, ((Number) order().get("orAcceprice")).longValue());
	}

	/**
	 * An unknown code shows the invalid panel; a known one leads to the redeem screen, credits
	 * once, and is refused on a second try.
	 */
	@Test
	public void redeemCodeIsCheckedThenCreditedOnce() {
		CompanyAccountActivity account = account();
		ExchangeActivity check = AppTestSupport.open(account, R.id.tv_duihuanma, ExchangeActivity.class);
		((EditText) check.findViewById(R.id.edi_duihuan)).setText("NOSUCH1");
		check.findViewById(R.id.btn_tijiao1).performClick();
		AppTestSupport.waitUntil("the invalid code shown", () -> check.findViewById(R.id.linear_no).getVisibility() == View.VISIBLE);

		// A click too soon after the last one may be ignored, so each attempt types the code again
		// and clicks, until the check screen finishes; the spaces around the code are typed on
		// purpose.
		AppTestSupport.waitUntil("the double-click guard", () -> {
			((EditText) check.findViewById(R.id.edi_duihuan)).setText(" CZ2026A ");
			check.findViewById(R.id.btn_tijiao1).performClick();
			return check.isFinishing();
		});
		ExchangeActTwo redeem = AppTestSupport.started(check, ExchangeActTwo.class);
		// The redeem screen shows how many coins the code is worth.
		assertEquals("50", ((TextView) redeem.findViewById(R.id.tv_number)).getText().toString());
		redeem.findViewById(R.id.btn_tijiao1).performClick();
		AppTestSupport.waitUntil("the credited dialog", () -> AppTestSupport.latestDialog() != null
				&& AppTestSupport.texts(AppTestSupport.latestDialog().getWindow().getDecorView()).contains("演示科技"));
		// 10000 plus 50 coins stored as 5000 gives 15000.
		assertEquals(15000L, ((Number) company().get("coin")).longValue());

		// The same code is submitted again; the refusal dialog appears and the balance stays at
		// 15000.
		redeem.findViewById(R.id.btn_tijiao1).performClick();
		AppTestSupport.waitUntil("the used code refused", () -> AppTestSupport.texts(AppTestSupport.latestDialog().getWindow().getDecorView()).contains("兑换码已经使用过"));
		assertEquals(15000L, ((Number) company().get("coin")).longValue());
	}

	/**
	 * After returning to the account screen, an order that has gone back to unpaid on the server
	 * is dropped from the list and the balance is read again.
	 */
	@Test
	public void orderGoneFromTheListOnReturnIsNoLongerShown() {
		CompanyAccountActivity account = account();
		RechargeYunBiActivity recharge = rechargeWithWeChat(account);
		String orderNo = (String) order().get("orPaylocalnum");
		assertTrue(BackendServer.instance().markPaid(orderNo));
		AppTestSupport.weChatPayAnswer(0);
		AppTestSupport.waitUntil("the pay check done", recharge::isFinishing);

		// A controller is used here instead of the helpers, so the test can pause and resume this
		// screen itself.
		ActivityController<CompanyAccountActivity> screen = Robolectric.buildActivity(CompanyAccountActivity.class, account.getIntent()).setup();
		RecyclerView orders = screen.get().findViewById(R.id.xrcyc);
		TextView balance = screen.get().findViewById(R.id.tv_comp_num);
		AppTestSupport.waitUntil("the paid order shown", () -> AppTestSupport.texts(orders).contains(orderNo));
		// Both edits are made while the store's monitor is held, so any code that also locks the
		// store sees the order and the coins change together.
		synchronized (BackendServer.instance().store()) {
			// Puts the order back to unpaid and the coins back to the opening 10000.
			order().put("orState", 0);
			company().put("coin", 10000L);
		}
		// Pausing and resuming makes the screen fetch the balance and the order list again.
		screen.pause().resume();
		AppTestSupport.waitUntil("the refetched balance", () -> "(100.00云币)".equals(balance.getText().toString()));
		// Only paid orders are listed, so the order that went back to state 0 disappears.
		AppTestSupport.waitUntil("the order gone from the list", () -> !AppTestSupport.texts(orders).contains(orderNo));
	}
}
