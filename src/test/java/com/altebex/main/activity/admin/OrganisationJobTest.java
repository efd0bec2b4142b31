/*
 * Tests the organisation chart as the super admin: adding a department and people to it, freezing
 * a person, the sex dialog, refusing to delete a department that has people, and searching for
 * colleagues. chart() opens the chart only once it shows the company name, and rows() queries the
 * backend store. The tests click through the screens and then check the store rows that the server
 * changed.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.activity.AddPersonActTwo;
import com.altebex.main.activity.moduler.mine.activity.AddbmActivity;
import com.altebex.main.activity.moduler.mine.activity.EditPersonActivity;
import com.altebex.main.activity.moduler.mine.activity.OrganizationActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.SearchPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** The organisation chart: departments, people added to one, a person frozen; a department with people stays. */
@RunWith(RobolectricTestRunner.class)
public class OrganisationJobTest {
	/**
	 * The company name in the chart's header shows that the chart has loaded.
	 */
	private static OrganizationActivity chart() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		OrganizationActivity org = AppTestSupport.open(company, R.id.linear_zuzhi, OrganizationActivity.class);
		AppTestSupport.waitUntil("the company's name", () -> "演示科技有限公司".equals(((TextView) org.findViewById(R.id.tv_comp_name)).getText().toString()));
		return org;
	}

	/**
	 * Returns every row in the given table whose key equals the value.
	 */
	private static List<Map<String, Object>> rows(String table, String key, Object value) {
		return BackendServer.instance().store().where(table, key, value);
	}

	/**
	 * Adds "市场部" at the top level, fills in two people for it, then freezes one of them from the
	 * edit screen.
	 */
	@Test
	public void adminAddsADepartmentAndPeopleToItAndFreezesOne() {
		OrganizationActivity org = chart();
		RecyclerView depts = org.findViewById(R.id.recyc_comp);
		// Finding this row confirms the departments have loaded before the add screen is opened.
		AppTestSupport.row(depts, "研发部");

		AddbmActivity add = AppTestSupport.open(org, R.id.tv_addbm, AddbmActivity.class);
		// A new department's parent defaults to the company, shown by its name.
		assertEquals("演示科技有限公司", ((TextView) add.findViewById(R.id.tv_comp_name)).getText().toString());
		((EditText) add.findViewById(R.id.tv_newbm_name)).setText("市场部");
		add.findViewById(R.id.tv_put).performClick();
		AdminTests.returnResult(add, org);
		Map<String, Object> market = rows("depts", "name", "市场部").get(0);
		// A parent id of 0 marks a top-level department.
		assertEquals(0L, ((Number) market.get("parentId")).longValue());

		AppTestSupport.row(depts, "市场部").performClick();
		// The no-people panel shows the new department is selected and has nobody in it.
		AppTestSupport.waitUntil("the empty department", () -> org.findViewById(R.id.relative_no).getVisibility() == View.VISIBLE);
		AddPersonActTwo people = AppTestSupport.open(org, R.id.tv_addperson, AddPersonActTwo.class);
		// One click leaves the container with at least the two entry rows that are filled in
		// below.
		people.findViewById(R.id.ll_add_vip_num).performClick();
		LinearLayout form = people.findViewById(R.id.ll_vip_num_container);
		String[][] typed = {{"周新人", "13900000011"}, {"吴新人", "13900000012"}};
		for (int i = 0; i < typed.length; i++) {
			((EditText) form.getChildAt(i).findViewById(R.id.edi_name)).setText(typed[i][0]);
			((EditText) form.getChildAt(i).findViewById(R.id.edi_phone)).setText(typed[i][1]);
		}
		people.findViewById(R.id.btn_yes).performClick();
		AdminTests.returnResult(people, org);
		Map<String, Object> zhou = rows("members", "phone", "13900000011").get(0);
		// Exactly one member has the second phone, so adding people creates no duplicate.
		assertEquals(1, rows("members", "phone", "13900000012").size());
		// The new member's department ids include the new department's id, compared as text.
		assertTrue(String.valueOf(zhou.get("deptIds")).contains(String.valueOf(market.get("id"))));

		View row = AppTestSupport.row(org.findViewById(R.id.recyc_person), "周新人");
		zhou.put("sex", "1"); // saved as 男, the edit dialog's 1
		row.findViewById(R.id.relat_bj).performClick();
		EditPersonActivity edit = AppTestSupport.started(org, EditPersonActivity.class);
		AppTestSupport.waitUntil("the person's details", () -> "13900000011".equals(((TextView) edit.findViewById(R.id.tv_phone)).getText().toString()));
		assertEquals("1 is 男", "男", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
		// Freezing asks for confirmation, and the dialog's rl_ok confirms it.
		edit.findViewById(R.id.relat_isdongjie).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.rl_ok).performClick();
		// A state of 2 marks the member as frozen.
		AppTestSupport.waitUntil("the person frozen", () -> ((Number) zhou.get("state")).intValue() == 2);
	}

	/**
	 * Confirming the sex dialog without touching it must keep "女" and not fall back to the other
	 * choice.
	 */
	@Test
	public void sexDialogConfirmedUntouchedKeepsAWomanAWoman() {
		OrganizationActivity org = chart();
		AppTestSupport.row(org.findViewById(R.id.recyc_comp), "研发部").performClick();
		AppTestSupport.stored("members", 2).put("sex", "0"); // saved as 女, the edit dialog's 0
		AppTestSupport.row(org.findViewById(R.id.recyc_person), "李员工").findViewById(R.id.relat_bj).performClick();
		EditPersonActivity edit = AppTestSupport.started(org, EditPersonActivity.class);
		TextView sex = edit.findViewById(R.id.tv_sex);
		// The edit screen is read only after it shows the stored sex.
		AppTestSupport.waitUntil("the person's details", () -> "女".equals(sex.getText().toString()));
		edit.findViewById(R.id.line_yg_sex).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.tv_change).performClick();
		assertEquals("女", sex.getText().toString());
	}

	/**
	 * "总经办" has at least one person, so the delete is refused with a toast and the department
	 * stays.
	 */
	@Test
	public void departmentWithPeopleIsNotDeleted() {
		OrganizationActivity org = chart();
		AppTestSupport.row(org.findViewById(R.id.recyc_comp), "总经办").performClick();
		// Finding this person confirms the department has people before the delete is tried.
		AppTestSupport.row(org.findViewById(R.id.recyc_person), "张经理");
		AddbmActivity settings = AppTestSupport.open(org, R.id.tv_set, AddbmActivity.class);
		assertEquals("总经办", ((TextView) settings.findViewById(R.id.tv_newbm_name)).getText().toString());
		settings.findViewById(R.id.realt_delete).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.rl_ok).performClick();
		AppTestSupport.waitUntil("the refusal", () -> "部门下有人员不能删除".equals(ShadowToast.getTextOfLatestToast()));
		// The department is still stored, once.
		assertEquals(1, rows("depts", "name", "总经办").size());
	}

	/**
	 * Searching by part of a name finds the person; a name that matches no one shows a no-match
	 * line.
	 */
	@Test
	public void searchFindsColleaguesByNameAndSaysWhenNoneMatch() {
		OrganizationActivity org = chart();
		SearchPersonActivity search = AppTestSupport.open(org, R.id.linear_search, SearchPersonActivity.class);
		EditText box = search.findViewById(R.id.edi_search);
		box.setText("李员");
		// Pressing Enter in the box is what runs the search.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		AppTestSupport.row(search.findViewById(R.id.recyc), "李员工");
		box.setText("无此人名");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		TextView none = search.findViewById(R.id.tv_sousuo);
		// The search term is cut to its first three characters plus "...", so "无此人名" shows as
		// "无此人...".
		AppTestSupport.waitUntil("the no-match line", () -> "无法找到关于“无此人...”的联系人".equals(none.getText().toString()));
	}
}
