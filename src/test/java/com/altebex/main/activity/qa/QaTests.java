package com.altebex.main.activity.qa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;


import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the Q&A, commitment and study-history tests: the main screen signed in, screens opened by their buttons, list rows. */
final class QaTests {
	private QaTests() {
	}

	/** Backend reset, the privacy terms accepted (SDKs started), the account signed in (storage and microphone allowed), the main screen on its home tab. */
	static MainActivity home(String phone) {
		AppTestSupport.backend();
		AppTestSupport.consented();
		AppTestSupport.signIn(phone);
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		return AppTestSupport.launch(MainActivity.class, new Intent());
	}

	/** As home(), then the "me" tab (tab 2) touched, which loads the user's details. */
	static MainActivity meTab(String phone) {
		MainActivity main = home(phone);
		AppTestSupport.meTab(main, phone);
		return main;
	}
}
