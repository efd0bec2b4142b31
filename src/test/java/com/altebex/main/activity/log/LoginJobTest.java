/*
 * Logs a seeded member in by password and checks three things. The log-in button's enabled state
 * as the phone is typed. The session values written to ExamAdminApplication.sharedPreferences. And
 * that the log-in screen finishes once MainActivity is started.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.MySharedPreferences;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member logs in with phone and password; the session ids are stored and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
	@Test
	public void passwordLogInStoresTheSessionAndOpensMain() {
		AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.loginbypass);
		// Ten digits leave login_login disabled, and the assertion message states the rule that it
		// waits for eleven.
		type(login, R.id.login_phone, "1380000000");
		assertFalse("log-in waits for 11 digits", login.findViewById(R.id.login_login).isEnabled());
		// Retyped with AppTestSupport.MEMBER, the button becomes enabled before any password is
		// entered.
		type(login, R.id.login_phone, AppTestSupport.MEMBER);
		assertTrue(login.findViewById(R.id.login_login).isEnabled());
		type(login, R.id.login_pass, "123456");
		click(login, R.id.login_xieyill);

		click(login, R.id.login_login);

		AccountSteps.next(login, MainActivity.class);
		MySharedPreferences prefs = ExamAdminApplication.sharedPreferences;
		// Member and user id 2 in company 1 come from the seeded data. chooseCategory 1 matches
		// this run going to MainActivity, whereas SelectInterestsJobTest sets 0 and gets
		// SelectCourseActivity.
		assertEquals("1", prefs.readCoid());
		assertEquals("2", prefs.readMemberId());
		assertEquals("2", prefs.readUserId());
		assertEquals("1", prefs.readZCoid());
		assertTrue(prefs.getisLogined());
		assertEquals("1", prefs.getChooseCategory());
		// The log-in activity must be finishing after the main screen is started, so it is not
		// left beneath it.
		assertTrue(login.isFinishing());
	}
}
