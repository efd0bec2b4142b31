/*
 * Exercises the company screen and the company profile: the usage and seat lines, the address
 * picker saving to company 1, handing the super admin role over with an SMS code, the sorted and
 * filtered people list, and which menu rows each role sees. Each test begins from AdminTests'
 * company screen or "me" tab for a given phone and then reads both the views and the backend's
 * store rows. The store is edited before a screen opens when a test needs extra people, cities or
 * another role. Helper names() reads the people list back in adapter order.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.moduler.mine.activity.ChangeSuperManActivity;
import com.altebex.main.activity.moduler.mine.activity.PersonListActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeIXnixActivity;
import com.altebex.main.activity.selectaddress.view.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** The company screen (usage, seats, version), the company's address, and handing the super admin role over. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileJobTest {
	/**
	 * Opens the company screen and then the profile, picks the third province on the wheel,
	 * confirms, and checks that the picked address is both shown and stored.
	 */
	@Test
	public void companyScreenShowsUsageAndSavesTheAddressPicked() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		TextView usage = company.findViewById(R.id.tv_banbenxinix);
		// The day counts come from the server, so only their shape is checked: two runs of digits
		// in this fixed text.
		AppTestSupport.waitUntil("the company's usage", () -> usage.getText().toString().matches("已使用\\d+天 剩余\\d+天"));
		// The live row map is kept here, so later reads see whatever the server writes to it.
		Map<String, Object> view = BackendServer.instance().store().byId("companies", 1);
		assertEquals("3人 标准版", ((TextView) company.findViewById(R.id.tv_person_num)).getText().toString());
		assertEquals("演示科技有限公司", ((TextView) company.findViewById(R.id.tv_comp_allname)).getText().toString());

		QiyeIXnixActivity profile = AppTestSupport.open(company, R.id.linear_comp_information, QiyeIXnixActivity.class);
		assertEquals("张经理(138****0001)", ((TextView) profile.findViewById(R.id.tv_super_name)).getText().toString());
		// The stored address is shown with two spaces between its parts, while the picked one
		// below uses single spaces.
		assertEquals("上海市  上海市  浦东新区", ((TextView) profile.findViewById(R.id.tv_comp_adress)).getText().toString());
		profile.findViewById(R.id.line_my_address).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		MyWheelView provinces = picker.getContentView().findViewById(R.id.province_wheel);
		// Setting index 2 only takes effect once the province list is loaded, so the call is
		// repeated until it does.
		AppTestSupport.waitUntil("the city dictionary", () -> {
			provinces.setCurrentItem(2);
			return provinces.getCurrentItem() == 2;
		});
		picker.getContentView().findViewById(R.id.confirm_button).performClick();
		assertEquals("浙江省 杭州市 西湖区", ((TextView) profile.findViewById(R.id.tv_comp_adress)).getText().toString());
		// The district is written last, so once it is seen the province and city checked below can
		// be read as well.
		AppTestSupport.waitUntil("the address stored", () -> "西湖区".equals(view.get("coDistrict")));
		assertEquals("浙江省", view.get("coProvince"));
		assertEquals("杭州市", view.get("coCity"));
	}

	/**
	 * A wrong code keeps member 1 as super admin; the right one moves the role to member 2 and
	 * sends the app back to login.
	 */
	@Test
	public void superAdminHandsTheRoleToAColleagueWithTheSmsCode() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		QiyeIXnixActivity profile = AppTestSupport.open(company, R.id.linear_comp_information, QiyeIXnixActivity.class);
		PersonListActivity people = AppTestSupport.open(profile, R.id.line_super_men, PersonListActivity.class);
		AdminTests.clickRow((ListView) people.findViewById(R.id.sortlist), "李员工");
		ChangeSuperManActivity change = AppTestSupport.started(people, ChangeSuperManActivity.class);
		// The code is sent to the current super admin's phone, which this field shows.
		assertEquals(AppTestSupport.SUPER_ADMIN, ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());

		change.findViewById(R.id.tv_get_number).performClick();
		AppTestSupport.waitUntil("the SMS sent", () -> "短信已发送".equals(ShadowToast.getTextOfLatestToast())); // before the next answer's toast
		((EditText) change.findViewById(R.id.edi_yanzhen)).setText("000000".equals(BackendServer.instance().lastSmsCode(AppTestSupport.SUPER_ADMIN)) ? "111111" : "000000");
		// The code typed above is "111111" when the sent code is "000000" and "000000" otherwise,
		// so it always differs from the real one.
		change.findViewById(R.id.btn_change).performClick();
		AppTestSupport.waitUntil("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal, member 1 still has isSuper = 1.
		assertEquals(1L, ((Number) AppTestSupport.stored("members", 1).get("isSuper")).longValue());

		((EditText) change.findViewById(R.id.edi_yanzhen)).setText(BackendServer.instance().lastSmsCode(AppTestSupport.SUPER_ADMIN));
		change.findViewById(R.id.btn_change).performClick();
		AppTestSupport.waitUntil("the done dialog", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		View done = AppTestSupport.latestDialog().getWindow().getDecorView();
		assertTrue(AppTestSupport.texts(done).contains("李员工(13800000002)"));
		done.findViewById(R.id.rl_ok).performClick();
		// Confirming the done dialog starts the login screen, since the current user is no longer
		// super admin.
		assertEquals(LoginActivity.class.getName(), AdminTests.lastStarted(change).getComponent().getClassName());
		assertEquals(1L, ((Number) AppTestSupport.stored("members", 2).get("isSuper")).longValue());
		assertEquals(0L, ((Number) AppTestSupport.stored("members", 1).get("isSuper")).longValue());
	}

	/**
	 * Two people whose names start with a digit are added, and the list and its search must keep
	 * them in the server's order.
	 */
	@Test
	public void peopleWhoseNamesStartWithADigitKeepTheirOrderInTheListAndTheSearch() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		// Both rows belong to company 1 with role 2 and state 1; their user id is set to 0.
		for (String[] p : new String[][] {{"1号讲师", "13800000011"}, {"2号讲师", "13800000012"}}) { // both sorted under '#'
			BackendServer.instance().store().insert("members", new HashMap<>(Map.of("userId", 0L, "coid", 1L, "name", p[0], "phone", p[1], "roleId", 2L,
					"isSuper", 0L, "state", 1L, "chooseCategory", "1", "deptIds", List.of())));
		}
		QiyeIXnixActivity profile = AppTestSupport.open(company, R.id.linear_comp_information, QiyeIXnixActivity.class);
		PersonListActivity people = AppTestSupport.open(profile, R.id.line_super_men, PersonListActivity.class);
		ListView list = people.findViewById(R.id.sortlist);
		// 3 existing people plus the 2 added make 5 rows.
		AppTestSupport.waitUntil("the people", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		// the stand-in's pinyin keeps Chinese characters as they are, so every name here sorts under '#' and keeps the server's order
		assertEquals(List.of("张经理", "李员工", "王锁定", "1号讲师", "2号讲师"), names(list));

		((EditText) people.findViewById(R.id.filter_edit)).setText("讲师");
		// Filtering by "讲师" keeps just the two added people, still in their order.
		assertEquals(List.of("1号讲师", "2号讲师"), names(list));
	}

	/**
	 * Reads each adapter item's name in adapter order, which is the order the user sees.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new java.util.ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((com.altebex.main.activity.moduler.mine.modle.SortModel) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Role 3 hides the company information row but leaves the six management entries visible.
	 */
	@Test
	public void companyScreenShowsOnlyTheEntriesTheRoleAllows() {
		// The backend is obtained before the store edit below, so that the edit is in place before
		// the screen opens.
		AppTestSupport.backend();
		AppTestSupport.stored("members", 2).put("roleId", 3); // 管理员: everything but the company's details
		QiyeGuanliActivity company = AdminTests.openCompanyScreen(AppTestSupport.MEMBER);
		// The hidden information row shows that the role's menus have been applied, and only then
		// are the other rows checked.
		AppTestSupport.waitUntil("the role's menus", () -> company.findViewById(R.id.linear_comp_information).getVisibility() == View.GONE);
		for (int id : new int[] {R.id.linear_zuzhi, R.id.linear_notice, R.id.linear_renwuguanli, R.id.linear_live_guanli, R.id.linear_video_guanli,
				R.id.linear_qiye_zhanghu}) {
			assertEquals(View.VISIBLE, company.findViewById(id).getVisibility());
		}
	}

	/**
	 * A member on the default role sees no company row on the "me" tab.
	 */
	@Test
	public void memberWithoutAManagingRoleHasNoCompanyRow() {
		AppTestSupport.backend();
		MainActivity main = AdminTests.meTab(AppTestSupport.MEMBER);
		assertEquals(View.GONE, main.findViewById(R.id.relative_company).getVisibility());
	}

	/**
	 * A province whose city list is empty is appended to the dictionary, and turning to it and
	 * then to a city must not close the picker.
	 */
	@Test
	public void turningTheCityWheelUnderAProvinceWithoutCitiesKeepsThePickerOpen() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		BackendServer.instance().store().table("cities").add(new HashMap<>(Map.of("Description", "台湾省", "Dictionarys", List.of())));
		QiyeIXnixActivity profile = AppTestSupport.open(company, R.id.linear_comp_information, QiyeIXnixActivity.class);
		profile.findViewById(R.id.line_my_address).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		MyWheelView provinces = picker.getContentView().findViewById(R.id.province_wheel);
		MyWheelView cities = picker.getContentView().findViewById(R.id.city_wheel);
		AppTestSupport.waitUntil("the city dictionary", () -> {
			provinces.setCurrentItem(2);
			return provinces.getCurrentItem() == 2;
		});
		// The province wheel is moved to index 3 and then the city wheel to index 1, an index that
		// has no city under an empty list.
		provinces.setCurrentItem(3);
		cities.setCurrentItem(1);
		assertTrue(picker.isShowing());
	}
}
