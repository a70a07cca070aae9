/*
 * Overlay service that shows one image at a time in a window added over other apps. Each start
 * command may bring a new image set, which goes into static arrays shared by every instance, and
 * then resets the position to the first image. The window is built and added only on the first
 * start; later starts just redraw the current image. The buttons and the image get click routers
 * that hold this service, and the window is removed in onDestroy.
 */
package com.solroto.clean.ui.usercenter.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sunshine.ygxj.R;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.clean.anim.GuideDialogClickRouter;
import ui.common.ActionClickListener;
import ui.common.DispatchClickListener;

/**
 * Floating window over other apps that pages through a set of images (drawable ids with their
 * widths and heights in dp, given as int-array extras "image_res_ids", "image_widths" and
 * "image_heights"). It needs the draw-over-other-apps permission; without it the service stops.
 */
public class FloatingImageDisplayService extends Service {

    /**
     * Static, so a set given in one start survives into later starts and later service instances;
     * empty arrays mean no image is set.
     */
    public static int[] imageResIds = new int[0];
    public static int[] imageWidths = new int[0];
    public static int[] imageHeights = new int[0];

    public View rootView;
    public View displayImage;
    public View closeButton;
    public View showButton;
    public ImageView imageView;
    /**
     * Index into all three arrays; it is reset to zero only when a start brings new image ids.
     */
    public int currentIndex;

    private WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without image ids keeps the previous set and index, so it only brings the window
        // up or redraws it.
        if (intent != null && intent.getIntArrayExtra("image_res_ids") != null) {
            imageResIds = intent.getIntArrayExtra("image_res_ids");
            imageWidths = intent.getIntArrayExtra("image_widths");
            imageHeights = intent.getIntArrayExtra("image_heights");
            currentIndex = 0;
        }
        // rootView is non-null only while the window is attached, so a second start never adds a
        // second window.
        if (rootView == null) {
            showFloatingWindow();
        } else if (currentIndex < imageResIds.length) {
            imageView.setImageResource(imageResIds[currentIndex]);
            setImageSize(imageView, imageWidths[currentIndex], imageHeights[currentIndex]);
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    private void showFloatingWindow() {
        // From API 23 the overlay needs the user's grant; without it the service stops itself
        // before any window or listener is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Wrap-content window that never takes focus, so input goes to the app underneath;
        // TYPE_APPLICATION_OVERLAY is used from API 26, where it replaces TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchored to the top-left corner, with x and y offsets left at zero.
        params.gravity = Gravity.TOP | Gravity.START;

        // Inflated with a null parent because the window manager, not a view group, becomes its
        // parent.
        rootView = LayoutInflater.from(this).inflate(R.layout.floating_image_display, null);
        displayImage = rootView.findViewById(R.id.layout_display_image);
        imageView = rootView.findViewById(R.id.iv_display);
        closeButton = rootView.findViewById(R.id.btn_close);
        showButton = rootView.findViewById(R.id.btn_show);

        showButton.setOnClickListener(new ActivityClickRouter(this, 12));
        imageView.setOnClickListener(new ControlClickRouter(this, 15));
        closeButton.setOnClickListener(new GuideDialogClickRouter(this, 11));
        rootView.findViewById(R.id.btn_previous).setOnClickListener(new ActionClickListener(this, 9));
        rootView.findViewById(R.id.btn_next).setOnClickListener(new DispatchClickListener(this, 14));

        if (currentIndex < imageResIds.length) {
            imageView.setImageResource(imageResIds[currentIndex]);
            setImageSize(imageView, imageWidths[currentIndex], imageHeights[currentIndex]);
        }
        // Added last, after the first image is set, so the window appears with its content.
        windowManager.addView(rootView, params);
    }

    /** Sizes the image view to width x height dp. */
    public void setImageSize(ImageView view, int width, int height) {
        // Converts dp to pixels, rounding to nearest: width 101 at density 1.5 gives 151.5 + 0.5,
        // so 152 px.
        float density = getResources().getDisplayMetrics().density;
        // Relies on the layout params the view got from being inflated inside its layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (width * density + 0.5f);
        lp.height = (int) (height * density + 0.5f);
        view.setLayoutParams(lp);
    }

    @Override
    public void onDestroy() {
        // Covers a service stopped before the window was ever added, as when the overlay
        // permission is missing.
        if (rootView != null && windowManager != null) {
            windowManager.removeView(rootView);
            // Cleared so that a later start on this instance builds the window afresh.
            rootView = null;
        }
        super.onDestroy();
    }
}
