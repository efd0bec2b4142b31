package com.altebex.main.activity.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.log.activity.ChooseIndustryActivity;
import com.altebex.main.activity.moduler.log.activity.CreateCompfourActivity;

/** Small steps the account tests share: typing, clicking, finding a shown text, waiting for a toast. */
final class AccountSteps {
	private AccountSteps() {
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Waits for the next screen the app starts (from any screen), takes it off the list of started screens, checks its class. */
	static Intent next(Activity a, Class<? extends Activity> expected) {
		AppTestSupport.waitUntil(expected.getSimpleName() + " started", () -> AppTestSupport.nextStarted(a) != null);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	static void waitForToast(String text) {
		AppTestSupport.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The TextView showing exactly this text under the activity's window (laid out first), or null. */
	static TextView shown(Activity a, String text) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 4000);
		return find(root, text);
	}

	/** Clicks the list row that shows this text (the row view the list's adapter bound). */
	static void clickRow(Activity a, String text) {
		AppTestSupport.waitUntil("the row " + text, () -> shown(a, text) != null);
		View v = shown(a, text);
		while (!(v.getParent() instanceof RecyclerView)) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	private static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** On the company form: opens the industry picker, picks the industry shown as name, hands the pick back. */
	static void chooseIndustry(CreateCompfourActivity form, String name) {
		click(form, R.id.tv_choose);
		ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
		next(form, ChooseIndustryActivity.class);
		ChooseIndustryActivity choose = AppTestSupport.launch(ChooseIndustryActivity.class, request.intent);
		AppTestSupport.waitUntil("the industry " + name, () -> shown(choose, name) != null);
		shown(choose, name).performClick();
		click(choose, R.id.tv_right);
		shadowOf(form).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
	}
}
