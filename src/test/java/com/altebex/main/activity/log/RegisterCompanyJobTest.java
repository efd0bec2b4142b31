/*
 * Registers a company for a phone with no account and follows it through password, company form,
 * trial result and guide back to log-in. It then checks the rows the stub server holds. Each
 * step's activity is launched from the intent the previous one started. The final checks link
 * three rows: the company found by name, the user by phone, and the member by the user's id. That
 * member must point at the company and carry isSuper 1.
 */
package com.altebex.main.activity.log;

import static com.altebex.main.activity.log.AccountSteps.click;
import static com.altebex.main.activity.log.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.log.activity.CreareComptwoActivity;
import com.altebex.main.activity.moduler.log.activity.CreateCompActivity;
import com.altebex.main.activity.moduler.log.activity.CreateCompfourActivity;
import com.altebex.main.activity.moduler.log.activity.GuideActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.moduler.log.activity.NewResultActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** A new phone registers a company (password, names, industry), sees the trial, reads the guide, returns to log-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCompanyJobTest {
	/**
	 * Shared by the typed phone, the result screen's phone check and the users lookup at the end.
	 */
	private static final String PHONE = "13900000021";

	@Test
	public void newPhoneRegistersACompanyOnTrial() {
		BackendServer server = AppTestSupport.backend();
		LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
		click(login, R.id.login_xieyill);
		click(login, R.id.login_create);
		CreateCompActivity phoneStep = AppTestSupport.launch(CreateCompActivity.class, AccountSteps.next(login, CreateCompActivity.class));
		type(phoneStep, R.id.create_phone, PHONE);
		click(phoneStep, R.id.create_next);
		Intent toPassword = AccountSteps.next(phoneStep, CreareComptwoActivity.class);
		// For this phone the ishave extra must be 301. The password step it leads to must then
		// show the heading 设置密码.
		assertEquals(301, toPassword.getIntExtra("ishave", 0));

		CreareComptwoActivity passwordStep = AppTestSupport.launch(CreareComptwoActivity.class, toPassword);
		assertEquals("设置密码", ((TextView) passwordStep.findViewById(R.id.tv_tvmima)).getText().toString());
		type(passwordStep, R.id.edi_mima, "abc12345");
		click(passwordStep, R.id.btn_next);
		CreateCompfourActivity form = AppTestSupport.launch(CreateCompfourActivity.class, AccountSteps.next(passwordStep, CreateCompfourActivity.class));
		type(form, R.id.edi_comp_allname, "新创科技有限公司");
		type(form, R.id.edi_comp_name, "新创科技");
		type(form, R.id.edi_comp_personname, "周总");
		// chooseIndustry picks the row 软件, and the label then reads it as 互联网-软件. The company row
		// later holds 001001 in coTwoindustry.
		AccountSteps.chooseIndustry(form, "软件");
		assertEquals("互联网-软件", ((TextView) form.findViewById(R.id.tv_indstry)).getText().toString());
		click(form, R.id.btn_next);

		NewResultActivity result = AppTestSupport.launch(NewResultActivity.class, AccountSteps.next(form, NewResultActivity.class));
		TextView name = result.findViewById(R.id.tv_name);
		// tv_name is empty until the result screen's data arrives, so the wait comes before
		// reading it.
		AppTestSupport.waitUntil("the company shown", () -> name.getText().length() > 0);
		assertEquals("新创科技有限公司", name.getText().toString());
		assertEquals(PHONE, ((TextView) result.findViewById(R.id.tv_phone)).getText().toString());
		// Only the endings are checked, 试用版 for the type and (剩余30天) for the time, leaving
		// whatever precedes them unchecked.
		assertTrue(((TextView) result.findViewById(R.id.tv_type)).getText().toString().endsWith("试用版"));
		assertTrue(((TextView) result.findViewById(R.id.tv_time)).getText().toString().endsWith("(剩余30天)"));
		click(result, R.id.tv_nex);

		GuideActivity guide = AppTestSupport.launch(GuideActivity.class, AccountSteps.next(result, GuideActivity.class));
		// Three clicks move through the guide's pages. After them tv_nex must read 开始使用, and a
		// fourth click leaves for LoginActivity.
		for (int i = 0; i < 3; i++) {
			click(guide, R.id.tv_nex);
		}
		assertEquals("开始使用", ((TextView) guide.findViewById(R.id.tv_nex)).getText().toString());
		click(guide, R.id.tv_nex);
		AccountSteps.next(guide, LoginActivity.class);

		Map<String, Object> company = server.store().first("companies", "coName", "新创科技有限公司");
		assertEquals("001001", company.get("coTwoindustry"));
		Map<String, Object> user = server.store().first("users", "phone", PHONE);
		assertEquals("abc12345", user.get("pwd"));
		Map<String, Object> member = server.store().first("members", "userId", user.get("id"));
		assertEquals(company.get("id"), member.get("coid"));
		// isSuper is read as a Number, so the comparison holds for any integral type the store
		// returns.
		assertEquals(1, ((Number) member.get("isSuper")).intValue());
	}
}
