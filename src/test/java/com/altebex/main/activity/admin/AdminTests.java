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

	/** The certificate the WeChat SDK checks before it counts WeChat as installed (the SDK's own constant). */
	private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

	/** A WeChat app on the device, for the pay request to be handed to (nothing answers it). */
	static void installWeChat() {
		android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
		info.packageName = "com.tencent.mm";
		info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(WECHAT_CERT)};
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = "com.tencent.mm";
		info.applicationInfo.metaData = new android.os.Bundle();
		// the screen this stand-in WeChat names for pay requests (the SDK reads it from WeChat's manifest)
		info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
