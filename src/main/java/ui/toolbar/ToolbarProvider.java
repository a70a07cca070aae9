/*
 * Supplies a toolbar view, its style and its top margin.
 */
package ui.toolbar;

import android.view.View;

import ui.style.ToolbarStyle;

public interface ToolbarProvider {
    ToolbarStyle attachStyle();

    View createToolbar();

    int toolbarTopMargin();
}
