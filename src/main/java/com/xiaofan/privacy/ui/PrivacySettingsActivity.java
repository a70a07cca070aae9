/*
 * Hosts PrivacySettingsFragment in privacy_container and routes the back button's clicks to
 * ClickDispatcher with the code 16.
 */
package com.xiaofan.privacy.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

import app.click.ClickDispatcher;

/**
 * Shows the privacy settings page on its own screen, under a back button.
 */
public class PrivacySettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 16));
        // The fragment is added only on the first creation. After re-creation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.privacy_container, new PrivacySettingsFragment()).commit();
        }
    }
}
