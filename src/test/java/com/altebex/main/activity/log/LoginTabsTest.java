/*
 * Checks which fields of LoginActivity are shown on each of its two tabs, before and after
 * loginbypass is clicked.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log-in screen's two tabs: the code tab shows the code field and its button, the password tab the password field and the forgot link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTabsTest {
	@Test
	public void eachTabShowsOnlyItsOwnFields() {
		AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		// isShown is true only when the view and every ancestor are visible, so these checks also
		// catch a hidden container. Before any click, the code field and its button are the ones
		// shown.
		assertTrue(login.findViewById(R.id.login_code).isShown());
		assertEquals("获取验证码", ((TextView) login.findViewById(R.id.login_getcode)).getText().toString());
		assertFalse(login.findViewById(R.id.login_pass).isShown());
		assertFalse(login.findViewById(R.id.login_forget).isShown());

		// After loginbypass, the password field and login_forget show, and both the code field and
		// its button must be hidden.
		click(login, R.id.loginbypass);
		assertTrue(login.findViewById(R.id.login_pass).isShown());
		assertTrue(login.findViewById(R.id.login_forget).isShown());
		assertFalse(login.findViewById(R.id.login_code).isShown());
		assertFalse(login.findViewById(R.id.login_getcode).isShown());
	}
}
