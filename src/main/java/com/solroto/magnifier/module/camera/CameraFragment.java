/*
 * Runs a magnifier camera screen on CameraX. It binds a preview and still-capture use case for the
 * chosen lens to the fragment lifecycle. Users can zoom by seek bar, step buttons or pinch, toggle
 * the torch, switch lenses, change window brightness and save JPEG photos. onViewCreated wires the
 * controls and starts the camera if permission is held, otherwise onRequestPermissionsResult does.
 * Binding is asynchronous, so camera and imageCapture stay null and the zoom range stays at 1.0
 * until onCameraProviderReady runs. Zoom state reported by the camera flows back into the zoom
 * bar.
 */
package com.solroto.magnifier.module.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.solroto.base.binding.BindingFragment;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.xiaofan.magnifier.databinding.MfFragmentCameraBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import java.util.concurrent.Executors;

import kotlin.Unit;

import app.fragment.FragmentLauncher;

import app.media.MediaHelper;

import app.util2.AppUtils;

public final class CameraFragment extends BindingFragment<MfFragmentCameraBinding> {
	
	public static final Companion Companion = new Companion();
	private static final int REQUEST_CODE_PERMISSIONS = 10;
	private static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA"};
	/**
	 * Amount each step button moves the zoom or brightness bar, whose positions run 0–100.
	 */
	private static final int STEP = 10;
	
	private ImageCapture imageCapture;
	
	private ExecutorService cameraExecutor;
	
	private Camera camera;
	
	/**
	 * Torch setting kept across rebinds; switchTorch flips it and onCameraProviderReady reapplies
	 * it to each newly bound camera.
	 */
	private boolean isTorchEnable;
	
	private static final String TAG = "CameraXBasic";
	private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
	
	private File outputDirectory;
	 
	/**
	 * Last zoom range reported by the camera; both stay 1.0 until the first zoom state arrives,
	 * and zoom then falls back to ratio 1.0.
	 */
	private float minZoomRatio = 1.0f;
	private float maxZoomRatio = 1.0f;
	 
	/**
	 * Lens used by the next bind; switchCamera toggles it between back and front.
	 */
	private int lensFacing = CameraSelector.LENS_FACING_BACK;
	 
	/**
	 * Returns false at the first required permission whose check result is not 0
	 * (PERMISSION_GRANTED); with one entry this is just the camera check.
	 */
	private boolean allPermissionsGranted() {
		String[] permissions = REQUIRED_PERMISSIONS;
		int count = permissions.length;
		
		String it;
		for (int index = 0; index < count; ++index) {
			it = permissions[index];
			if (ContextCompat.checkSelfPermission(requireContext(), it) != 0) {
				return false;
			}
		}
		return true;
	}
	
	private void startCamera() {
		// Provider lookup is asynchronous; the listener runs on the main thread, where binding use
		// cases and touching views is allowed.
		ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this.requireContext());
		cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture, this), ContextCompat.getMainExecutor(this.requireContext()));
	}
	
	private static void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, CameraFragment fragment) {
		ProcessCameraProvider cameraProvider;
		try {
			// The future has completed by the time the listener runs, so get does not block; a
			// failure is rethrown unchecked.
			cameraProvider = cameraProviderFuture.get();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		Preview preview = (new Preview.Builder()).build();
		preview.setSurfaceProvider(fragment.getBinding().viewFinder.getSurfaceProvider());
		fragment.imageCapture = (new ImageCapture.Builder()).build();
		CameraSelector cameraSelector = (new CameraSelector.Builder()).requireLensFacing(fragment.lensFacing).build();
		
		try {
			// Unbinding first drops use cases from a previous bind, so a lens switch replaces the
			// old camera instead of binding a second one.
			cameraProvider.unbindAll();
			Camera boundCamera = cameraProvider.bindToLifecycle(fragment, cameraSelector, preview, fragment.imageCapture);
			fragment.camera = boundCamera;
			// A freshly bound camera does not carry the earlier torch setting, so it is re-enabled
			// here when the user had it on before a rebind.
			if (boundCamera != null && fragment.isTorchEnable) {
				boundCamera.getCameraControl().enableTorch(true);
			}
			
			// 监听缩放状态以同步缩放进度条
			if (boundCamera != null) {
				CameraInfo cameraInfo = boundCamera.getCameraInfo();
				
				if (cameraInfo != null) {
					LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
					
					if (zoomState != null) {
						// The observer is tied to the view lifecycle, so updates stop once the
						// view is destroyed.
						zoomState.observe(fragment.getViewLifecycleOwner(), state -> onZoomStateChanged(fragment, state));
					}
				}
			}
		} catch (Exception e) {
			// If binding throws, for example with no camera for the requested lens, the error is
			// logged and camera keeps its previous value.
			Log.e("CameraXBasic", "Use case binding failed", e);
		}
	}
	
	/**
	 * Stores the reported range and maps the current ratio to a bar position: with min 1, max 8
	 * and ratio 4.5, (4.5 − 1) / (8 − 1) × 100 = 50. The int cast truncates, so 4.49 gives 49.
	 */
	public static void onZoomStateChanged(CameraFragment fragment, ZoomState zoomState) {
		fragment.minZoomRatio = zoomState.getMinZoomRatio();
		fragment.maxZoomRatio = zoomState.getMaxZoomRatio();
		int progress = (int) (((zoomState.getZoomRatio() - fragment.minZoomRatio) / (fragment.maxZoomRatio - fragment.minZoomRatio)) * 100);
		fragment.getBinding().seekBarZoom.setProgress(progress);
	}
	
	
	/**
	 * Flips the lens and rebinds from scratch; onCameraProviderReady reapplies the torch and
	 * attaches a zoom observer for the new camera.
	 */
	private void switchCamera() {
		lensFacing = lensFacing == CameraSelector.LENS_FACING_FRONT ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
		startCamera();
	}
	
	/**
	 * Does nothing until the first bind has created imageCapture. Each photo is named by a
	 * millisecond timestamp plus .jpg inside outputDirectory, and the result reaches
	 * TakePhotoCallback on the main thread.
	 */
	private void takePhoto() {
		if (this.imageCapture != null) {
			File photoFile = new File(outputDirectory,
				new SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA).format(System.currentTimeMillis())
				+ ".jpg");
			ImageCapture.OutputFileOptions outputOptions = (new ImageCapture.OutputFileOptions.Builder(photoFile)).build();
			Executor executor = ContextCompat.getMainExecutor(this.requireContext());
			TakePhotoCallback takePhotoCallback = new TakePhotoCallback(photoFile);
			this.imageCapture.takePicture(outputOptions, executor, takePhotoCallback);
		}
	}
	
	/**
	 * Maps a bar fraction to a camera zoom ratio: the input is clamped to 0–1 and scaled linearly
	 * over the known range, so 0.5 with min 1 and max 8 gives 1 + 7 × 0.5 = 4.5.
	 */
	private final void zoom(float ratio) {
		float newRatio = ratio;
		if (ratio < 0.0F) {
			newRatio = 0.0F;
		} else if (ratio > 1.0F) {
			newRatio = 1.0F;
		}
		
		float realRatio = maxZoomRatio - minZoomRatio > 0 ? (maxZoomRatio - minZoomRatio) * newRatio +
			minZoomRatio : 1.0f;
		
		// Failures from setZoomRatio are printed and swallowed so the click or bar handler carries
		// on.
		try {
			if (this.camera != null) {
				CameraControl cameraControl = this.camera.getCameraControl();
				if (cameraControl != null) {
					cameraControl.setZoomRatio(realRatio);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null only if onViewCreated never ran; shutdown lets already queued tasks finish.
		if (cameraExecutor != null) {
			cameraExecutor.shutdown();
		}
	}
	
	/**
	 * 手指缩放
	 *
	 * @param newScale 新的倍数
	 */
	public final void onPinchToZoom(
		float newScale) {
		// Reads the latest zoom state synchronously; before a bind or before the first emitted
		// state there is nothing to scale from, so the gesture is ignored.
		Camera currentCamera = camera;
		ZoomState zoomState = null;
		if(currentCamera != null) {
			CameraInfo cameraInfo = currentCamera.getCameraInfo();
			if(cameraInfo != null) {
				LiveData<ZoomState> zoomStateLiveData = cameraInfo.getZoomState();
				if(zoomStateLiveData != null) {
					zoomState = zoomStateLiveData.getValue();
				}
			}
		}
		if (zoomState == null) {
			return;
		}
		
		// Each event's factor applies to the current ratio, so events compound: ratio 2.0 with
		// factor 1.05 becomes 1.1 after doubling and 2.2 after multiplying.
		float speedUpNewScale = speedUpZoomBy2X(newScale);
		
		float zoomRatio = zoomState.getZoomRatio() * speedUpNewScale;
		
		// Clamping keeps the request inside the camera's range; a raw factor of 0.5 or less
		// doubles to 0 or below and lands on the minimum.
		float minRatio = zoomState.getMinZoomRatio();
		if (zoomRatio < minRatio) {
			zoomRatio = minRatio;
		}
		
		float maxRatio = zoomState.getMaxZoomRatio();
		if (zoomRatio > maxRatio) {
			zoomRatio = maxRatio;
		}
		
		try {
			Camera targetCamera = camera;
			if (targetCamera != null) {
				CameraControl cameraControl = targetCamera.getCameraControl();
				if (cameraControl != null) {
					cameraControl.setZoomRatio(zoomRatio);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Doubles a scale factor's distance from 1: 1.05 becomes 1.1 and 0.9 becomes 0.8; exactly 1.0
	 * stays 1.0 through the second branch.
	 */
	private float speedUpZoomBy2X(float currentZoomRatio) {
		return currentZoomRatio > 1.0f ? 1.0f + (currentZoomRatio - 1.0f) * 2 : 1.0f - (1.0f - currentZoomRatio) * 2;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions,
		int[] grantResults) {
		// Rechecks the permission itself instead of reading grantResults; only a full grant starts
		// the camera, otherwise a toast asks the user to allow it.
		if (requestCode == REQUEST_CODE_PERMISSIONS) {
			if (allPermissionsGranted()) {
				startCamera();
			} else {
				AppUtils.showToast("为保障功能正常运行,请允许相关权限");
			}
		}
		
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The MediaHelper callbacks are Kotlin function types, so each lambda ends by returning
		// Unit.INSTANCE.
		MediaHelper.setOnClick(
			getBinding().tvBack,
			tv -> {
				requireActivity().onBackPressed();
				return Unit.INSTANCE;
			}
		);
		MediaHelper.setOnClick(
			getBinding().switchCamera,
			tv -> {
				switchCamera();
				return Unit.INSTANCE;
			}
		);
		/*seekBarZoom*/
		this.getBinding().seekBarZoom.setOnProgressListener(
			(i, z) -> {
				// The boolean gates the zoom call, so only events with it true move the camera;
				// the 0–100 position becomes a fraction.
				if (z) {
					zoom((float) i / 100);
				}
				return Unit.INSTANCE;
			}
		);
		MediaHelper.setOnClick(getBinding().tvIncreaseZoom, tv -> {
			// Moves the bar one step and zooms to match, e.g. 45 becomes 55 and zoom(0.55); zoom
			// clamps fractions outside 0–1, so stepping past an end holds the limit.
			int progress = getBinding().seekBarZoom.getProgress() + STEP;
			getBinding().seekBarZoom.setProgress(progress);
			zoom(progress / (float) 100);
			return Unit.INSTANCE;
		});
		MediaHelper.setOnClick(getBinding().tvDecreaseZoom, tv -> {
			int progress = getBinding().seekBarZoom.getProgress() - STEP;
			getBinding().seekBarZoom.setProgress(progress);
			zoom(progress / (float) 100);
			return Unit.INSTANCE;
		});
		
		/*seekBarBrightness*/
		Context mContext = requireContext();
		int sysBright;
		try {
			// System brightness is read once to seed the bar as a 0–255 value: 128 gives 128 / 255
			// ≈ 0.50 and position 50. A missing setting is rethrown unchecked.
			sysBright = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			throw sneakyThrow(e);
		}
		float brightness = sysBright / 255.0f;
		getBinding().seekBarBrightness.setProgress((int) (brightness * 100));
		this.getBinding().seekBarBrightness.setOnProgressListener(
			(progress, z) -> {
				// Unlike zoom, brightness follows every progress event regardless of the flag, and
				// changes only this activity's window.
				Activity context = requireActivity();
				setBrightness(context, progress / (float) 100);
				return Unit.INSTANCE;
			}
		);
		MediaHelper.setOnClick(getBinding().tvIncreaseBrightness, tv -> {
			// These buttons only move the bar; the window changes only through the bar's progress
			// listener, if setProgress reaches it.
			int progress = getBinding().seekBarBrightness.getProgress() + STEP;
			getBinding().seekBarBrightness.setProgress(progress);
			return Unit.INSTANCE;
		});
		MediaHelper.setOnClick(getBinding().tvDecreaseBrightness, tv -> {
			int progress = getBinding().seekBarBrightness.getProgress() - STEP;
			getBinding().seekBarBrightness.setProgress(progress);
			return Unit.INSTANCE;
		});
		
		// 缩放手势检测
		ScaleGestureDetector mScaleGestureDetector = new ScaleGestureDetector(
			requireContext(),
			new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				// Returning true marks the event handled, so the detector's next factor is
				// measured from this event rather than accumulated, which matches the compounding
				// in onPinchToZoom.
				@Override public boolean onScale(ScaleGestureDetector detector) {
					if (detector != null) {
						// 缩放
						detector.getScaleFactor();
						onPinchToZoom(detector.getScaleFactor());
						return true;
					}
					return false;
				}
			},
			new Handler(Looper.getMainLooper())
		);
		
		// 在 view 上设置手势监听
		getBinding().viewFinder.setOnTouchListener( (view2,event) -> {
			// Every preview touch goes to the scale detector, and its result decides whether the
			// view consumes the event.
			return mScaleGestureDetector.onTouchEvent(event);
		});
		
		
		MediaHelper.setOnClick(
			getBinding().photo,
			imageView -> {
				// Opens ScalePictureActivity with an empty extras bundle.
				Intent intent = new Intent(FragmentLauncher.getActivity(this), ScalePictureActivity.class);
				intent.putExtras(BundleKt.bundleOf());
				FragmentLauncher.startActivity(this, intent, null);
				return Unit.INSTANCE;
			}
		);
		MediaHelper.setOnClick(
			getBinding().torch,
			tv -> {
				switchTorch();
				return Unit.INSTANCE;
			}
		);
		// The first bind happens here if permission is already held; otherwise it waits for
		// onRequestPermissionsResult.
		if (allPermissionsGranted()) {
			startCamera();
		} else {
			requestPermissions(
				REQUIRED_PERMISSIONS,
				REQUEST_CODE_PERMISSIONS
			);
		}
		
		// outputDirectory is assigned further down, but a click can only be handled after
		// onViewCreated returns, by which time it is set.
		this.getBinding().capture.setOnClickListener(v -> takePhoto());
		Context context1 = this.requireContext();
		File[] externalMediaDirs = context1.getExternalMediaDirs();
		File mediaDir;
		// Prefers a subfolder named after the app inside the first external media directory; if
		// the list is empty or the folder cannot be made, the internal files directory is used.
		if (externalMediaDirs.length == 0) {
			mediaDir = null;
		} else {
			mediaDir = externalMediaDirs[0];
		}
		File directory = null;
		if (mediaDir != null) {
			directory = new File(mediaDir, context1.getResources().getString(com.sunshine.ygxj.R.string.app_name));
			directory.mkdirs();
		}
		if (directory == null || !directory.exists()) {
			directory = context1.getFilesDir();
		}
		
		this.outputDirectory = directory;
		this.cameraExecutor = Executors.newSingleThreadExecutor();
	}

	/** ControlClickRouter's default case: the capture button takes a photo. */
	public static void onViewClick(CameraFragment fragment, View view) {
		// Same path as the capture button's listener; takePhoto ignores the click until a camera
		// has been bound.
		fragment.takePhoto();
	}
	
	//该方法用于设置窗口亮度
	private void setBrightness(Activity activity, float brightness) {
		// Sets the window's brightness override, clamped to 0–1, so 1.1 from a bar pushed past 100
		// stays at full brightness.
		Window window = activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness = brightness;
		if(brightness < 0f){
			lp.screenBrightness = 0f;
		}else if(lp.screenBrightness > 1f){
			lp.screenBrightness = 1f;
		}
		window.setAttributes(lp);
	}
	
	/**
	 * Flips the torch flag and the button's selected state, then applies it now if a camera is
	 * bound; otherwise onCameraProviderReady applies it on the next bind.
	 */
	public final void switchTorch() {
		this.isTorchEnable = !this.isTorchEnable;
		getBinding().torch.setSelected(this.isTorchEnable);
		if (this.camera != null) {
			CameraControl cameraControl = this.camera.getCameraControl();
			if (cameraControl != null) {
				cameraControl.enableTorch(this.isTorchEnable);
			}
		}
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At call sites T is inferred as RuntimeException, so no throws clause is demanded; the
		// erased cast lets the original checked exception propagate unchanged. The return type
		// lets callers write throw sneakyThrow(e) so flow analysis treats the path as ended.
		throw (T) thrown;
	}
	
	/**
	 * Holds no members; its single instance is the static Companion field, and the private
	 * constructor prevents others.
	 */
	public static final class Companion {
		private Companion() {
		}
	}
	
}
