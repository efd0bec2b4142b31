/*
 * Robolectric tests of the commitments feature: the home screen's list with its two tabs, the
 * detail and create pages that run in a web view, and the person chooser those pages open. A page
 * reaches the app through a JavaScript interface, which the tests call directly. The app answers
 * by evaluating a JavaScript call that the web view shadow records. Chooser results come back
 * through receiveResult with the codes the screens set: 3 from the chooser and 333 from its
 * search. Some tests hold SelectPresonActivity in an ActivityController so they can stop and
 * restart it around a move made on other screens.
 */
package com.altebex.main.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.commitment.CommitmentActivity;
import com.altebex.main.activity.moduler.commitment.CommitmentDetailsActivity;
import com.altebex.main.activity.moduler.commitment.NewCreateActivity;
import com.altebex.main.activity.moduler.commitment.selectperson.SelectPresonActivity;
import com.altebex.main.activity.moduler.commitment.selectperson.SelectSearchPersonActivity;
import com.altebex.main.activity.moduler.exam.X5WebView;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.ChoosePersonActivity;
import com.altebex.main.activity.moduler.mine.activity.ChoosebmthreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Home "commitments" lists the member's commitments by tab; the web pages pick people through the app's chooser. */
@RunWith(RobolectricTestRunner.class)
public class CommitmentJobTest {
	@Test
	public void commitmentsByTabAndTheirPages() {
		MainActivity main = QaTests.home(AppTestSupport.SUPER_ADMIN);
		CommitmentActivity list = AppTestSupport.open(main, R.id.linear_act_commitment, CommitmentActivity.class);
		TextView started = list.findViewById(R.id.tv1);
		// Each tab header carries a count. Once the first count shows, the second header is
		// checked without a further wait.
		AppTestSupport.waitUntil("the counts", () -> "我发起的 (1)".equals(started.getText().toString()));
		assertEquals("我关联的 (1)", ((TextView) list.findViewById(R.id.tv2)).getText().toString());
		RecyclerView rows = list.findViewById(R.id.xry_tasklist);
		// The first tab lists commitments the admin started, and the row's text includes its
		// committer line.
		assertTrue(AppTestSupport.texts(AppTestSupport.row(rows, "季度目标承诺")).contains("承诺人：张经理"));

		// The second tab reuses the same RecyclerView, so the row from the first tab must be gone
		// from it.
		list.findViewById(R.id.rl_2).performClick();
		String related = AppTestSupport.texts(AppTestSupport.row(rows, "年度学习承诺"));
		assertTrue(related, related.contains("承诺人：李员工") && related.contains("目标不够具体"));
		assertTrue(!AppTestSupport.texts(rows).contains("季度目标承诺"));
		AppTestSupport.row(rows, "年度学习承诺").performClick();
		CommitmentDetailsActivity details = AppTestSupport.started(list, CommitmentDetailsActivity.class);
		// The expected URL is the backend.url system property plus a fixed path with memberId=1
		// and actionId=2. A change to the path or to the order of the parameters breaks this
		// equals check.
		assertTrue(web(details).getLastLoadedUrl().equals(System.getProperty("backend.url") + "portal_backstage/static/wap/commitment/details.html?memberId=1&actionId=2"));
	}

	@Test
	public void newCommitmentPagePicksACheckerWhoIsNotOneself() {
		MainActivity main = QaTests.home(AppTestSupport.SUPER_ADMIN);
		CommitmentActivity list = AppTestSupport.open(main, R.id.linear_act_commitment, CommitmentActivity.class);
		NewCreateActivity create = AppTestSupport.open(list, R.id.tv_newcreate, NewCreateActivity.class);
		ShadowWebView page = web(create);
		// Only the prefix is compared, because the value of the name parameter after it is not
		// fixed here.
		assertTrue(page.getLastLoadedUrl().startsWith(System.getProperty("backend.url") + "portal_backstage/static/wap/commitment/creat.html?memberId=1&name="));

		((NewCreateActivity.AndroidtoJs) page.getJavascriptInterface("AndroidACTWebView"))
				.showInfoFromJs("{\"type\":\"4\",\"checktype\":\"1\",\"list\":[]}");
		// Calling the interface as the page would, with type 4, checktype 1 and an empty list,
		// makes the create screen start the chooser. The intent is kept so the chooser can be
		// launched with it and its result routed back later.
		Intent ask = AppTestSupport.nextStarted(create);
		SelectPresonActivity chooser = AppTestSupport.launch(SelectPresonActivity.class, ask);
		assertEquals("选择检查人", ((TextView) chooser.findViewById(R.id.te_title)).getText().toString());
		AppTestSupport.waitUntil("the company", () -> "演示科技有限公司".equals(((TextView) chooser.findViewById(R.id.tv_comp_name)).getText().toString()));
		RecyclerView people = chooser.findViewById(R.id.recyc_person);
		// The signed-in admin's own row is tried first and refused with a toast. The count reading
		// 1 after the second pick shows that the refused pick was not counted.
		AppTestSupport.row(people, "张经理").findViewById(R.id.relat_bj).performClick();
		assertEquals("不能选择自己", ShadowToast.getTextOfLatestToast());
		AppTestSupport.row(people, "李员工").findViewById(R.id.relat_bj).performClick();
		TextView confirm = chooser.findViewById(R.id.tv_size);
		assertEquals("确定（1）", confirm.getText().toString());
		confirm.performClick();
		assertTrue(chooser.isFinishing());
		// The chooser finishes with result code 3 and a JSON string under "result" that holds the
		// picked member's name and id.
		assertEquals(3, shadowOf(chooser).getResultCode());
		Intent picked = shadowOf(chooser).getResultIntent();
		assertTrue(picked.getStringExtra("result").contains("\"ME_Name\":\"李员工\",\"ME_ID\":2"));

		// The result is delivered with the same request intent, and the app then calls
		// showInfoFromMobileAct on the page, which shows up as the last evaluated JavaScript.
		shadowOf(create).receiveResult(ask, 3, picked);
		AppTestSupport.waitUntil("the page told", () -> page.getLastEvaluatedJavascript() != null);
		assertTrue(page.getLastEvaluatedJavascript().startsWith("javascript:showInfoFromMobileAct('"));
		assertTrue(page.getLastEvaluatedJavascript().contains("李员工"));
	}

	@Test
	public void chooserWalksIntoDepartmentsAndKeepsThePagesChoice() {
		QaTests.home(AppTestSupport.SUPER_ADMIN);
		// The MemberIdStr JSON preloads one choice, so the confirm count reads 1 before any tap.
		// With isRadio "2", a second pick raises it to 2.
		Intent ask = new Intent().putExtra("isRadio", "2").putExtra("type", "2")
				.putExtra("MemberIdStr", "{\"type\":\"2\",\"checktype\":\"2\",\"list\":[{\"ME_ID\":\"1\",\"ME_Name\":\"张经理\",\"UserHeadPic\":\"\"}]}");
		SelectPresonActivity chooser = AppTestSupport.launch(SelectPresonActivity.class, ask);
		assertEquals("选择共识承诺人", ((TextView) chooser.findViewById(R.id.te_title)).getText().toString());
		TextView confirm = chooser.findViewById(R.id.tv_size);
		AppTestSupport.waitUntil("the page's choice", () -> "确定（1）".equals(confirm.getText().toString()));
		RecyclerView depts = chooser.findViewById(R.id.recyc_comp);
		// Opening a department replaces the list with its sub-groups. The sub-group row is looked
		// up to reach it, and the top-level department seen earlier must no longer be listed.
		AppTestSupport.row(depts, "研发部").performClick();
		AppTestSupport.row(depts, "前端组");
		RecyclerView people = chooser.findViewById(R.id.recyc_person);
		AppTestSupport.row(people, "李员工").findViewById(R.id.relat_bj).performClick();
		assertEquals("确定（2）", confirm.getText().toString());
		assertTrue(!AppTestSupport.texts(depts).contains("总经办"));
		confirm.performClick();
		String result = shadowOf(chooser).getResultIntent().getStringExtra("result");
		// The result keeps both the preloaded and the new person, with Type "2" as passed in.
		assertTrue(result, result.contains("张经理") && result.contains("李员工") && result.contains("\"Type\":\"2\""));
	}

	@Test
	public void chooserShowsAPersonMovedThroughItsManageButtonInTheNewDepartment() {
		QaTests.home(AppTestSupport.SUPER_ADMIN);
		// The controller keeps this chooser instance so it can be stopped while the member is
		// moved elsewhere, then restarted and resumed as returning to it would do.
		ActivityController<SelectPresonActivity> screen = Robolectric.buildActivity(SelectPresonActivity.class, new Intent().putExtra("isRadio", "2")
				.putExtra("type", "2").putExtra("MemberIdStr", "{\"type\":\"2\",\"checktype\":\"2\",\"list\":[]}")).setup();
		SelectPresonActivity chooser = screen.get();
		RecyclerView people = chooser.findViewById(R.id.recyc_person);
		AppTestSupport.row(chooser.findViewById(R.id.recyc_comp), "研发部").performClick();
		AppTestSupport.waitUntil("研发部's member", () -> people.getAdapter().getItemCount() == 1);
		AppTestSupport.row(people, "李员工");
		chooser.findViewById(R.id.getperson).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.linear_move).performClick();
		// The chooser is paused and stopped after the move action starts ChoosePersonActivity, as
		// it would be while hidden behind that screen.
		screen.pause().stop();
		ChoosePersonActivity pick = AppTestSupport.started(chooser, ChoosePersonActivity.class);
		AppTestSupport.row(pick.findViewById(R.id.recyc), "李员工").findViewById(R.id.relat_bj).performClick();
		ChoosebmthreeActivity dept = AppTestSupport.open(pick, R.id.tv_size, ChoosebmthreeActivity.class);
		// The move takes the target department's choose mark, the department screen's yes button
		// and then the dialog's OK. The department screen finishing marks the move as done.
		AppTestSupport.row(dept.findViewById(R.id.recyc_comp), "总经办").findViewById(R.id.relat_choose).performClick();
		dept.findViewById(R.id.tv_yes).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.rl_ok).performClick();
		AppTestSupport.waitUntil("the move", dept::isFinishing);

		// Restarting reloads the department that is still open, which had only the moved member
		// and now lists nobody.
		screen.restart().resume();
		// 李员工 was 研发部's only member
		AppTestSupport.waitUntil("研发部 reloaded without 李员工", () -> people.getAdapter().getItemCount() == 0);
	}

	@Test
	public void personMovedAfterSteppingBackOutOfASubDepartmentLeavesTheOldDepartment() {
		QaTests.home(AppTestSupport.SUPER_ADMIN);
		SelectPresonActivity chooser = Robolectric.buildActivity(SelectPresonActivity.class, new Intent().putExtra("isRadio", "2")
				.putExtra("type", "2").putExtra("MemberIdStr", "{\"type\":\"2\",\"checktype\":\"2\",\"list\":[]}")).setup().get();
		RecyclerView people = chooser.findViewById(R.id.recyc_person);
		AppTestSupport.row(chooser.findViewById(R.id.recyc_comp), "研发部").performClick();
		AppTestSupport.waitUntil("研发部's member", () -> people.getAdapter().getItemCount() == 1);
		AppTestSupport.row(people, "李员工");
		chooser.findViewById(R.id.getperson).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.linear_move).performClick();
		ChoosePersonActivity pick = AppTestSupport.started(chooser, ChoosePersonActivity.class);
		AppTestSupport.row(pick.findViewById(R.id.recyc), "李员工").findViewById(R.id.relat_bj).performClick();
		ChoosebmthreeActivity dept = AppTestSupport.open(pick, R.id.tv_size, ChoosebmthreeActivity.class);
		RecyclerView depts = dept.findViewById(R.id.recyc_comp);
		// a look inside 研发部, then back to the top level
		AppTestSupport.row(depts, "研发部").findViewById(R.id.linear_all).performClick();
		AppTestSupport.row(depts, "前端组");
		dept.findViewById(R.id.icon_finish).performClick();
		AppTestSupport.row(depts, "总经办").findViewById(R.id.relat_choose).performClick();
		dept.findViewById(R.id.tv_yes).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.rl_ok).performClick();
		AppTestSupport.waitUntil("the move", dept::isFinishing);
		assertEquals("[1]", String.valueOf(AppTestSupport.stored("members", 2).get("deptIds")));
	}

	@Test
	public void chooserSearchFindsPeopleByName() {
		QaTests.home(AppTestSupport.SUPER_ADMIN);
		// isRadio "1" and type "5" give the single-pick chooser with the memo title.
		Intent ask = new Intent().putExtra("isRadio", "1").putExtra("type", "5")
				.putExtra("MemberIdStr", "{\"type\":\"5\",\"checktype\":\"1\",\"list\":[]}");
		SelectPresonActivity chooser = AppTestSupport.launch(SelectPresonActivity.class, ask);
		assertEquals("选择备忘人", ((TextView) chooser.findViewById(R.id.te_title)).getText().toString());
		AppTestSupport.row(chooser.findViewById(R.id.recyc_person), "李员工");
		SelectSearchPersonActivity search = AppTestSupport.open(chooser, R.id.linear_search, SelectSearchPersonActivity.class);
		Intent toSearch = search.getIntent(); // the intent the chooser started the search with
		EditText box = search.findViewById(R.id.edi_search);
		box.setText("不在公司");
		// The search runs on an Enter key-down event alone; no key-up is sent.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		TextView none = search.findViewById(R.id.tv_sousuo);
		// A four-character term with no match, 不在公司, shows a message that cuts the term to its
		// first three characters plus an ellipsis, 不在公....
		AppTestSupport.waitUntil("nobody found", () -> "无法找到关于“不在公...”的联系人".equals(none.getText().toString()));
		box.setText("李");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		RecyclerView found = search.findViewById(R.id.recyc);
		AppTestSupport.row(found, "李员工").findViewById(R.id.relat_bj).performClick();
		assertTrue(!AppTestSupport.texts(found).contains("张经理"));
		search.findViewById(R.id.tv_size).performClick();
		// The search screen finishes with result code 333, distinct from the chooser's own code 3.
		assertEquals(333, shadowOf(search).getResultCode());

		// The search result reaches the chooser through the intent that started the search, which
		// raises the chooser's count to 1 without a tap in the chooser.
		shadowOf(chooser).receiveResult(toSearch, 333, shadowOf(search).getResultIntent());
		TextView confirm = chooser.findViewById(R.id.tv_size);
		assertEquals("确定（1）", confirm.getText().toString());
		confirm.performClick();
		assertTrue(shadowOf(chooser).getResultIntent().getStringExtra("result").contains("李员工"));
	}

	/** The system web view the X5 view shows its page in (no X5 core here). */
	private static ShadowWebView web(android.app.Activity screen) {
		X5WebView view = screen.findViewById(R.id.webview);
		// The cast succeeds only because getView returns a platform WebView here, and the cast is
		// needed to reach Robolectric's shadow of it.
		return shadowOf((android.webkit.WebView) view.getView());
	}
}
