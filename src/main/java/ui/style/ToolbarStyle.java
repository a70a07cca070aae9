/*
 * Strategy for styling a toolbar view within an activity, given a top margin; Styles holds three
 * shared static instances named none, material and flat.
 */
package ui.style;

import app.media.MediaHelper;

import android.app.Activity;
import android.view.View;

import graphics.GlUtil;

public interface ToolbarStyle {
    public static final int defaultMargin = 0;

    void apply(Activity activity, View view, int toolbarTopMargin);

    public static final class Styles {
        public static final Styles none = new Styles();
        public static final GlUtil material = new GlUtil();
        public static final MediaHelper flat = new MediaHelper();
    }
}
