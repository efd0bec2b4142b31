package com.altebex.main.activity.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;



/** Helpers of the company-administration tests: the super admin's "me" tab, screens opened by their buttons. */
final class AdminTests {
	private AdminTests() {
	}

	/** The account signed in (on the backend as it is), the main screen on its "me" tab (tab 2), which loads the user's details. */
	static MainActivity meTab(String phone) {
		AppTestSupport.consented();
		AppTestSupport.signIn(phone);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.meTab(main, phone);
		return main;
	}

	/** Backend reset, then the company management screen, opened from the "me" tab's company row. */
	static QiyeGuanliActivity companyScreen(String phone) {
		AppTestSupport.backend();
		return openCompanyScreen(phone);
	}

	/** The same, on the backend as the test left it. */
	static QiyeGuanliActivity openCompanyScreen(String phone) {
		MainActivity main = meTab(phone);
		AppTestSupport.waitUntil("the company row", () -> main.findViewById(R.id.relative_company).getVisibility() == View.VISIBLE);
		return AppTestSupport.open(main, R.id.relative_company, QiyeGuanliActivity.class);
	}

	/** The last of the activities started since the previous call (the list of started activities is the app's, not the screen's). */
	static Intent lastStarted(Activity from) {
		Intent last = null;
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
			last = i;
		}
		return last;
	}

	/** Clicks the row of an AdapterView whose text holds this text (waits for it). */
	static void clickRow(AdapterView<?> list, String text) {
		int[] pos = {-1};
		AppTestSupport.waitUntil("a row showing " + text, () -> {
			if (list.getAdapter() == null) return false;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				if (AppTestSupport.texts(row).contains(text)) {
					pos[0] = i;
					return true;
				}
			}
			return false;
		});
		list.performItemClick(list.getAdapter().getView(pos[0], null, list), pos[0], list.getAdapter().getItemId(pos[0]));
	}

	/** Hands the result a screen finished with back to the screen that started it for a result. */
	static void returnResult(Activity from, Activity to) {
		AppTestSupport.waitUntil(from.getClass().getSimpleName() + " finished", from::isFinishing);
		Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}
}
