/*
 * Drives the document screens under Robolectric against the stub backend. The first test changes
 * data through the API service, opens the activity log and checks that tapping a logged file
 * starts the PDF viewer with the file's id, not the log entry's. The second test opens the
 * move-file picker and walks two folders deep. It then goes back one level and checks that the
 * move targets the folder shown. Both tests start from DocumentJobTest.openKnowledge, click
 * through AppTestSupport and wait with waitUntil for asynchronous server answers before asserting.
 */
package com.altebex.main.activity.document;

import static com.altebex.main.activity.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.activity.DynamicStateActivity;
import com.altebex.main.activity.moduler.document.ui.activity.MoveFileActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The document log opens the logged file itself; a move after going back lands in the folder shown. */
@RunWith(RobolectricTestRunner.class)
public class DocumentLogAndMoveTest {

	@After
	public void runPendingMessages() {
		// Idles the main looper after every test, so messages still queued at its end run inside
		// that test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void logRowOpensTheFileByItsOwnId() {
		DocumentActivity docs = DocumentJobTest.openKnowledge(AppTestSupport.SUPER_ADMIN);
		// a folder logged first, so the file's log entry (2) and the file (1) have different ids
		ApiRetrofit.getInstance().getApiService().craeteFolder(1, 0, "周报", 1).toBlocking().single();
		// Renaming id 1 to the name checked below writes a log entry about file 1.
		// toBlocking().single() waits for the answer, so the entry exists before the log screen
		// opens.
		ApiRetrofit.getInstance().getApiService().renameFolderOrFile(1, "新员工手册.pdf", 1).toBlocking().single();
		click(docs.findViewById(R.id.icon_dynamic));
		// The log screen is built from the intent the document screen fired, so it gets whatever
		// extras that screen passed.
		DynamicStateActivity log = AppTestSupport.launch(DynamicStateActivity.class, AppTestSupport.nextStarted(docs));
		// The log list fills only after the server answers, so the row is polled for rather than
		// looked up once.
		AppTestSupport.waitUntil("the log entry", () -> DocumentJobTest.row(log.findViewById(R.id.xrecyclerview), "新员工手册.pdf") != null);

		click(DocumentJobTest.row(log.findViewById(R.id.xrecyclerview), "新员工手册.pdf"));
		Intent open = AppTestSupport.nextStarted(log);
		assertEquals(PDFActivity.class.getName(), open.getComponent().getClassName());
		// The extra must be 1, the file's id; the log entry's own id here would be 2 and would
		// fail.
		assertEquals(1, open.getIntExtra("FiId", 0));
	}

	@Test
	public void moveAfterGoingBackLandsInTheFolderShown() {
		DocumentActivity docs = DocumentJobTest.openKnowledge(AppTestSupport.SUPER_ADMIN);
		// Adds 细则 under parent 2. The final assertion expects parent 2 to be the folder shown
		// after going back, so the picker gets two levels to walk.
		ApiRetrofit.getInstance().getApiService().craeteFolder(1, 2, "细则", 1).toBlocking().single();
		// Opens the row's more menu and chooses move, which starts MoveFileActivity.
		click(DocumentJobTest.row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_move_file));
		// the screen asks for the root as it is created and again as it resumes: both answers are in before a folder is opened
		ActivityController<MoveFileActivity> screen = Robolectric.buildActivity(MoveFileActivity.class, AppTestSupport.nextStarted(docs)).create();
		MoveFileActivity move = screen.get();
		RecyclerView list = move.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the root folders", () -> list.getAdapter() != null);
		// The first adapter is kept so the next wait can tell the reload at resume from the load
		// at creation.
		RecyclerView.Adapter<?> first = list.getAdapter();
		screen.start().postCreate(null).resume().visible();
		AppTestSupport.waitUntil("the root folders again", () -> list.getAdapter() != first && DocumentJobTest.row(list, "制度文件") != null);
		click(DocumentJobTest.row(list, "制度文件"));
		AppTestSupport.waitUntil("制度文件 opened", () -> DocumentJobTest.row(list, "细则") != null);
		click(DocumentJobTest.row(list, "细则"));
		// The 细则 row vanishing shows that the list now holds that folder's contents.
		AppTestSupport.waitUntil("细则 opened", () -> DocumentJobTest.row(list, "细则") == null);
		click(move.findViewById(R.id.icon_back));
		// Back returns to the parent level, where the 细则 row shows up again.
		AppTestSupport.waitUntil("制度文件 shown again", () -> DocumentJobTest.row(list, "细则") != null);

		// te_movepath confirms the move into the folder on screen; the activity finishing marks
		// the request as done.
		click(move.findViewById(R.id.te_movepath));
		AppTestSupport.waitUntil("the move", move::isFinishing);
		// Parent 2 is the folder shown after going back. A move into 细则, the folder opened last,
		// would fail here.
		assertEquals(2L, ((Number) DocumentJobTest.doc("员工手册.pdf").get("parent")).longValue());
	}
}
