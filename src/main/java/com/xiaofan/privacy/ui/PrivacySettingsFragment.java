package com.xiaofan.privacy.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sunshine.ygxj.R;

import app.core2.AppSettings;

/**
 * The "mine" tab: the app's name and version, and the withdrawal of the privacy consent, after
 * which the app closes and asks again at its next start.
 */
public class PrivacySettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_settings, container, false);
        String version = "";
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) view.findViewById(R.id.privacy_version)).setText(getString(R.string.app_name) + " " + (version == null ? "" : version));
        view.findViewById(R.id.privacy_withdraw).setOnClickListener(v -> {
            AppSettings.userClickProtocolPref.setValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[2], false);
            requireActivity().finishAffinity();
        });
        return view;
    }
}
