/*
 * Entry point for deep links: when this is the root of its task, it retargets the incoming intent,
 * keeping its data and extras, at SplashActivity and starts it. It finishes itself in either case.
 */
package com.garvirio.emee.ui.misc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.elsevier.pflegeapp.R;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);

        if (isTaskRoot()) {
            Intent intent = getIntent();
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
