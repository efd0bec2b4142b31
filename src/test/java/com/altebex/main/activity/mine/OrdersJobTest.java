/*
 * Lists the member's course orders from the me tab, with the orders placed directly through the
 * app's Retrofit service. The first test checks the empty notice, then a paid and an unpaid order
 * shown with state, title and price. The second fills exactly one page and checks that an empty
 * second page leaves the list as it was. Each list screen is opened fresh by clicking
 * relative_order, so it loads the orders that exist at that moment.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.mine.activity.OrderListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The member's course orders, paid and unpaid, listed from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
	/** A course order as the course player's buy button places it; gives its order number. */
	private static String order(int courseId) {
		// memberId 2 is the seeded member that MeTab.open signs in.
		Map<String, Object> params = new HashMap<>();
		params.put("memberId", 2);
		params.put("productId", courseId);
		// toBlocking().single() waits for the response, so the order exists on the server when
		// this returns. getPayLocalNum gives the order number that markPaid takes.
		return ApiRetrofit.getInstance().getApiService().rechargeOrder(params).toBlocking().single().body.getResult().getPayLocalNum();
	}

	@Test
	public void ordersListedWithStateAndPrice() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		OrderListActivity empty = MeTab.open(me, R.id.relative_order, OrderListActivity.class);
		AppTestSupport.waitUntil("the empty notice", () -> empty.findViewById(R.id.relative_no).getVisibility() == View.VISIBLE);

		// Course 3 is ordered twice: the first order is marked paid and the second left as it is.
		// The list then shows 购买成功 and 付款失败.
		BackendServer.instance().markPaid(order(3));
		order(3);
		OrderListActivity orders = MeTab.open(me, R.id.relative_order, OrderListActivity.class);
		RecyclerView list = orders.findViewById(R.id.rv_order);
		AppTestSupport.waitUntil("the orders", () -> orders.findViewById(R.id.relative_no).getVisibility() == View.GONE);
		// Waiting for 付款失败 ensures both rows are drawn before the list's texts are read.
		AppTestSupport.waitUntil("both orders", () -> AppTestSupport.texts(list).contains("付款失败"));
		String shown = AppTestSupport.texts(list);
		assertTrue(shown, shown.contains("购买成功") && shown.contains("时间管理精品课") && shown.contains("￥89.00"));
		assertEquals(View.GONE, orders.findViewById(R.id.relative_no).getVisibility());
	}

	@Test
	public void emptyNextPageKeepsTheOrdersShown() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		// Twenty orders make exactly one full page, as the comment below relies on.
		for (int i = 0; i < 20; i++) {
			order(3);
		}
		OrderListActivity orders = MeTab.open(me, R.id.relative_order, OrderListActivity.class);
		RecyclerView list = orders.findViewById(R.id.rv_order);
		// The adapter count is 20 + 2, the twenty orders plus two more rows. getChildCount > 0
		// waits until rows are laid out.
		AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20 + 2 && list.getChildCount() > 0);
		// exactly one full page: scrolling to its end asks for a second page, which is empty
		list.smoothScrollBy(0, 100000);
		// The wait ends either when relative_no shows, which the next assertion then rejects, or
		// when the last child is visible and contains neither 订单号 nor 正在加载. In the second case the
		// last row has settled on something other than an order or the loading text.
		AppTestSupport.waitUntil("the end of the list", () -> {
			list.scrollBy(0, 100000); // brings the footer row in once it is shown
			View end = list.getChildAt(list.getChildCount() - 1);
			return orders.findViewById(R.id.relative_no).getVisibility() == View.VISIBLE
					|| end.getVisibility() == View.VISIBLE && !AppTestSupport.texts(end).matches("(?s).*(订单号|正在加载).*");
		});
		// After the empty second page the notice stays hidden and the count is still 22.
		assertEquals(View.GONE, orders.findViewById(R.id.relative_no).getVisibility());
		assertEquals(20 + 2, list.getAdapter().getItemCount());
	}
}
