package com.altebex.main.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.altebex.main.activity.Utils.MySharedPreferences;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.response.ResultResponse;

import stub.backend.BackendServer;

/** Shared by the job tests: the backend stand-in on loopback, and waiting for the app's background calls. */
public final class AppTestSupport {
	private AppTestSupport() {
	}

	/**
	 * Starts the backend stand-in (once per JVM), resets its data and points the app at it. Any other host (the real
	 * SDKs' own set-up calls) is sent to a closed loopback port, so no test reaches beyond this machine.
	 */
	public static BackendServer backend() {
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				String host = uri.getHost();
				if (host == null || host.equals("127.0.0.1") || host.equals("localhost")) {
					return Collections.singletonList(Proxy.NO_PROXY);
				}
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			System.setProperty("backend.url", BackendServer.start());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		BackendServer.instance().reset();
		freshProcessStatics();
		deliveriesOfEarlierTestsDropped();
		return BackendServer.instance();
	}

	/** Counts the tests of this JVM (each has its own Application); a main-thread worker made in an earlier one runs nothing any more. */
	private static int testNumber;
	private static java.lang.ref.WeakReference<Object> testApplication = new java.lang.ref.WeakReference<>(null);

	/**
	 * The main looper outlives the test, and so do the app's calls still under way when it ends: their answers, handed
	 * to the main thread later, would reach the earlier test's screens in this one (and show their dialogs here). The
	 * app's main-thread scheduler is wrapped once so that a worker (made when a call is subscribed) runs its actions
	 * only in the test that made it, and not between two tests (when Robolectric has no ActivityThread).
	 */
	private static void deliveriesOfEarlierTestsDropped() {
		if (testApplication.get() != org.robolectric.RuntimeEnvironment.getApplication()) {
			testApplication = new java.lang.ref.WeakReference<>(org.robolectric.RuntimeEnvironment.getApplication());
			testNumber++;
		}
		if (rx.android.plugins.RxAndroidPlugins.getInstance().getSchedulersHook() instanceof ThisTestOnly) {
			return;
		}
		rx.android.plugins.RxAndroidPlugins.getInstance().reset();
		rx.android.plugins.RxAndroidPlugins.getInstance().registerSchedulersHook(new ThisTestOnly());
		rx.android.schedulers.AndroidSchedulers.reset();
	}

	private static final class ThisTestOnly extends rx.android.plugins.RxAndroidSchedulersHook {
		@Override
		public rx.Scheduler getMainThreadScheduler() {
			rx.Scheduler main = rx.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
			return new rx.Scheduler() {
				@Override
				public Worker createWorker() {
					int madeIn = testNumber;
					Worker worker = main.createWorker();
					return new Worker() {
						@Override
						public rx.Subscription schedule(rx.functions.Action0 action) {
							return worker.schedule(() -> {
								if (madeIn == testNumber && org.robolectric.RuntimeEnvironment.getActivityThread() != null) {
									action.call();
								}
							});
						}

						@Override
						public rx.Subscription schedule(rx.functions.Action0 action, long delay, java.util.concurrent.TimeUnit unit) {
							return worker.schedule(() -> {
								if (madeIn == testNumber && org.robolectric.RuntimeEnvironment.getActivityThread() != null) {
									action.call();
								}
							}, delay, unit);
						}

						@Override
						public void unsubscribe() {
							worker.unsubscribe();
						}

						@Override
						public boolean isUnsubscribed() {
							return worker.isUnsubscribed();
						}
					};
				}
			};
		}
	}

	/**
	 * Clears library state that outlives a test in the same JVM while Robolectric drops the main looper's queue: the
	 * click debounce of ButterKnife (re-enabled by a posted runnable that never runs then) and FileProvider's roots
	 * (cached with the earlier test's temporary directories).
	 */
	public static void freshProcessStatics() {
		try {
			java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
			java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((java.util.Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The state of an app whose user accepted the privacy terms before: the splash flag kept and the SDKs started (Fresco among them), as ExamAdminApplication.onCreate does then. */
	public static void consented() {
		freshProcessStatics();
		com.altebex.main.activity.Utils.SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "splash", true);
		ExamAdminApplication.getInstance().initSDK();
	}

	/** A stored row of the backend stand-in, by id. */
	public static java.util.Map<String, Object> stored(String table, long id) {
		return BackendServer.instance().store().byId(table, id);
	}

	/** The seed's demo accounts (stubs/backend/.../seed.json), all with password 123456. */
	public static final String SUPER_ADMIN = "13800000001";
	public static final String MEMBER = "13800000002";

	/**
	 * A signed-in session, stored the way LoginActivity stores it after a successful log-in (the log-in screen itself
	 * is tested in its own job test): the server's answer for the account, saved under the same preference keys.
	 */
	public static LoginBean.BodyBean.ResultBean signIn(String phone) {
		ResultResponse<LoginBean.BodyBean> answer = ApiRetrofit.getInstance().getApiService()
				.postLogin(phone, "123456").toBlocking().single();
		if (answer.code != 200) {
			throw new IllegalStateException("log-in of " + phone + " answered " + answer.code);
		}
		LoginBean.BodyBean.ResultBean r = answer.body.getResult();
		MySharedPreferences prefs = ExamAdminApplication.sharedPreferences;
		prefs.saveCOALLNAME(r.getCompanyName());
		prefs.saveusersig(r.getUsersig());
		prefs.saveZCoid(r.getCOID());
		prefs.saveZMemberId(r.getMemberId());
		prefs.saveUserId(r.getUserId());
		prefs.saveCoid(r.getCOID());
		prefs.saveMemberId(r.getMemberId());
		prefs.saveIsLogined(true);
		prefs.saveChooseCategory(r.getChooseCategory());
		return r;
	}

	/** Runs the main looper (and its clock, in steps) until the condition holds; the app's calls answer on other threads. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!holds(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Evaluates the condition while the backend stand-in answers no call (it changes its data only under this lock). */
	private static boolean holds(BooleanSupplier condition) {
		BackendServer server = BackendServer.instance();
		if (server == null) {
			return condition.getAsBoolean();
		}
		synchronized (server.store()) {
			return condition.getAsBoolean();
		}
	}

	/**
	 * Runs the user's last steps and leaving while the backend stand-in answers no call (it answers only outside its
	 * store's lock), then lets the answers come for two seconds; returns what they threw on the main thread, where the
	 * app dies on a device, or null.
	 */
	public static Throwable crashAfterLeaving(Runnable stepsAndLeaving) {
		Throwable[] crash = {null};
		Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
		Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
		try {
			synchronized (BackendServer.instance().store()) {
				stepsAndLeaving.run();
			}
			long answered = System.currentTimeMillis() + 2000;
			waitUntil("the answers delivered", () -> System.currentTimeMillis() > answered);
		} finally {
			Thread.currentThread().setUncaughtExceptionHandler(before);
		}
		return crash[0];
	}

	/** Starts an activity the way the app does and returns it once created, started and resumed. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks and runs the main looper: ButterKnife takes the next click only after its re-enable message has run. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger's tap on the middle of the view, sent to its window, so whatever lies on top at that spot takes it. */
	public static void fingerTap(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches tab 0, 1 or 2 (home, tasks, me) of the main screen's bottom bar. */
	public static void touchTab(com.altebex.main.activity.moduler.home.activity.MainActivity main, int index) {
		View tabs = main.findViewById(R.id.meiTuanTabView);
		float x = tabs.getWidth() * (index + 0.5f) / 3;
		long t = android.os.SystemClock.uptimeMillis();
		tabs.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
		tabs.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 5, 0));
	}

	/** Touches the "me" tab (tab 2), which loads the user's details, and waits for them. */
	public static void meTab(com.altebex.main.activity.moduler.home.activity.MainActivity main, String phone) {
		touchTab(main, 2);
		waitUntil("the me tab's user details", () -> phone.equals(ExamAdminApplication.sharedPreferences.readPHONE()));
	}

	/** Clicks the view with this id and starts the activity it started. */
	public static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return started(from, type);
	}

	/** Starts the activity started last (taking it off the list of started activities), checking its type. */
	public static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
		}
		return launch(type, next);
	}

	/** The shown row of the list whose text holds this text (waits for it), or fails. */
	public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
		View[] found = new View[1];
		waitUntil("a row showing " + text, () -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 4000);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).contains(text)) {
					found[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** The activity the given one started last, or null. */
	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).peekNextStartedActivity();
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog shown last is showing and is not the app's loading spinner (BaseActivity.showLoading, shown while a call is under way). */
	public static boolean noticeShown() {
		Dialog latest = latestDialog();
		return latest != null && latest.isShowing() && !(latest instanceof com.altebex.main.activity.base.LoadingDialog);
	}

	/** All text shown under a view, one line per TextView. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	/** The certificate the WeChat SDK checks before it counts WeChat as installed (the SDK's own constant). */
	private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

	/** A WeChat app on the device, for the pay request to be handed to (nothing answers it). */
	public static void installWeChat() {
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

	/** WeChat's answer to the pay request (errCode 0 paid, -1 failed, -2 cancelled), sent to the app's WXPayEntryActivity as WeChat sends it. */
	public static com.altebex.main.activity.wxapi.WXPayEntryActivity weChatPayAnswer(int errCode) {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
		resp.errCode = errCode;
		android.os.Bundle answer = new android.os.Bundle();
		resp.toBundle(answer);
		answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
		com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = com.altebex.main.activity.wxapi.WXPayEntryActivity.class.getName();
		args.bundle = answer;
		android.content.Context weChat = new android.content.ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "com.tencent.mm";
			}
		};
		com.tencent.mm.opensdk.channel.MMessageActV2.send(weChat, args);
		return launch(com.altebex.main.activity.wxapi.WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
	}
}
