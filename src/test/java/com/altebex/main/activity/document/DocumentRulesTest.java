/*
 * Checks rules of the document list under Robolectric with the stub backend. A member sees no edit
 * controls on other people's files, and deletes the server refuses leave the record in place. The
 * sort button flips between ascending and descending time order, and the type filter keeps folders
 * in view. Opening a viewer without storage permission shows a toast and no viewer. Each test
 * opens the screen through DocumentJobTest helpers, acts by clicks and waits with waitUntil for
 * the redraws driven by server answers.
 */
package com.altebex.main.activity.document;

import static com.altebex.main.activity.AppTestSupport.click;
import static com.altebex.main.activity.document.DocumentJobTest.dialogText;
import static com.altebex.main.activity.document.DocumentJobTest.doc;
import static com.altebex.main.activity.document.DocumentJobTest.openKnowledge;
import static com.altebex.main.activity.document.DocumentJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Documents: who may edit, refused deletes, sort order, type filter, the storage permission before a viewer. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRulesTest {

	@After
	public void runPendingMessages() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the index of the first attached child whose texts include text, or -1 when no
	 * laid-out row shows it; the sort test compares these indexes.
	 */
	private static int position(View list, String text) {
		ViewGroup group = (ViewGroup) list;
		for (int i = 0; i < group.getChildCount(); i++) {
			if (AppTestSupport.texts(group.getChildAt(i)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void memberGetsNoEditMenuOnOthersFiles() {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		View pdf = row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf");
		// The check is exact: the more button must be INVISIBLE, so GONE would fail too, and the
		// single-select bar must be GONE.
		assertEquals(View.INVISIBLE, pdf.findViewById(R.id.relative_gengduo).getVisibility());
		assertEquals(View.GONE, docs.findViewById(R.id.ll_single_select).getVisibility());
	}

	@Test
	public void deleteIsRefusedForATaskFileAndAFolderWithFiles() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_delete));
		// In the confirm dialog it is rl_cancel that goes ahead with the delete. The refusal
		// dialog awaited next follows from that click.
		click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the refusal", () -> dialogText().contains("前文件被任务占用无法删除"));
		// doc reads the backend record; no deleted field means the refused delete left the file
		// stored.
		assertNull(doc("员工手册.pdf").get("deleted"));
		// Closing the refusal first makes latestDialog return the new confirm dialog for the
		// folder delete below.
		click(AppTestSupport.latestDialog().findViewById(R.id.one_button));

		// A folder under parent 2 makes 制度文件 non-empty, the case the second refusal needs.
		ApiRetrofit.getInstance().getApiService().craeteFolder(1, 2, "周报", 1).toBlocking().single();
		click(row(docs.findViewById(R.id.xrecyclerview), "制度文件").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_delete));
		click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the refusal", () -> dialogText().contains("此文件夹下有文件，无法删除"));
		assertNull(doc("制度文件").get("deleted"));
	}

	@Test
	public void sortButtonTogglesTimeOrder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		// The new folder is newer than 制度文件, which gives a known order. Ascending puts 周报 after
		// 制度文件, and descending puts it before.
		ApiRetrofit.getInstance().getApiService().craeteFolder(1, 0, "周报", 1).toBlocking().single();
		View list = docs.findViewById(R.id.xrecyclerview);
		TextView sorting = docs.findViewById(R.id.radioButton_sorting);

		click(sorting);
		// position gives -1 for a missing row, so each wait also demands both rows be present. For
		// example, -1 > -1 is false, but 3 > -1 alone would pass too early.
		AppTestSupport.waitUntil("oldest first", () -> position(list, "周报") > position(list, "制度文件") && position(list, "制度文件") >= 0);
		// The first click sets ascending order, and the button label changes to match.
		assertEquals("按时间升序", sorting.getText().toString());
		click(sorting);
		AppTestSupport.waitUntil("newest first", () -> position(list, "周报") >= 0 && position(list, "周报") < position(list, "制度文件"));
		assertEquals("按时间降序", sorting.getText().toString());
	}

	@Test
	public void filterPopupKeepsFoldersAndTheChosenType() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		View list = docs.findViewById(R.id.xrecyclerview);
		click(docs.findViewById(R.id.icon_filtrate));
		click(AppTestSupport.latestDialog().findViewById(R.id.ll_word));
		// The ll_word filter drops the PDF, while the folder 制度文件 stays listed.
		AppTestSupport.waitUntil("the word filter", () -> row(list, "员工手册.pdf") == null);
		assertNotNull(row(list, "制度文件"));

		click(docs.findViewById(R.id.icon_filtrate));
		click(AppTestSupport.latestDialog().findViewById(R.id.ll_pdf));
		// Choosing ll_pdf from a fresh popup brings the PDF back.
		AppTestSupport.waitUntil("the pdf filter", () -> row(list, "员工手册.pdf") != null);
	}

	@Test
	public void viewerNeedsTheStoragePermission() {
		// No storage permission is granted here, so tapping the file has to stop at the toast.
		DocumentActivity docs = DocumentJobTest.openKnowledgeAs(AppTestSupport.MEMBER);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf"));
		assertEquals("请开启手机存储权限", ShadowToast.getTextOfLatestToast());
		Intent started;
		// Drains every intent the screen started. An intent with no component or another class
		// passes; only PDFActivity fails.
		while ((started = shadowOf(docs).getNextStartedActivity()) != null) {
			assertTrue(started.getComponent() == null || !PDFActivity.class.getName().equals(started.getComponent().getClassName()));
		}
	}
}
