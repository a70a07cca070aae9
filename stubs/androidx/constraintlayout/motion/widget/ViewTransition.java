/* Stand-in for ConstraintLayout's ViewTransition (not in the served 2.0.4): only the lambda body
 * that app.dispatch.ViewRunnable kind 2 names, which is not in the tree either. Nothing in the app
 * makes a ViewTransition, so it accepts the call. */
package androidx.constraintlayout.motion.widget;

import android.view.View;

public final class ViewTransition {
    public static void OooO00o(ViewTransition transition, View[] views) {
    }
}
