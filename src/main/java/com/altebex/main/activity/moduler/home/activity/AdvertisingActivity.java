/*
 * Shows the activity_advertising layout and nothing else; it has no input, state or callbacks.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.altebex.main.activity.R;

public class AdvertisingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
    }
}
