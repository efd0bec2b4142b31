/*
 * Follows the home ranking icon after study time has been recorded for the signed-in member
 * through the API. The main screen's icon starts RankingActivity, whose pager opens on the monthly
 * page. That page's list then shows the member on the podium and again in the pinned own row.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.RankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home ranking icon opens the monthly study ranking, led by the member who studied. */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {
	@Test
	public void rankingIconShowsMonthRankingWithTheLearnerFirst() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		// The course player reports 7500 s of study (2 h 5 min) for the member.
		ApiRetrofit.getInstance().getApiService().addWatchClass(1, 2, 7500, 0, 0, 0, 7500, "Android").toBlocking().single();

		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		main.findViewById(R.id.icon_ranking_sum).performClick();
		Intent open = AppTestSupport.nextStarted(main);
		assertEquals(RankingActivity.class.getName(), open.getComponent().getClassName());
		RankingActivity ranking = AppTestSupport.launch(RankingActivity.class, open);
		ViewPager pager = ranking.findViewById(R.id.vp_star_list);
		// Pins the pager's first page to index 1, the monthly one, not page 0.
		assertEquals("月排行", 1, pager.getCurrentItem());

		// The monthly page's root view, from whose RecyclerView the rows are read.
		View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
		ViewGroup list = page.findViewById(R.id.recyclerview);
		// The list fills asynchronously. Its row is found by the formatted time: 7500 s = 2 × 3600
		// + 5 × 60, which is shown as 2小时5分钟.
		AppTestSupport.waitUntil("the ranking", () -> HomeTestRows.row(list, "2小时5分钟") != null);
		View podium = HomeTestRows.row(list, "2小时5分钟");
		// The tv2_ fields of that row hold the podium entry; the same name reappears below,
		// suffixed (我), in the rl_me row.
		assertEquals("李员工", ((TextView) podium.findViewById(R.id.tv2_name)).getText().toString());
		assertEquals("2小时5分钟", ((TextView) podium.findViewById(R.id.tv2_time)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.rl_me).getVisibility());
		assertEquals("李员工(我)", ((TextView) page.findViewById(R.id.tv_name_mine)).getText().toString());
	}
}
