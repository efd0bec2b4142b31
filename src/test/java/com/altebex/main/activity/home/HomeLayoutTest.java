package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The home tab's layouts as its code uses them: the notice ticker lists the notices and ticks; a forced update offers no way out. */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutTest {
	@Before
	public void signedIn() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
	}

	@Test
	public void noticeTickerListsTheNoticesAndTicksWithoutError() {
		List<Throwable> errors = new ArrayList<>();
		TestScheduler clock = new TestScheduler();
		RxJavaPlugins.setErrorHandler(errors::add);
		RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
		try {
			MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
			RecyclerView ticker = main.findViewById(R.id.rv_recycleView);
			AppTestSupport.row(ticker, "本周直播安排");
			assertTrue("the ticker sits in the notice bar", main.findViewById(R.id.linear_newtask).isShown() && ticker.isShown());
			clock.advanceTimeBy(6, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(new ArrayList<Throwable>(), errors);
		} finally {
			RxJavaPlugins.setComputationSchedulerHandler(null);
		}
	}

	@Test
	public void forcedUpdateShowsOnlyItsUpdateButton() {
		BackendServer.instance().store().config().put("upgrade",
				Map.of("version", "2.0.0", "force", "1", "upgradeAddress", "/files/seed/app.apk", "description", "修复问题"));
		ExamAdminApplication.isupdata = true;
		AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.waitUntil("the update dialog", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog update = AppTestSupport.latestDialog();
		assertFalse("no cancel", update.findViewById(R.id.tv_cancel).isShown());
		assertFalse(update.findViewById(R.id.update_two).isShown());
		assertTrue(update.findViewById(R.id.tv_one).isShown());
		assertEquals("立即更新", ((TextView) update.findViewById(R.id.tv_one)).getText().toString());
	}
}
