/*
 * Exercises the document area end to end against the stub backend. openKnowledge resets the
 * backend, signs in, taps the home knowledge entry and builds DocumentActivity through a shared
 * static controller. Through that controller, tests can pause, stop, start or resume the screen
 * around pickers, the camera and changes made straight on the server. Tests click rows found by
 * their text and launch the activity each click started. They assert on screen text and on records
 * read back from the store's docs, docReads and watch tables. An @After hook drains the main
 * looper, so messages a test left posted run before the next test.
 */
package com.altebex.main.activity.document;

import static com.altebex.main.activity.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ImageDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.JCameraActivity;
import com.altebex.main.activity.moduler.document.ui.activity.DynamicStateActivity;
import com.altebex.main.activity.moduler.document.ui.activity.MoveFileActivity;
import com.altebex.main.activity.moduler.document.ui.activity.NewPaperFileActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ReFiNameActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ReadStatusActivity;
import com.altebex.main.activity.moduler.document.ui.activity.SearchDocumentActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Home "知识管理" opens the company's document folders; folders, upload, move, rename, delete, read status, log, search, share and the viewers. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest {

	@After
	public void runPendingMessages() {
		// Idling runs every message still queued on the main looper, so nothing one test posted
		// stays queued past its end.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Shared by the helpers and the tests. Each openKnowledgeAs call replaces it with the newest
	 * documents screen. Tests pause and stop it before a picker or camera result, then start and
	 * resume it so the list is fetched again.
	 */
	static ActivityController<DocumentActivity> controller;

	/** Signs in, opens home and taps "知识管理"; returns the documents screen once its root folder is listed. */
	static DocumentActivity openKnowledge(String phone) {
		// Storage is granted before any screen launches; openKnowledgeAs skips this so a test can
		// keep whatever permission state it set up.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		return openKnowledgeAs(phone);
	}

	/** The same, with the storage permission as the test left it. */
	static DocumentActivity openKnowledgeAs(String phone) {
		// The backend is reset before sign-in, so the sign-in and everything after it see the
		// seeded data only.
		AppTestSupport.backend();
		AppTestSupport.signIn(phone);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		click(main.findViewById(R.id.linear_knowledge));
		Intent intent = AppTestSupport.nextStarted(main);
		// The started activity is checked before it is built, so a wrong target fails here rather
		// than deeper in a test.
		assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
		// Built with Robolectric.buildActivity instead of AppTestSupport.launch so the controller
		// is kept for the later lifecycle calls.
		controller = Robolectric.buildActivity(DocumentActivity.class, intent).setup();
		DocumentActivity docs = controller.get();
		// The root listing counts as loaded once the "制度文件" row is shown, and every test starts
		// from that state.
		AppTestSupport.waitUntil("the root folder", () -> row(docs.findViewById(R.id.xrecyclerview), "制度文件") != null);
		return docs;
	}

	/** The list row showing the text, or null. */
	static View row(View list, String text) {
		// The cast requires a ViewGroup. Only rows currently attached as children are searched, so
		// a row that is not laid out yields null just like an absent one.
		ViewGroup group = (ViewGroup) list;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (AppTestSupport.texts(child).contains(text)) {
				return child;
			}
		}
		return null;
	}

	static Map<String, Object> doc(String name) {
		// Returns the first docs record whose fiName equals the name. Tests read its parent,
		// fiFiletype, fiSize, deleted and id fields from the map.
		return BackendServer.instance().store().first("docs", "fiName", name);
	}

	static String shown(Activity activity) {
		// Collects all text under the decor view, so titles and toolbar text count as well as list
		// rows.
		return AppTestSupport.texts(activity.getWindow().getDecorView());
	}

	static String dialogText() {
		Dialog dialog = AppTestSupport.latestDialog();
		// A missing or dismissed dialog gives "", so callers' contains checks fail instead of
		// throwing on null.
		return dialog == null || !dialog.isShowing() ? "" : AppTestSupport.texts(dialog.getWindow().getDecorView());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void homeKnowledgeListsRootFolder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		View list = docs.findViewById(R.id.xrecyclerview);
		assertTrue(AppTestSupport.texts(row(list, "员工手册.pdf")).contains("张经理"));
		// On a phone both root rows show whole inside the list.
		for (String name : new String[] {"制度文件", "员工手册.pdf"}) {
			Rect shownPart = new Rect();
			assertTrue(row(list, name).getGlobalVisibleRect(shownPart));
			// getGlobalVisibleRect returns the unclipped part. If a row 96px high were cut off by
			// the list bottom after 60px, shownPart would be only 60 high and the check would
			// fail.
			assertEquals(name, row(list, name).getHeight(), shownPart.height());
		}
		assertTrue(shown(docs).contains("知识管理"));
		assertTrue(shown(docs).contains("企业文档存储"));
	}

	@Test
	public void newFolderIsCreatedInsideTheOpenedFolder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "制度文件"));
		// An opened empty folder shows img_quesheng, and the test uses that image as the sign that
		// the folder finished loading.
		AppTestSupport.waitUntil("the empty folder", () -> docs.findViewById(R.id.img_quesheng).getVisibility() == View.VISIBLE);

		click(docs.findViewById(R.id.img_edit));
		// latestDialog is the menu that img_edit just opened, and te_newfile is its new-folder
		// entry.
		click(AppTestSupport.latestDialog().findViewById(R.id.te_newfile));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(NewPaperFileActivity.class.getName(), intent.getComponent().getClassName());
		NewPaperFileActivity create = AppTestSupport.launch(NewPaperFileActivity.class, intent);
		((EditText) create.findViewById(R.id.editfilename)).setText("培训资料");
		click(create.findViewById(R.id.te_title));
		// The create screen finishing is the signal that the folder was saved.
		AppTestSupport.waitUntil("the folder created", create::isFinishing);

		Map<String, Object> made = doc("培训资料");
		// Parent 2 (and not 0, the root parent seen in the upload tests) shows that the folder
		// went into the opened folder.
		assertEquals(2L, ((Number) made.get("parent")).longValue());
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedFileIsUploadedToTheFolderAndListed() throws IOException {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(docs.findViewById(R.id.img_edit));
		click(AppTestSupport.latestDialog().findViewById(R.id.te_upfile));
		// The picker Intent is captured so that its result can be delivered back to the same
		// request.
		Intent picker = shadowOf(docs).getNextStartedActivityForResult().intent;
		// The documents screen is paused and stopped, as it would be while another app's picker is
		// in front.
		controller.pause().stop();

		File photo = new File(docs.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// Writes 8 bytes: one byte 0x89, three letters and four more bytes. That is why fiSize
			// is expected to be 8 below.
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
		}
		shadowOf(docs).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The record must exist before the restart, so that the list fetched on resume already
		// contains the upload.
		AppTestSupport.waitUntil("the upload stored", () -> doc("photo.png") != null);
		controller.start().resume();

		AppTestSupport.waitUntil("the uploaded file listed", () -> row(docs.findViewById(R.id.xrecyclerview), "photo.png") != null);
		Map<String, Object> up = doc("photo.png");
		// Parent 0 because the upload happened with the root folder open.
		assertEquals(0L, ((Number) up.get("parent")).longValue());
		assertEquals(5L, ((Number) up.get("fiFiletype")).longValue());
		assertEquals(8L, ((Number) up.get("fiSize")).longValue());

		click(row(docs.findViewById(R.id.xrecyclerview), "photo.png"));
		Intent viewer = AppTestSupport.nextStarted(docs);
		assertEquals(ImageDetailsActivity.class.getName(), viewer.getComponent().getClassName());
		ImageDetailsActivity image = AppTestSupport.launch(ImageDetailsActivity.class, viewer);
		assertTrue(shown(image).contains("photo.png"));
	}

	@Test
	public void shotPictureIsUploadedToTheFolder() {
		// Camera and audio are granted up front, before the camera screen is reached through the
		// menu.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(docs.findViewById(R.id.img_edit));
		click(AppTestSupport.latestDialog().findViewById(R.id.te_shoot));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(JCameraActivity.class.getName(), intent.getComponent().getClassName());
		controller.pause().stop();

		JCameraActivity camera = AppTestSupport.launch(JCameraActivity.class, intent);
		// On launch the camera screen starts an ACTION_IMAGE_CAPTURE request for a result, and the
		// test answers it directly.
		Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// A 4x4 bitmap goes in the "data" extra. The camera screen must finish as soon as it
		// receives the result.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		assertTrue(camera.isFinishing());

		// The stored name is not known in advance, so the record is found by its "IMG_" prefix.
		AppTestSupport.waitUntil("the picture stored", () -> !BackendServer.instance().store().where("docs", d -> String.valueOf(d.get("fiName")).startsWith("IMG_")).isEmpty());
		Map<String, Object> shot = BackendServer.instance().store().where("docs", d -> String.valueOf(d.get("fiName")).startsWith("IMG_")).get(0);
		assertEquals(5L, ((Number) shot.get("fiFiletype")).longValue());
		assertEquals(0L, ((Number) shot.get("parent")).longValue());
		// Restarted only after the record exists, so the resumed list can show the picture under
		// its stored name.
		controller.start().resume();
		AppTestSupport.waitUntil("the picture listed", () -> row(docs.findViewById(R.id.xrecyclerview), String.valueOf(shot.get("fiName"))) != null);
	}

	@Test
	public void wordFileIsDownloadedForTheReader() throws IOException {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		// "PK word" is 7 bytes in UTF-8; the download check below waits for a file of exactly that
		// length.
		byte[] bytes = "PK word".getBytes("UTF-8");
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("coid", "1").addFormDataPart("currFolderId", "0").addFormDataPart("fileType", "2")
				.addFormDataPart("kind", "0").addFormDataPart("operator", "1").addFormDataPart("name", "制度说明.docx")
				.addFormDataPart("file", "制度说明.docx", RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build();
		// Posts the file straight to the backend's addFile endpoint, outside the app's UI. The
		// path is appended with no slash, so backend.url must end in "/".
		new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("backend.url") + "co_api/document/addFile").post(body).build()).execute().close();
		// The file was added without the app's involvement, and the test relies on this pause and
		// resume to fetch the list again.
		controller.pause().resume();
		AppTestSupport.waitUntil("the word file listed", () -> row(docs.findViewById(R.id.xrecyclerview), "制度说明.docx") != null);

		click(row(docs.findViewById(R.id.xrecyclerview), "制度说明.docx"));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(DocumentDetailsActivity.class.getName(), intent.getComponent().getClassName());
		DocumentDetailsActivity details = AppTestSupport.launch(DocumentDetailsActivity.class, intent);
		// "文件大小" appearing on the details screen is the sign that the download has finished.
		AppTestSupport.waitUntil("the download", () -> shown(details).contains("文件大小"));
		// The expected location is the external "download" files dir, named by the last path
		// segment of the URL extra.
		File downloaded = new File(details.getExternalFilesDir("download"), Uri.parse(intent.getStringExtra("URL")).getLastPathSegment());
		AppTestSupport.waitUntil("the file handed to the reader", () -> downloaded.length() == bytes.length);
		assertTrue(shown(details).contains("制度说明.docx"));
	}

	@Test
	public void readingTimeIsReportedAgainAfterAPauseWithoutAStop() throws IOException {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("coid", "1").addFormDataPart("currFolderId", "0").addFormDataPart("fileType", "2")
				.addFormDataPart("kind", "0").addFormDataPart("operator", "1").addFormDataPart("name", "制度说明.docx")
				.addFormDataPart("file", "制度说明.docx", RequestBody.create(MediaType.parse("application/octet-stream"), "PK word".getBytes("UTF-8"))).build();
		new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("backend.url") + "co_api/document/addFile").post(body).build()).execute().close();
		controller.pause().resume();
		AppTestSupport.waitUntil("the word file listed", () -> row(docs.findViewById(R.id.xrecyclerview), "制度说明.docx") != null);
		long fileId = ((Number) doc("制度说明.docx").get("id")).longValue();

		click(row(docs.findViewById(R.id.xrecyclerview), "制度说明.docx"));
		// Built through a controller so that the test, not Robolectric's launch, decides when the
		// reader pauses and resumes.
		ActivityController<DocumentDetailsActivity> reader = Robolectric.buildActivity(DocumentDetailsActivity.class, AppTestSupport.nextStarted(docs)).setup();
		reader.pause();
		// The first pause must store exactly one reading-time report for this file.
		AppTestSupport.waitUntil("the first report", () -> readReports(fileId) == 1);
		// a system dialog pauses the reader without stopping it
		reader.resume().pause();
		AppTestSupport.waitUntil("the second report", () -> readReports(fileId) == 2);
	}

	/** The reading-time reports (document type) stored for the file. */
	private static int readReports(long fileId) {
		// Counts watch records whose partId is this file and whose type is 3. It is recomputed on
		// every call, so waitUntil can poll it.
		return BackendServer.instance().store().where("watch", r -> ((Number) r.get("partId")).longValue() == fileId
				&& ((Number) r.get("type")).intValue() == 3).size();
	}

	@Test
	public void fileIsMovedIntoAFolder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		// relative_gengduo on the row opens that file's action panel, which holds ll_move_file,
		// ll_editname, ll_delete, ll_read and ll_share.
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_move_file));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(MoveFileActivity.class.getName(), intent.getComponent().getClassName());

		MoveFileActivity move = AppTestSupport.launch(MoveFileActivity.class, intent);
		AppTestSupport.waitUntil("the folders to move to", () -> row(move.findViewById(R.id.xrecyclerview), "制度文件") != null);
		// The file being moved must not be offered as its own destination.
		assertNull(row(move.findViewById(R.id.xrecyclerview), "员工手册.pdf"));
		click(row(move.findViewById(R.id.xrecyclerview), "制度文件"));
		click(move.findViewById(R.id.te_movepath));
		AppTestSupport.waitUntil("the move", move::isFinishing);

		// Parent 2 again, the same value the new-folder test expects for folders placed in "制度文件".
		assertEquals(2L, ((Number) doc("员工手册.pdf").get("parent")).longValue());
	}

	@Test
	public void fileRenameKeepsItsExtension() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_editname));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(ReFiNameActivity.class.getName(), intent.getComponent().getClassName());

		ReFiNameActivity rename = AppTestSupport.launch(ReFiNameActivity.class, intent);
		EditText name = rename.findViewById(R.id.edi_name);
		// The field shows the name without ".pdf".
		assertEquals("员工手册", name.getText().toString());
		name.setText("新员工手册");
		click(rename.findViewById(R.id.te_save));
		AppTestSupport.waitUntil("the rename", rename::isFinishing);

		// Saving "新员工手册" is expected to store "新员工手册.pdf", so the old extension is put back on.
		assertNotNull(doc("新员工手册.pdf"));
	}

	@Test
	public void singleDeleteAsksThenRemovesTheFolder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "制度文件").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_delete));
		// The confirm dialog must name the folder being deleted.
		assertTrue(dialogText().contains("制度文件"));
		click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));

		AppTestSupport.waitUntil("the folder gone from the list", () -> row(docs.findViewById(R.id.xrecyclerview), "制度文件") == null);
		// The record stays in the store with deleted TRUE, which is why doc() can still find it
		// after it leaves the list.
		assertEquals(Boolean.TRUE, doc("制度文件").get("deleted"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openingAFileRecordsTheReadAndStartsThePdfViewer() {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf"));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
		// The URL extra must point at the seeded handbook file, and the name extra carries the
		// displayed name.
		assertTrue(intent.getStringExtra("URL").endsWith("/files/seed/handbook.pdf"));
		assertEquals("员工手册.pdf", intent.getStringExtra("name"));
		// Clicking the row alone must record a read for member id 2.
		AppTestSupport.waitUntil("the read recorded", () -> !BackendServer.instance().store().where("docReads", "memberId", 2L).isEmpty());

		PDFActivity pdf = AppTestSupport.launch(PDFActivity.class, intent);
		assertTrue(AppTestSupport.texts(pdf.findViewById(R.id.te_title)).contains("员工手册.pdf"));
	}

	@Test
	public void readStatusListsWhoReadTheFile() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf"));
		// The admin opens the file first, so a read record exists before the status screen is
		// asked for.
		AppTestSupport.waitUntil("the read recorded", () -> !BackendServer.instance().store().table("docReads").isEmpty());
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_read));
		Intent intent;
		// Opening the file also started a viewer, so started intents are skipped until
		// ReadStatusActivity comes up or the queue runs out.
		while ((intent = shadowOf(docs).getNextStartedActivity()) != null && !ReadStatusActivity.class.getName().equals(intent.getComponent().getClassName())) {
		}
		assertNotNull(intent);
		ReadStatusActivity read = AppTestSupport.launch(ReadStatusActivity.class, intent);
		RecyclerView readers = read.findViewById(R.id.recyc);
		AppTestSupport.waitUntil("the reader listed", () -> AppTestSupport.texts(readers).contains("张经理"));
		// Only members with a stored read appear, and "李员工" has none.
		assertTrue(!AppTestSupport.texts(readers).contains("李员工"));
	}

	@Test
	public void activityLogShowsTheNewFolder() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(docs.findViewById(R.id.icon_dynamic));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(DynamicStateActivity.class.getName(), intent.getComponent().getClassName());
		// Created through the API service after the log Intent was captured but before the log
		// screen launches, so the log fetched on launch must include "周报".
		ApiRetrofit.getInstance().getApiService().craeteFolder(1, 0, "周报", 1).toBlocking().single();
		DynamicStateActivity log = AppTestSupport.launch(DynamicStateActivity.class, intent);
		AppTestSupport.waitUntil("the log entry", () -> AppTestSupport.texts(log.findViewById(R.id.xrecyclerview)).contains("周报"));
	}

	@Test
	public void searchFindsFilesByName() {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		click(docs.findViewById(R.id.relative_search));
		Intent intent = AppTestSupport.nextStarted(docs);
		assertEquals(SearchDocumentActivity.class.getName(), intent.getComponent().getClassName());
		SearchDocumentActivity search = AppTestSupport.launch(SearchDocumentActivity.class, intent);
		((EditText) search.findViewById(R.id.edit_course)).setText("手册");
		click(search.findViewById(R.id.tv_search));
		View results = search.findViewById(R.id.rl_search_result);
		AppTestSupport.waitUntil("the result", () -> row(results, "员工手册.pdf") != null);
		// "手册" matches the file's name but not "制度文件", so the folder must not be listed.
		assertNull(row(results, "制度文件"));
	}

	@Test
	public void searchWithNoMatchClearsTheEarlierResults() {
		DocumentActivity docs = openKnowledge(AppTestSupport.MEMBER);
		click(docs.findViewById(R.id.relative_search));
		SearchDocumentActivity search = AppTestSupport.launch(SearchDocumentActivity.class, AppTestSupport.nextStarted(docs));
		((EditText) search.findViewById(R.id.edit_course)).setText("手册");
		click(search.findViewById(R.id.tv_search));
		View results = search.findViewById(R.id.rl_search_result);
		AppTestSupport.waitUntil("the result", () -> row(results, "员工手册.pdf") != null);

		((EditText) search.findViewById(R.id.edit_course)).setText("周报");
		click(search.findViewById(R.id.tv_search));
		// The no-results view appearing is the sign that the empty second search has come back.
		AppTestSupport.waitUntil("no results", () -> search.findViewById(R.id.relative_no_list).getVisibility() == View.VISIBLE);
		// Idling lets the queued list updates run, so the stale row would have been removed by now
		// if the screen clears results.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(row(results, "员工手册.pdf"));
	}

	@Test
	public void shareLinkDialogSharesToWeChat() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf").findViewById(R.id.relative_gengduo));
		click(docs.findViewById(R.id.ll_share));
		Dialog share = AppTestSupport.latestDialog();
		assertTrue(share.isShowing());
		click(share.findViewById(R.id.linelayout_pop_share_weixin));
		// String.valueOf turns a missing toast into the text "null", so the wait keeps polling
		// instead of throwing.
		AppTestSupport.waitUntil("the share result", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享成功"));
	}

	@Test
	public void typeFilterShowsOnlyThatType() {
		DocumentActivity docs = openKnowledge(AppTestSupport.SUPER_ADMIN);
		click(docs.findViewById(R.id.te_filtrate));
		// relative_img picks the image type in the filter dialog.
		click(AppTestSupport.latestDialog().findViewById(R.id.relative_img));
		AppTestSupport.waitUntil("the images only", () -> row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf") == null);
		// The folder stays listed while a type filter is active; only the non-matching PDF
		// disappears.
		assertNotNull(row(docs.findViewById(R.id.xrecyclerview), "制度文件"));
		// The filter button's text becomes "取消筛选", and clicking it again clears the filter.
		assertEquals("取消筛选", ((android.widget.TextView) docs.findViewById(R.id.te_filtrate)).getText().toString());

		click(docs.findViewById(R.id.te_filtrate));
		AppTestSupport.waitUntil("the whole folder again", () -> row(docs.findViewById(R.id.xrecyclerview), "员工手册.pdf") != null);
	}
}
