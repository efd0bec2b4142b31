/*
 * A Robolectric test that a member's only question, put straight into the backend store, can be
 * deleted from its detail page and then no longer shows in the member's question list. The list
 * screen is held in an ActivityController so that a pause and resume after the detail page
 * finishes makes it load again.
 */
package com.altebex.main.activity.qa;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.answer.detaillist.QuestionDetailsListActivity;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stub.backend.BackendServer;

/** "me" -> my questions: deleting the only question leaves the list empty on return. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionDeleteTest {
	@Test
	public void deletingTheLastQuestionEmptiesTheList() {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		// Map.of returns an immutable map, so it is copied into a HashMap that can take more keys.
		// userId 2 and cpId 1 give the question to the signed-in member's company 1, and that
		// ownership is what shows the delete button.
		Map<String, Object> q = BackendServer.instance().store().insert("problems", new java.util.HashMap<>(Map.of("title", "年假怎么申请？",
				"summary", "", "userId", 2L, "cpId", 1L, "pictures", new java.util.ArrayList<>(), "createTime", System.currentTimeMillis())));
		main.findViewById(R.id.relative_question).performClick();
		ActivityController<MyQuestionActivity> mine = Robolectric.buildActivity(MyQuestionActivity.class, AppTestSupport.nextStarted(main)).setup();
		RecyclerView list = mine.get().findViewById(R.id.recyclerView);
		AppTestSupport.row(list, "年假怎么申请？").performClick();
		QuestionDetailsListActivity page = AppTestSupport.started(mine.get(), QuestionDetailsListActivity.class);
		AppTestSupport.waitUntil("the delete button", () -> page.findViewById(R.id.img_delete).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.img_delete).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.tv_confirm).performClick();
		AppTestSupport.waitUntil("the question deleted", page::isFinishing);
		// The question row is flagged as deleted on the returned map rather than removed from the
		// table.
		assertEquals(Boolean.TRUE, q.get("deleted"));

		// Pausing and resuming the list makes it load again, so both the empty-state view and the
		// missing row are awaited.
		mine.pause().resume();
		AppTestSupport.waitUntil("the empty list", () -> mine.get().findViewById(R.id.relative_quesheng).getVisibility() == View.VISIBLE
				&& !AppTestSupport.texts(list).contains("年假怎么申请？"));
	}
}
