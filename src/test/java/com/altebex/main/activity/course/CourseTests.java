package com.altebex.main.activity.course;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.CourseCenterActivity;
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

	/** From the home tab: the course centre, the course 高效沟通 opened in the player, its chapters listed. */
	static CoursePlayerActivity communicationCourse(MainActivity main) {
		CourseCenterActivity centre = open(main, R.id.linear_course, CourseCenterActivity.class);
		row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		CoursePlayerActivity player = player(AppTestSupport.nextStarted(centre));
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 倾听的技巧"));
		return player;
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
}
