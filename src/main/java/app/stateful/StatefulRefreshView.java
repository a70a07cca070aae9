/*
 * Contract for a delegate that builds the loading, error and refresh views around given content,
 * exposes them afterwards, and supplies the StatefulDisplay that switches among them.
 */
package app.stateful;

import android.content.Context;
import android.view.View;

import ui.refresh.RefreshTarget;
import ui.refresh.RefreshView;

public interface StatefulRefreshView extends StatefulDisplay, RefreshTarget, RefreshCallback {

    View createLoadingView(Context context);

    RefreshView createRefreshView(Context context);

    StatefulDisplay createStatefulImpl();

    View dataView();

    View errorView();

    /**
     * @param content 正常显示布局
     */
    View initStatefulView(Context context, View content);

    View loadingView();

    RefreshView refreshView();
}
