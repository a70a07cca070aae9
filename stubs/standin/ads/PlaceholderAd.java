/* Shared by the ad SDK stand-ins: the plain placeholder ad (one solid box reading "AD"),
 * main-thread posting, the short splash countdown and the full-screen ad with a close control. */
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    public static final long SPLASH_MILLIS = 3000L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAd() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * The box. onShow (may be null) runs, posted, the first time the box is attached to a window;
     * a tap runs onClick (when null the box takes no taps, so they reach its parent).
     */
    public static TextView box(Context context, final Runnable onShow, final Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24f);
        view.setBackgroundColor(Color.GRAY);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        if (onShow != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    post(onShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** A splash box: shown as box() is, and onEnd runs once SPLASH_MILLIS after it was shown. */
    public static TextView splash(Context context, final Runnable onShow, Runnable onClick, final Runnable onEnd) {
        return box(context, () -> {
            onShow.run();
            MAIN.postDelayed(onEnd, SPLASH_MILLIS);
        }, onClick);
    }

    /**
     * Shows the box full screen over the activity of context with a close control. onShow runs
     * once it is up, a tap on the box runs onClick, and the close control dismisses it and runs
     * onClose. With no activity to show on, onClose runs at once.
     */
    public static void showFullScreen(Context context, Runnable onShow, Runnable onClick, final Runnable onClose) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            post(onClose);
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.addView(box(activity, null, onClick), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("X");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setTextSize(20f);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.run();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
        post(onShow);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
