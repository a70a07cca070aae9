package graphics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

import ui.style.ToolbarStyle;

/**
 * Material toolbar style: the status bar turns transparent and the toolbar, already placed above
 * the content, moves down by the status-bar height plus the given margin.
 */
public class GlUtil implements ToolbarStyle {

    @Override
    public void apply(Activity activity, View view, int toolbarTopMargin) {
        if (view == null) {
            return;
        }
        ImmersionBar.with(activity).transparentStatusBar().init();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = toolbarTopMargin + ImmersionBar.getStatusBarHeight(activity);
            view.setLayoutParams(params);
        }
    }
}
