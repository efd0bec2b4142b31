package com.altebex.main.activity.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.altebex.main.activity.AppTestSupport;

/** Helpers of the live tests: the row of a list that shows a text (after laying the list out), the activity started. */
final class LiveRows {
	private LiveRows() {
	}

	static View row(ViewGroup list, String text) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 1080, list.getMeasuredHeight());
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** Waits until the app has started an activity of this type (the latest start) and gives its intent. */
	static Intent started(Activity from, Class<? extends Activity> type) {
		AppTestSupport.waitUntil(type.getSimpleName() + " started", () -> {
			Intent next = shadowOf(from).peekNextStartedActivity();
			return next != null && type.getName().equals(next.getComponent().getClassName());
		});
		return shadowOf(from).peekNextStartedActivity();
	}
}
