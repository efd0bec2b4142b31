/*
 * Robolectric tests that drive the study-task screens against the in-process stub backend. Each
 * test resets and signs in through TaskTests, may edit the server's rows through store() and
 * task() before any screen starts, then taps rows and tabs and checks toasts, started intents and
 * what the store holds afterwards. openTask leaves the opened TaskDetailsActivity in the details
 * field, which later assertions about started screens read. The homework helpers share the answer
 * map: homework puts it into the store and saved reads its filePaths after saving, so both must
 * run in that order within one test.
 */
package com.altebex.main.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.LoadingDialog;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.document.ui.activity.HomeWorkActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;
import com.altebex.main.activity.moduler.document.ui.activity.StudytaskActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** Tab 1 lists the member's study tasks; a task's items open their screens unless the task has not started or is overdue. */
@RunWith(RobolectricTestRunner.class)
public class StudyTaskJobTest {
	@Test
	public void tasksTabOpensATaskAndItsDocument() {
		MainActivity main = TaskTests.taskTab(AppTestSupport.MEMBER);
		// The uncompleted count reaching "2" is the sign that the task list has loaded; only after
		// that is the completed count of "0" meaningful.
		AppTestSupport.waitUntil("the counts", () -> "2".equals(((TextView) main.findViewById(R.id.tv_uncomplete)).getText().toString()));
		assertEquals("0", ((TextView) main.findViewById(R.id.tv_complete)).getText().toString());
		AppTestSupport.row(main.findViewById(R.id.xry_tasklist), "新员工入职学习").performClick();
		TaskDetailsActivity details = AppTestSupport.started(main, TaskDetailsActivity.class);
		View intro = TaskTests.bottomTab(details, "介绍");
		// The document row is looked up before the title and name asserts, which also waits out
		// the intro list being filled.
		View doc = AppTestSupport.row(intro.findViewById(R.id.xry_tasklist), "员工手册.pdf");
		assertEquals("新员工入职学习", ((TextView) intro.findViewById(R.id.te_title)).getText().toString());
		assertEquals("张经理", ((TextView) intro.findViewById(R.id.tv_name)).getText().toString());

		doc.performClick();
		Intent viewer = AppTestSupport.nextStarted(details);
		assertEquals(PDFActivity.class.getName(), viewer.getComponent().getClassName());
		assertTrue(viewer.getStringExtra("URL").endsWith("/files/seed/handbook.pdf"));
		assertEquals(1, viewer.getIntExtra("taskId", 0));
		assertEquals(12, viewer.getIntExtra("tiId", 0));
		// Opening the viewer also reports the read to the server in the background, so the test
		// polls the docReads table until a row for memberId 2 and docId 1 appears.
		AppTestSupport.waitUntil("the read reported", () -> !store().where("docReads", r -> ((Number) r.get("memberId")).longValue() == 2
				&& ((Number) r.get("docId")).longValue() == 1).isEmpty());
	}

	@Test
	public void itemsOfATaskNotYetStartedAreBlocked() {
		TaskTests.session(AppTestSupport.MEMBER);
		// openTask sets the details field, which the nextStarted check below reads.
		View intro = openTask("技术提升计划");
		AppTestSupport.row(intro.findViewById(R.id.xry_tasklist), "Java 入门").performClick();
		assertEquals("任务未开始", ShadowToast.getTextOfLatestToast());
		// A null next intent means the tap only showed the toast and started no screen.
		assertNull(AppTestSupport.nextStarted(details));
	}

	@Test
	public void overdueItemsAreBlockedUnlessDone() {
		TaskTests.session(AppTestSupport.MEMBER);
		// The end time is moved to 86_400_000 ms (24 hours) before now, so the task is already
		// overdue when it opens.
		task(1).put("taEtime", System.currentTimeMillis() - 86_400_000L);
		// Member 2 has read item 1, so the document item counts as done; this is why the later tap
		// on the document still opens the viewer while the live item is refused.
		store().table("reads").add(read(1, 2));
		View intro = openTask("新员工入职学习");
		RecyclerView items = intro.findViewById(R.id.xry_tasklist);
		AppTestSupport.row(items, "产品培训直播").performClick();
		assertEquals("任务已逾期", ShadowToast.getTextOfLatestToast());
		assertNull(AppTestSupport.nextStarted(details));
		AppTestSupport.row(items, "员工手册.pdf").performClick();
		assertEquals(PDFActivity.class.getName(), AppTestSupport.nextStarted(details).getComponent().getClassName());
	}

	@Test
	public void untimedTaskOpensItsCourseAndLiveAfterTheEndDate() {
		TaskTests.session(AppTestSupport.MEMBER);
		// With taTimetype 2 and an end date a day past, the intro shows 不限时 and both the course
		// and the live items still open.
		task(1).put("taTimetype", 2);
		task(1).put("taEtime", System.currentTimeMillis() - 86_400_000L);
		View intro = openTask("新员工入职学习");
		assertEquals("不限时", ((TextView) intro.findViewById(R.id.tv_start_year_month)).getText().toString());
		RecyclerView items = intro.findViewById(R.id.xry_tasklist);
		AppTestSupport.row(items, "高效沟通").performClick();
		// The course's player is waited for because it starts only after a further answer, whereas
		// the live screen below is checked straight after its click.
		AppTestSupport.waitUntil("the player", () -> AppTestSupport.nextStarted(details) != null);
		Intent player = AppTestSupport.nextStarted(details);
		assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(1, player.getIntExtra("tiItemid", 0));
		assertEquals(1, player.getIntExtra("renwu", 0));
		AppTestSupport.row(items, "产品培训直播").performClick();
		Intent live = AppTestSupport.nextStarted(details);
		assertEquals(VideoLiveDetailsActivity.class.getName(), live.getComponent().getClassName());
		assertEquals(1, live.getIntExtra("ID", 0));
		assertEquals(13, live.getIntExtra("tiId", 0));
	}

	@Test
	public void recordsShowEachMembersProgress() {
		TaskTests.session(AppTestSupport.MEMBER);
		// One read is added for the member, so the records row should read 1 done out of the
		// task's 3 items.
		store().table("reads").add(read(1, 2));
		openTask("新员工入职学习");
		View records = TaskTests.bottomTab(details, "记录");
		String shown = AppTestSupport.texts(AppTestSupport.row(records.findViewById(R.id.xrecyclerview_read), "李员工"));
		assertTrue(shown, shown.contains("完成度 :1/3"));
	}

	@Test
	public void leavingATaskWhileItsRecordsLoadLeavesNothingToCrash() {
		MainActivity main = TaskTests.taskTab(AppTestSupport.MEMBER);
		AppTestSupport.row(main.findViewById(R.id.xry_tasklist), "新员工入职学习").performClick();
		// The details screen is built from the intent MainActivity started, and setup() takes it
		// through create, start and resume so its tabs exist.
		org.robolectric.android.controller.ActivityController<TaskDetailsActivity> screen =
				org.robolectric.Robolectric.buildActivity(TaskDetailsActivity.class, AppTestSupport.nextStarted(main)).setup();
		// crashAfterLeaving gives null when nothing failed, so the assertion holds only if the
		// late records answer reaching the destroyed screen throws nothing.
		assertNull(AppTestSupport.crashAfterLeaving(() -> {
			TaskTests.bottomTab(screen.get(), "记录"); // asks for the records
			screen.pause().stop().destroy(); // the user leaves before the answer
		}));
	}

	@Test
	public void commentIsPostedAndListed() {
		TaskTests.session(AppTestSupport.MEMBER);
		openTask("新员工入职学习");
		View comments = TaskTests.bottomTab(details, "评论");
		// Waiting for the empty-list view first means the comment row found later can only come
		// from this test's post.
		AppTestSupport.waitUntil("the empty list", () -> comments.findViewById(R.id.relative_quesheng).getVisibility() == View.VISIBLE);
		comments.findViewById(R.id.icon_edit).performClick();
		android.app.Dialog dialog = AppTestSupport.latestDialog();
		// Sending with the text box empty must show 请输入评论内容 and keep the dialog open.
		dialog.findViewById(R.id.rl_send).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.edi_tv)).setText("很有收获");
		dialog.findViewById(R.id.rl_send).performClick();
		assertTrue(!dialog.isShowing());
		// The row lookup is the check that the new comment is listed; its result is not used.
		AppTestSupport.row(comments.findViewById(R.id.recyc), "很有收获");
		List<Map<String, Object>> saved = store().where("feels", "content", "很有收获");
		assertEquals(1, saved.size());
		// The stored comment is tied to the task through modType 4 and modId 1.
		assertEquals(4L, ((Number) saved.get(0).get("modType")).longValue());
		assertEquals(1L, ((Number) saved.get(0).get("modId")).longValue());
	}

	@Test
	public void studyTaskScreenLetsGoOfItsLoadingOnceTheTasksAnswer() {
		MainActivity main = TaskTests.taskTab(AppTestSupport.MEMBER);
		AppTestSupport.launch(StudytaskActivity.class, new Intent(main, StudytaskActivity.class).putExtra("TITLE", "学习任务"));
		// The wait ends once the newest dialog is no longer a LoadingDialog that is still showing,
		// i.e. the task answer closed it.
		AppTestSupport.waitUntil("the loading to close", () -> !(AppTestSupport.latestDialog() instanceof LoadingDialog && AppTestSupport.latestDialog().isShowing()));
	}

	@Test
	public void homeworkPictureDeleteRemovesTheTappedPicture() {
		TaskTests.session(AppTestSupport.MEMBER);
		// Three seed pictures; deleting the one at index 1 should leave exactly [first, third],
		// order kept.
		String first = BackendServer.instance().url() + "files/seed/u1.png";
		String second = BackendServer.instance().url() + "files/seed/u2.png";
		String third = BackendServer.instance().url() + "files/seed/logo1.png";
		HomeWorkActivity work = homework(first, second, third);
		RecyclerView grid = AppTestSupport.row(work.findViewById(R.id.work_recycler), "入职心得").findViewById(R.id.recycler_view);
		// Pictures appear after the work loads, so the grid is polled until at least three picture
		// rows are laid out.
		AppTestSupport.waitUntil("the pictures", () -> pictureRows(grid).size() >= 3);
		pictureRows(grid).get(1).findViewById(R.id.llDelete).performClick();
		List<?> saved = saved(work);
		assertEquals(saved.toString(), Arrays.asList(first, third), saved);
	}

	@Test
	public void homeworkPictureDeletedWhileALaterOneUploadsKeepsThePicturesAfterIt() throws IOException {
		TaskTests.session(AppTestSupport.MEMBER);
		// A local file, unlike the seed URLs, is uploaded by the screen, which shows the viewalpha
		// overlay on its row while that upload runs.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.jpg");
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		String first = BackendServer.instance().url() + "files/seed/u1.png";
		String last = BackendServer.instance().url() + "files/seed/u2.png";
		HomeWorkActivity work = homework(first, photo.getPath(), last);
		// picturesJustLaidOut stops the looper as soon as the rows exist, so the overlays are
		// still showing here.
		List<View> pictures = pictureRows(picturesJustLaidOut(work.findViewById(R.id.work_recycler)));
		List<View> uploading = new ArrayList<>();
		for (View picture : pictures) {
			if (picture.findViewById(R.id.viewalpha).getVisibility() == View.VISIBLE) {
				uploading.add(picture);
			}
		}
		// At least one row must be mid-upload, or the deletion below would not race an upload.
		assertTrue(!uploading.isEmpty());
		// Deleting the first picture shifts the later ones while the local file's upload is still
		// pending.
		pictures.get(0).findViewById(R.id.llDelete).performClick();
		// Each uploading row is done once its overlay is gone or it shows 上传失败; only then is the
		// save taken.
		AppTestSupport.waitUntil("the uploads' answers", () -> uploading.stream().allMatch(p -> p.findViewById(R.id.viewalpha).getVisibility() == View.GONE
				|| "上传失败".contentEquals(((TextView) p.findViewById(R.id.tv_state)).getText())));
		List<?> saved = saved(work);
		// Only the presence of the last picture is checked, since the upload may have succeeded or
		// failed.
		assertTrue(saved.toString(), saved.contains(last));
	}

	@Test
	public void homeworkSaveThatFailsKeepsTheScreenOpen() {
		TaskTests.session(AppTestSupport.MEMBER);
		HomeWorkActivity work = homework(BackendServer.instance().url() + "files/seed/u1.png");
		AppTestSupport.row(work.findViewById(R.id.work_recycler), "入职心得");
		String backend = System.getProperty("backend.url");
		// Port 9 on loopback has no stub behind it, so the save request fails instead of reaching
		// the backend.
		System.setProperty("backend.url", "http://127.0.0.1:9/"); // the network is gone
		try {
			work.findViewById(R.id.te_baocun).performClick();
			AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
			AppTestSupport.waitUntil("the failure told", () -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// The property is restored in finally, so a failed wait does not leave later tests
			// pointed at the dead address.
			System.setProperty("backend.url", backend);
		}
		// A failed save must show 保存失败 and leave the screen open, where a successful one finishes
		// it.
		assertTrue(!work.isFinishing());
	}

	/**
	 * Filled by homework and read back by saved; it is the same map object that was added to the
	 * workAnswers table.
	 */
	private Map<String, Object> answer;

	/**
	 * The member's saved answer to work 1 of task 1, holding these pictures; then the work's screen opened on it, while
	 * the server answers nothing, so the work reaches the screen only when the test next runs the main looper.
	 */
	private HomeWorkActivity homework(String... pictures) {
		answer = new LinkedHashMap<>();
		answer.put("woid", 1L);
		answer.put("memberId", 2L);
		answer.put("taskId", 1L);
		answer.put("content", "");
		answer.put("isSave", 0);
		answer.put("filePaths", new ArrayList<>(Arrays.asList(pictures)));
		store().table("workAnswers").add(answer);
		MainActivity main = TaskTests.taskTab();
		// The stub server takes this same monitor around every route and stored-file lookup, so
		// any request the screen sends during launch waits until launch has returned.
		synchronized (store()) {
			return AppTestSupport.launch(HomeWorkActivity.class, new Intent(main, HomeWorkActivity.class).putExtra("workId", 1).putExtra("taskId", 1));
		}
	}

	/** The pictures' rows of a work's grid, in order (the grid also shows a refresh header and a load-more footer). */
	private static List<View> pictureRows(RecyclerView grid) {
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Only picture rows contain viewalpha; the header and footer rows are skipped this
			// way.
			if (grid.getChildAt(i).findViewById(R.id.viewalpha) != null) {
				rows.add(grid.getChildAt(i));
			}
		}
		return rows;
	}

	/** Saves the work (保存, then 确定) and gives the pictures the server then holds. */
	private List<?> saved(HomeWorkActivity work) {
		work.findViewById(R.id.te_baocun).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		AppTestSupport.waitUntil("the answer saved", work::isFinishing);
		// The list is read from the map homework stored rather than fetched anew, so it shows
		// whatever the save wrote into that map.
		return (List<?>) answer.get("filePaths");
	}

	/**
	 * The main looper run one task at a time until the work's picture grid has its rows: they have just started their
	 * uploads, and no answer to one has run yet.
	 */
	private static RecyclerView picturesJustLaidOut(RecyclerView rows) {
		// The search gives up after 15000 ms; the assertTrue below fails the test once that
		// deadline has passed.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			if (rows.getChildCount() > 0) {
				RecyclerView grid = rows.getChildAt(0).findViewById(R.id.recycler_view);
				if (!pictureRows(grid).isEmpty()) {
					return grid;
				}
			}
			assertTrue("timed out waiting for the pictures", System.currentTimeMillis() < end);
			java.time.Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
			// A zero duration means nothing is queued. A task is run only when it is due within 20
			// ms of the looper clock, and one at a time, so the loop can stop before an upload's
			// answer runs on the main thread; otherwise it sleeps 5 ms and checks again.
			if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis() + 20) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			} else {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/**
	 * Set by openTask and read by the tests' nextStarted and bottomTab calls; it holds the last
	 * task screen opened.
	 */
	private TaskDetailsActivity details;

	/** Tab 1 of the signed-in session, then the task's row tapped: its introduction tab with the items loaded. */
	private View openTask(String name) {
		MainActivity main = TaskTests.taskTab();
		AppTestSupport.row(main.findViewById(R.id.xry_tasklist), name).performClick();
		details = AppTestSupport.started(main, TaskDetailsActivity.class);
		View intro = TaskTests.bottomTab(details, "介绍");
		AppTestSupport.waitUntil("the items", () -> {
			RecyclerView items = intro.findViewById(R.id.xry_tasklist);
			// The adapter can still be null before the intro's first load, so it is checked before
			// counting items.
			return items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
		});
		return intro;
	}

	static stub.backend.Store store() {
		// Goes through the current shared server each time, so it reads the store of whichever
		// instance is running.
		return BackendServer.instance().store();
	}

	static Map<String, Object> task(long id) {
		return store().byId("tasks", id);
	}

	/** What the server holds once the member has read document item 1 of task 1. */
	private static Map<String, Object> read(long itemId, long memberId) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("memberId", memberId);
		r.put("itemId", itemId);
		// taskId is fixed at 1, so every read built here belongs to task 1 whatever item is
		// passed.
		r.put("taskId", 1L);
		r.put("tiType", 2);
		r.put("time", System.currentTimeMillis());
		return r;
	}
}
