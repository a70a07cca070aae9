/*
 * Hosts the camera screen by placing a CameraFragment into the container view.
 */
package com.solroto.magnifier.module.camera;

import android.os.Bundle;

import com.solroto.base.binding.BindingActivity;
import com.sunshine.ygxj.R;
import com.xiaofan.magnifier.databinding.MfActivityCameraBinding;

public final class CameraActivity extends BindingActivity<MfActivityCameraBinding> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, so adding another here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new CameraFragment())
				.commitAllowingStateLoss();
		}
	}

}
