/*
 * These tests check refusals on the account screens against the stub backend: log-in, SMS code,
 * password reset, company registration and joining a company. Each case drives the screen through
 * its shared steps (typing, clicking, waiting for a toast or dialog). Each case then checks three
 * things: the shown refusal text, that the screen started no next activity, and that the stored
 * state is unchanged. That state is the login flag, the stored password, the company count and the
 * users table. The one accepted path, SMS log-in with the sent code, ends on MainActivity with
 * member id "2".
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static com.altebex.main.activity.log.AccountSteps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.log.activity.ChangePassActivity;
import com.altebex.main.activity.moduler.log.activity.ChangePasstwoActivity;
import com.altebex.main.activity.moduler.log.activity.CreareComptwoActivity;
import com.altebex.main.activity.moduler.log.activity.CreateCompActivity;
import com.altebex.main.activity.moduler.log.activity.CreateCompfourActivity;
import com.altebex.main.activity.moduler.log.activity.JoinEnterpriseActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The rules the account jobs rest on: log-in refusals, company blocks, SMS codes, reset, registration and join refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountTests {
	/**
	 * Switches the log-in screen to password mode, types phone and password, ticks the consent
	 * only when asked, and submits; the screen is returned so the caller can check nothing was
	 * started.
	 */
	private static LoginActivity passwordLogIn(String phone, String pwd, boolean agree) {
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.loginbypass);
		type(login, R.id.login_phone, phone);
		type(login, R.id.login_pass, pwd);
		if (agree) {
			click(login, R.id.login_xieyill);
		}
		click(login, R.id.login_login);
		return login;
	}

	@Test
	public void logInIsRefusedWithoutConsentForAWrongPasswordAndForAnUnknownPhone() {
		AppTestSupport.backend();
		LoginActivity noConsent = passwordLogIn(AppTestSupport.MEMBER, "123456", false);
		// The consent refusal is checked at once, without waiting, while the two refusals below
		// come back from the backend and are waited for.
		assertEquals("请阅读并同意服务协议和隐私政策", ShadowToast.getTextOfLatestToast());

		LoginActivity wrong = passwordLogIn(AppTestSupport.MEMBER, "654321", true);
		waitForToast("账号密码错误");

		LoginActivity unknown = passwordLogIn("13900000000", "123456", true);
		waitForToast("该手机号未注册");

		// All three screens are checked only at the end, after every refusal has arrived.
		assertNull(AppTestSupport.nextStarted(noConsent));
		assertNull(AppTestSupport.nextStarted(wrong));
		assertNull(AppTestSupport.nextStarted(unknown));
		assertFalse(ExamAdminApplication.sharedPreferences.getisLogined());
	}

	@Test
	public void blockedAccountsSeeTheReasonAndGetNoSession() {
		AppTestSupport.backend();
		// Each row is a seeded phone with the dialog title its refusal must show.
		String[][] cases = {
				{"13800000004", "您登陆的企业已过期,请联系企业管理员续费使用"},
				{"13800000005", "您登陆的企业已被冻结,请管理员联系客服"},
				{"13800000003", "您的账号已被企业冻结,请联系企业管理员"},
				{"13800000006", "您还未加入任何企业,请联系管理员或新注册企业"}};
		for (String[] c : cases) {
			// Remembering the previous dialog makes the wait below need a new one; otherwise the
			// dialog left over from the previous case would satisfy it.
			Dialog before = AppTestSupport.latestDialog();
			LoginActivity login = passwordLogIn(c[0], "123456", true);
			AppTestSupport.waitUntil("the refusal for " + c[0], () -> AppTestSupport.latestDialog() != before
					&& AppTestSupport.latestDialog().findViewById(R.id.title_str) != null);
			Dialog d = AppTestSupport.latestDialog();
			assertEquals(c[1], ((TextView) d.findViewById(R.id.title_str)).getText().toString());
			// Of the four refusals, only the no-company one shows the register link tv_ht.
			assertEquals("only 'no company' offers registering", c[0].equals("13800000006"),
					d.findViewById(R.id.tv_ht).getVisibility() == View.VISIBLE);
			assertNull(AppTestSupport.nextStarted(login));
		}
		assertFalse(ExamAdminApplication.sharedPreferences.getisLogined());
	}

	@Test
	public void smsLogInRefusesAWrongCodeAndAcceptsTheSentOne() {
		BackendServer server = AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		type(login, R.id.login_phone, AppTestSupport.MEMBER);
		click(login, R.id.login_getcode);
		waitForToast("短信已发送");
		String sent = server.lastSmsCode(AppTestSupport.MEMBER);
		// The wrong code always differs from the sent one: if 111111 was sent, 222222 is typed,
		// otherwise 111111.
		type(login, R.id.login_code, "111111".equals(sent) ? "222222" : "111111");
		click(login, R.id.login_xieyill);
		click(login, R.id.login_login);
		waitForToast("验证码错误");
		assertNull(AppTestSupport.nextStarted(login));

		// The same screen is reused with its consent still ticked from before, so only the code is
		// retyped.
		type(login, R.id.login_code, sent);
		click(login, R.id.login_login);

		AccountSteps.next(login, MainActivity.class);
		assertEquals("2", ExamAdminApplication.sharedPreferences.readMemberId());
		assertTrue(ExamAdminApplication.sharedPreferences.getisLogined());
	}

	@Test
	public void passwordResetRefusesAWrongCodeAndPasswordsThatDoNotMatchOrFit() {
		BackendServer server = AppTestSupport.backend();
		ChangePassActivity first = AppTestSupport.launch(ChangePassActivity.class, new Intent());
		type(first, R.id.edi_phonenumber, AppTestSupport.MEMBER);
		click(first, R.id.tv_yanzhengnma);
		waitForToast("短信已发送");
		String sent = server.lastSmsCode(AppTestSupport.MEMBER);
		// Same choice of a code that cannot equal the sent one.
		type(first, R.id.edi_yanzhengma, "111111".equals(sent) ? "222222" : "111111");
		click(first, R.id.btn_next);
		waitForToast("验证码错误");
		assertNull(AppTestSupport.nextStarted(first));

		// The reset's second step is launched directly with the phone, since the first step never
		// moved on.
		ChangePasstwoActivity second = AppTestSupport.launch(ChangePasstwoActivity.class,
				new Intent().putExtra("phone", AppTestSupport.MEMBER));
		type(second, R.id.edi_one, "abc12345");
		type(second, R.id.edi_two, "abc12346");
		click(second, R.id.btn_ok);
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		// "abc12" has 5 characters, one below the 6 to 16 allowed, and matches itself, so only the
		// length rule can refuse it.
		type(second, R.id.edi_one, "abc12");
		type(second, R.id.edi_two, "abc12");
		click(second, R.id.btn_ok);
		assertEquals("密码长度请保持6—16位字符", ShadowToast.getTextOfLatestToast());
		assertNull(AppTestSupport.nextStarted(second));
		// After both refusals the stored password of user 2 is still the seeded one.
		assertEquals("123456", server.store().byId("users", 2).get("pwd"));
	}

	@Test
	public void registeredPhoneRegistersWithItsPasswordAndATakenNameIsRefused() {
		BackendServer server = AppTestSupport.backend();
		CreateCompActivity phoneStep = AppTestSupport.launch(CreateCompActivity.class, new Intent());
		type(phoneStep, R.id.create_phone, AppTestSupport.MEMBER);
		click(phoneStep, R.id.create_next);
		CreareComptwoActivity passwordStep = AppTestSupport.launch(CreareComptwoActivity.class,
				AccountSteps.next(phoneStep, CreareComptwoActivity.class));
		// For a phone that is already registered, the step asks for the existing password rather
		// than a new one.
		assertEquals("输入密码", ((TextView) passwordStep.findViewById(R.id.tv_tvmima)).getText().toString());
		type(passwordStep, R.id.edi_mima, "654321");
		click(passwordStep, R.id.btn_next);
		waitForToast("账号密码错误");
		assertNull(AppTestSupport.nextStarted(passwordStep));

		type(passwordStep, R.id.edi_mima, "123456");
		// The screen ignores a second click on next within 1 s, so the test waits past that before
		// retrying with the right password.
		long later = System.currentTimeMillis() + 1000;
		AppTestSupport.waitUntil("the screen's double-click guard (1 s)", () -> System.currentTimeMillis() > later);
		click(passwordStep, R.id.btn_next);
		CreateCompfourActivity form = AppTestSupport.launch(CreateCompfourActivity.class,
				AccountSteps.next(passwordStep, CreateCompfourActivity.class));
		type(form, R.id.edi_comp_allname, "演示科技有限公司");
		type(form, R.id.edi_comp_name, "演示");
		type(form, R.id.edi_comp_personname, "李员工");
		AccountSteps.chooseIndustry(form, "机械");
		click(form, R.id.btn_next);

		// The refusal dialog's te_1 is waited for because the name check answers from the backend;
		// its text is trimmed before comparing.
		AppTestSupport.waitUntil("the refusal", () -> AppTestSupport.latestDialog() != null
				&& AppTestSupport.latestDialog().findViewById(R.id.te_1) != null);
		assertEquals("该企业已经注册过,请重新填写企业名称",
				((TextView) AppTestSupport.latestDialog().findViewById(R.id.te_1)).getText().toString().trim());
		assertNull(AppTestSupport.nextStarted(form));
		// The company table still has its 3 seeded rows, so the refused name created nothing.
		assertEquals(3, server.store().table("companies").size());
	}

	@Test
	public void joiningIsRefusedForAWrongInviteCodeAndForARegisteredPhone() {
		BackendServer server = AppTestSupport.backend();
		JoinEnterpriseActivity join = AppTestSupport.launch(JoinEnterpriseActivity.class, new Intent());
		type(join, R.id.et_name, "新同事");
		type(join, R.id.et_phone, "13900000012");
		click(join, R.id.tv_code);
		waitForToast("验证码已发送");
		type(join, R.id.et_vercode, server.lastSmsCode("13900000012"));
		type(join, R.id.et_joincode, "NOPE01");
		click(join, R.id.btn_next);
		waitForToast("企业邀请码错误");

		JoinEnterpriseActivity again = AppTestSupport.launch(JoinEnterpriseActivity.class, new Intent());
		type(again, R.id.et_name, "李员工");
		type(again, R.id.et_phone, AppTestSupport.MEMBER);
		// Clearing toasts first stops the wait below from matching the identical toast left by the
		// first screen.
		ShadowToast.reset();
		click(again, R.id.tv_code);
		waitForToast("验证码已发送");
		type(again, R.id.et_vercode, server.lastSmsCode(AppTestSupport.MEMBER));
		// The invite code is one the test does not expect to be refused, so the refusal comes from
		// the phone being registered.
		type(again, R.id.et_joincode, "DEMO01");
		click(again, R.id.btn_next);
		waitForToast("手机号码已注册");

		assertNull(AppTestSupport.nextStarted(again));
		// The first refusal created no user for the new phone, and nobody is logged in.
		assertNull(server.store().first("users", "phone", "13900000012"));
		assertFalse(ExamAdminApplication.sharedPreferences.getisLogined());
	}
}
