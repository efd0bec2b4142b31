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
		staticStateOfEarlierTests();
		return BackendServer.instance();
	}

	/**
	 * Clears library state that outlives a test in the same JVM while Robolectric drops the main looper's queue: the
	 * click debounce of ButterKnife (re-enabled by a posted runnable that never runs then) and FileProvider's roots
	 * (cached with the earlier test's temporary directories).
	 */
	private static void staticStateOfEarlierTests() {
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
		while (!condition.getAsBoolean()) {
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

	/** Starts an activity the way the app does and returns it once created, started and resumed. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks and runs the main looper: ButterKnife takes the next click only after its re-enable message has run. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity the given one started last, or null. */
	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).peekNextStartedActivity();
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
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
}
