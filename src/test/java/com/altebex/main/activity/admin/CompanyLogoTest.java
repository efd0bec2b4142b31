/*
 * Checks that a company logo picked from the album ends up stored and served by the backend. The
 * test plays the album picker and the crop activity itself, one after the other: it feeds a
 * content uri as the pick result, writes a JPEG where the crop intent asks for its output, and
 * then reports the crop as done. It then waits until company 1 stores a "/files/" path and
 * downloads that path over HTTP, and the bytes must equal the JPEG written.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeIXnixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.backend.BackendServer;

/** A company logo picked from the album is cropped, sent as Base64 and kept by the server as a picture it serves. */
@RunWith(RobolectricTestRunner.class)
public class CompanyLogoTest {
	/**
	 * The pick result, the crop output file and the crop result must come in this order, because
	 * each step reads the intent that the step before it started.
	 */
	@Test
	public void logoFromAlbumIsStoredAsAServedPicture() throws Exception {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		QiyeIXnixActivity profile = AppTestSupport.open(company, R.id.linear_comp_information, QiyeIXnixActivity.class);
		profile.findViewById(R.id.line_comp_pic).performClick();
		// The photo dialog's pick button starts the album picker, which is the next started
		// activity read below.
		AppTestSupport.latestDialog().getWindow().getDecorView().findViewById(R.id.btn_pick_photo).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivity();
		// The album answers with a media content uri, which the screen hands on to the crop
		// intent.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		// A blank 100 × 100 bitmap, compressed to JPEG at quality 90, becomes the cropped image
		// whose bytes are compared at the end.
		Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpg);
		// the crop activity, another app, writes through the uri it is granted (the provider's "external" root is the
		// external storage directory)
		assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
		// The output uri's path begins with "/external", and removing that prefix leaves the path
		// under the external storage directory; for instance "/external/a.jpg" becomes "/a.jpg".
		String output = ((Uri) crop.getParcelableExtra("output")).getPath().substring("/external".length());
		Files.write(Paths.get(Environment.getExternalStorageDirectory().getPath(), output), jpg.toByteArray());
		// The crop returns no data intent, so the screen has to read the image from the output
		// file written above.
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

		// The logo field is polled until it holds a server file path, which shows the upload has
		// finished.
		AppTestSupport.waitUntil("the logo stored", () -> String.valueOf(AppTestSupport.stored("companies", 1).get("coLogo")).startsWith("/files/"));
		// The leading slash of the stored path is dropped before it is joined to the backend's
		// base URL.
		String logo = BackendServer.instance().url() + AppTestSupport.stored("companies", 1).get("coLogo").toString().substring(1);
		// The served bytes must match the JPEG byte for byte, so the Base64 upload decodes back to
		// the same file.
		assertArrayEquals(jpg.toByteArray(), new OkHttpClient().newCall(new Request.Builder().url(logo).build()).execute().body().bytes());
	}
}
