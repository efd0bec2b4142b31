/*
 * Walks a new person from the log-in screen through joining a company with an invite code. It then
 * checks both sides: the members row the stub server created, and the session values the app wrote
 * into ExamAdminApplication.sharedPreferences. Each screen is launched from the intent
 * AccountSteps.next returns for the previous one. The phone is not one of the seeded accounts, so
 * a fresh members row is expected.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static com.altebex.main.activity.log.AccountSteps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.log.activity.JoinEnterpriseActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Log-in 'join' -> name, phone, SMS code and invite code -> member of the company, signed in, on to interests. */
@RunWith(RobolectricTestRunner.class)
public class JoinCompanyJobTest {
	@Test
	public void inviteCodeMakesANewMemberAndSignsIn() {
		BackendServer server = AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.login_xieyill);
		click(login, R.id.login_invita);
		Intent toJoin = AccountSteps.next(login, JoinEnterpriseActivity.class);

		JoinEnterpriseActivity join = AppTestSupport.launch(JoinEnterpriseActivity.class, toJoin);
		type(join, R.id.et_name, "新同事");
		type(join, R.id.et_phone, "13900000011");
		click(join, R.id.tv_code);
		waitForToast("验证码已发送");
		// The verification code is the one the server generated for this phone after tv_code was
		// clicked, read back through lastSmsCode.
		type(join, R.id.et_vercode, server.lastSmsCode("13900000011"));
		// DEMO01 must lead to the company with id 1, as the coid check below requires.
		type(join, R.id.et_joincode, "DEMO01");
		click(join, R.id.btn_next);

		waitForToast("注册成功");
		AccountSteps.next(join, SelectCourseActivity.class);
		// The new row is looked up by phone. coid is cast to Number and compared as a long, so the
		// check holds whatever integral type the store keeps.
		Map<String, Object> member = server.store().first("members", "phone", "13900000011");
		assertNotNull(member);
		assertEquals(1L, ((Number) member.get("coid")).longValue());
		assertEquals("新同事", member.get("name"));
		// The member id in preferences is a string, so the row's id is turned into one with
		// String.valueOf before comparing.
		assertEquals(String.valueOf(member.get("id")), ExamAdminApplication.sharedPreferences.readMemberId());
		assertEquals("1", ExamAdminApplication.sharedPreferences.readCoid());
		assertTrue(ExamAdminApplication.sharedPreferences.getisLogined());
	}
}
