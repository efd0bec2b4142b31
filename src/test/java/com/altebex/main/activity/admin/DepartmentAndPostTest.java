/*
 * Walks the organisation chart as the super admin to check two edits. A person's post is changed
 * through the post picker, saved, and read again on a fresh edit screen together with the person's
 * department ids. Then a sub-department gets a new parent through the department chooser. Results
 * from the picker screens are passed back with AdminTests.returnResult, so each picker is opened
 * from the screen that receives its answer.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.activity.AddbmActivity;
import com.altebex.main.activity.moduler.mine.activity.ChoosebmActivity;
import com.altebex.main.activity.moduler.mine.activity.EditPersonActivity;
import com.altebex.main.activity.moduler.mine.activity.OrganizationActivity;
import com.altebex.main.activity.moduler.mine.activity.PositionActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The organisation chart's department codes and a person's department rows: a new post kept, a department moved under another parent. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentAndPostTest {
	/**
	 * The department clicked on the chart decides both whose people are listed and which
	 * department the settings screen edits.
	 */
	@Test
	public void personKeepsDepartmentAndNewPostAndADepartmentMovesUnderAnotherParent() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		OrganizationActivity org = AppTestSupport.open(company, R.id.linear_zuzhi, OrganizationActivity.class);
		RecyclerView depts = org.findViewById(R.id.recyc_comp);
		AppTestSupport.row(depts, "研发部").performClick();

		// 李员工 of 研发部 becomes 产品经理 there, and shows his join date as a date
		AppTestSupport.row(org.findViewById(R.id.recyc_person), "李员工").findViewById(R.id.relat_bj).performClick();
		EditPersonActivity edit = AppTestSupport.started(org, EditPersonActivity.class);
		RecyclerView rows = edit.findViewById(R.id.recyc);
		// The row currently holding "讲师" is the one whose post is changed.
		AppTestSupport.row(rows, "讲师").findViewById(R.id.line_zhiwei_one).performClick();
		PositionActivity posts = AppTestSupport.started(edit, PositionActivity.class);
		AppTestSupport.row(posts.findViewById(R.id.recyc), "产品经理").performClick();
		// The chosen post goes back to the editor as an activity result, replacing "讲师" in that
		// row.
		AdminTests.returnResult(posts, edit);
		// The join date must be shown in yyyy-MM-dd form.
		assertTrue(((TextView) edit.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
		edit.findViewById(R.id.icon_ok).performClick();
		AppTestSupport.waitUntil("the person saved", edit::isFinishing);
		// Launching with the same intent reloads the person from the server, so the saved post and
		// department are read back.
		EditPersonActivity again = AppTestSupport.launch(EditPersonActivity.class, edit.getIntent());
		String shown = AppTestSupport.texts(AppTestSupport.row(again.findViewById(R.id.recyc), "产品经理"));
		assertTrue(shown, shown.contains("研发部"));
		// The person still belongs to department 2 only.
		assertEquals("[2]", String.valueOf(AppTestSupport.stored("members", 2).get("deptIds")));

		// 前端组 (below 研发部) is given 总经办 as its parent
		AppTestSupport.row(depts, "前端组").performClick();
		AddbmActivity settings = AppTestSupport.open(org, R.id.tv_set, AddbmActivity.class);
		settings.findViewById(R.id.relat_choose).performClick();
		ChoosebmActivity choose = AppTestSupport.started(settings, ChoosebmActivity.class);
		// Each department row in the chooser has its own select control, and only that control
		// picks the row.
		AppTestSupport.row(choose.findViewById(R.id.recyc_comp), "总经办").findViewById(R.id.relat_choose).performClick();
		AdminTests.returnResult(choose, settings);
		// The settings screen shows the chosen parent's name before anything is saved.
		assertEquals("总经办", ((TextView) settings.findViewById(R.id.tv_comp_name)).getText().toString());
		settings.findViewById(R.id.tv_put).performClick();
		Map<String, Object> frontEnd = AppTestSupport.stored("depts", 3);
		// Department 3's parent id becomes 1, the id of "总经办".
		AppTestSupport.waitUntil("the department moved", () -> ((Number) frontEnd.get("parentId")).longValue() == 1);
	}
}
