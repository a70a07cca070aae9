/*
 * Reports the outcome of one CameraX image save for the file it was created with: on success it
 * shows a saved toast and logs the file URI, on failure it shows a failure toast and logs the
 * exception with its message.
 */
package com.solroto.magnifier.module.camera;

import android.net.Uri;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

import app.util2.AppUtils;

public final class TakePhotoCallback implements ImageCapture.OnImageSavedCallback {
	
	public final File photoFile;
	
	public TakePhotoCallback(File photoFile) {
		this.photoFile = photoFile;
	}
	
	@Override
	public void onError(ImageCaptureException exc) {
		AppUtils.showToast("失败");
		Log.e(
			"CameraXBasic",
			"Photo capture failed: " + exc.getMessage(),
			exc
		);
	}
	
	@Override
	public void onImageSaved(ImageCapture.OutputFileResults output) {
		Uri savedUri = Uri.fromFile(this.photoFile);
		String msg = "Photo capture succeeded: " + savedUri;
		AppUtils.showToast("已保存");
		Log.d("CameraXBasic", msg);
	}
}
