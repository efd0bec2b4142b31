package com.altebex.main.activity.home;

import android.view.View;
import android.view.ViewGroup;

import com.altebex.main.activity.AppTestSupport;

/** The row of a list that shows a text, found after laying the list out (the lists here fill after the server answers). */
final class HomeTestRows {
	private HomeTestRows() {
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
}
