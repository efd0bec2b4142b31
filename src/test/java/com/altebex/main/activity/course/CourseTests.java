package com.altebex.main.activity.course;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the course-area tests: a signed-in member on the home tab, and rows found by their text. */
final class CourseTests {
	private CourseTests() {
	}

	/** Backend reset, the member signed in, storage granted (the course screens ask for it), the home tab shown. */
	static MainActivity home() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		return AppTestSupport.launch(MainActivity.class, new Intent());
	}

	/** Clicks the view with this id and starts the activity it started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		Intent next = AppTestSupport.nextStarted(from);
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
		}
		return AppTestSupport.launch(type, next);
	}

	private static final java.util.List<org.robolectric.android.controller.ActivityController<CoursePlayerActivity>> PLAYERS = new java.util.ArrayList<>();

	/** Starts the player the way the app does; {@link #closePlayers()} destroys it after the test. */
	static CoursePlayerActivity player(Intent intent) {
		PLAYERS.add(org.robolectric.Robolectric.buildActivity(CoursePlayerActivity.class, intent).setup());
		return PLAYERS.get(PLAYERS.size() - 1).get();
	}

	/** Destroys the players a test started, so they leave the app-wide EventBus as the app's own exit does. */
	static void closePlayers() {
		for (org.robolectric.android.controller.ActivityController<CoursePlayerActivity> c : PLAYERS) {
			c.pause().stop().destroy();
		}
		PLAYERS.clear();
	}

	/** The shown row of the activity's list (a page's list: waits for the page) whose text holds this text. */
	static View row(Activity activity, int listId, String text) {
		AppTestSupport.waitUntil("the list", () -> activity.findViewById(listId) != null);
		return row((RecyclerView) activity.findViewById(listId), text);
	}

	/** The shown row of the list whose text holds this text (waits for it), or fails. */
	static View row(RecyclerView list, String text) {
		View[] found = new View[1];
		AppTestSupport.waitUntil("a row showing " + text, () -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 4000);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** The certificate the WeChat SDK checks before it counts WeChat as installed (the SDK's own constant). */
	private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

	/** A WeChat app on the device, as the pay button asks for one (nothing answers its requests). */
	static void installWeChat() {
		android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
		info.packageName = "com.tencent.mm";
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(WECHAT_CERT)};
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
