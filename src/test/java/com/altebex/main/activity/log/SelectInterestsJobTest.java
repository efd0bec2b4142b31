/*
 * Sets the seeded member's chooseCategory to 0 on the server before logging in, so log-in leads to
 * SelectCourseActivity instead of MainActivity. There the test submits with nothing chosen,
 * toggles rows, and checks what the members row and preferences hold afterwards.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static com.altebex.main.activity.log.AccountSteps.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** A member who has chosen no categories yet logs in, picks two, and the choice is stored before the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectInterestsJobTest {
	@Test
	public void memberWithoutCategoriesPicksThemAfterLogIn() {
		BackendServer server = AppTestSupport.backend();
		// This map is changed before log-in. The same map is read again at the end for courseClass
		// and chooseCategory.
		Map<String, Object> member = server.store().byId("members", 2);
		member.put("chooseCategory", "0");
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.loginbypass);
		type(login, R.id.login_phone, AppTestSupport.MEMBER);
		type(login, R.id.login_pass, "123456");
		click(login, R.id.login_xieyill);
		click(login, R.id.login_login);
		Intent toSelect = AccountSteps.next(login, SelectCourseActivity.class);
		assertEquals("0", ExamAdminApplication.sharedPreferences.getChooseCategory());

		SelectCourseActivity select = AppTestSupport.launch(SelectCourseActivity.class, toSelect);
		click(select, R.id.but_select);
		waitForToast("请点击选择类型");
		// 销售成交 is clicked twice, so it ends unselected. The selection left is 营销推广 and 办公工具, which
		// the members row holds as courseClass "1, 3", joined by a comma and a space.
		AccountSteps.clickRow(select, "营销推广");
		AccountSteps.clickRow(select, "销售成交");
		AccountSteps.clickRow(select, "办公工具");
		AccountSteps.clickRow(select, "销售成交");
		click(select, R.id.but_select);

		AccountSteps.next(select, MainActivity.class);
		// After the second submit the server row records the choice, and chooseCategory turns to 1
		// both there and in preferences.
		assertEquals("1, 3", member.get("courseClass"));
		assertEquals("1", member.get("chooseCategory"));
		assertEquals("1", ExamAdminApplication.sharedPreferences.getChooseCategory());
	}
}
