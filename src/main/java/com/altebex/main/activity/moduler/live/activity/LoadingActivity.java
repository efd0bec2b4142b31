/*
 * Shows the activity_loading layout and nothing more; it holds no state and handles no input.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.altebex.main.activity.R;

public class LoadingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }
}
