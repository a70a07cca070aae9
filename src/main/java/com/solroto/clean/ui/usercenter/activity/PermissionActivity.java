/*
 * Storage-permission screen: each time it comes to the front it reads whether storage write access
 * is granted and labels the state row to match. The back, state and settings rows get their click
 * dispatchers once, at creation. The static handlers below finish the screen, raise the system
 * permission request, or open this app's details page in system settings.
 */
package com.solroto.clean.ui.usercenter.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sunshine.ygxj.R;

import app.click.ClickDispatcher;
import app.listeners.ActivityClickDispatcher;
import app.listeners.FragmentClickDispatcher;

/**
 * Shows whether storage access is granted, asks for it, or opens the app's system settings.
 */
public class PermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 12));
        // Indices past the dispatchers' own cases reach this screen.
        findViewById(R.id.tv_storage_state).setOnClickListener(new ActivityClickDispatcher(this, 13));
        findViewById(R.id.tv_app_settings).setOnClickListener(new FragmentClickDispatcher(this, 11));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate so the label is refreshed when the user comes
        // back from the permission dialog or the settings page.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        ((TextView) findViewById(R.id.tv_storage_state)).setText(
                granted ? R.string.permission_granted : R.string.permission_request);
    }

    public static void onViewClick(PermissionActivity activity, View view) {
        activity.finish();
    }

    /** Asks for storage access. */
    public static void handleClick(PermissionActivity activity, View view) {
        // Request code 1; the outcome shows up through the onResume check once the system dialog
        // closes.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /** Opens the app's page in the system settings. */
    public static void handleOtherClick(PermissionActivity activity, View view) {
        // The package URI built from this app's own package name targets its details page, where
        // permissions can be changed by hand.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
