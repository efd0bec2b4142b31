/*
 * Drives the forgotten-password flow through three screens against the stub backend. The test
 * launches each screen itself, from the intent the previous one started. The SMS code is read back
 * from the server rather than typed from a fixed value. The last check reads the users table, so
 * the new password must have reached the server and not only the screen.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static com.altebex.main.activity.log.AccountSteps.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.log.activity.ChangePassActivity;
import com.altebex.main.activity.moduler.log.activity.ChangePasstwoActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Log-in 'forgot' -> SMS code checked -> new password stored on the server -> back to log-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {
	@Test
	public void forgottenPasswordIsResetWithAnSmsCode() {
		// The server handle is kept for lastSmsCode and store(), which are used later once the
		// flow has run.
		BackendServer server = AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.login_xieyill);
		click(login, R.id.loginbypass);
		click(login, R.id.login_forget);
		Intent toReset = AccountSteps.next(login, ChangePassActivity.class);

		ChangePassActivity first = AppTestSupport.launch(ChangePassActivity.class, toReset);
		type(first, R.id.edi_phonenumber, AppTestSupport.MEMBER);
		click(first, R.id.tv_yanzhengnma);
		waitForToast("短信已发送");
		// The code typed is the one the server last generated for this phone, so this step relies
		// on the send behind the toast having completed.
		type(first, R.id.edi_yanzhengma, server.lastSmsCode(AppTestSupport.MEMBER));
		click(first, R.id.btn_next);
		Intent toSecond = AccountSteps.next(first, ChangePasstwoActivity.class);

		ChangePasstwoActivity second = AppTestSupport.launch(ChangePasstwoActivity.class, toSecond);
		// Both fields get the same value, and the stored pwd checked at the end must equal it
		// exactly.
		type(second, R.id.edi_one, "abc654321");
		type(second, R.id.edi_two, "abc654321");
		click(second, R.id.btn_ok);

		waitForToast("修改成功");
		AccountSteps.next(second, LoginActivity.class);
		// store().first finds the users row by phone. pwd is compared as plain text with what was
		// typed into the two fields.
		assertEquals("abc654321", server.store().first("users", "phone", AppTestSupport.MEMBER).get("pwd"));
	}
}
